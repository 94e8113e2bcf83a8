/*
 * Tests the profile completion screen: its country, gender and birth-year pickers, a gallery photo
 * uploaded to file-backed storage, and the save that marks the profile verified both locally and
 * on the server. serverUser reads the user fresh from the server, so each server-side assertion
 * sees what the app actually sent. The first test presets the SIM country before sign-up. The
 * second runs without one and tries to save with the fields empty.
 */
package elnevik.com.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.SignIn;
import elnevik.com.activity.CompleteProfileActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.interests.InterestsTest;
import elnevik.com.model.response.user.UserData;
import elnevik.com.network.ApiClient;

/** Completing and editing the profile: the pickers, the photo from the gallery, the data saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Fetches the signed-in user from the server through ApiClient with the locally stored Bearer
     * token; it needs a signed-in user, since both token and uid come from RealmHelper.
     */
    private static UserData serverUser() throws Exception {
        return ApiClient.getInstance().getApiInterface().getUserInfoByUid("Bearer " + RealmHelper.getInstance().getToken().getToken(),
                RealmHelper.getInstance().getUser().getUid()).execute().body().getData();
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id, 0)).getText().toString();
    }

    /** The photo that Glide loaded, once its fade-in from the placeholder has started. */
    private static boolean photoShown(Phone phone) {
        Drawable shown = ((ImageView) phone.find("user_profile_image", 0)).getDrawable();
        // During the cross-fade the view holds a TransitionDrawable whose layer 1 is the incoming
        // image, so that layer is the one that must be a GlideDrawable.
        if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1);
        return shown instanceof GlideDrawable;
    }

    @Test
    public void theHomeBannerOpensTheProfileWhichSavesPickersAndAGalleryPhoto() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the SIM country to sa before sign-up is what makes the country picker start on
        // the expected country, which is confirmed unchanged below.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("sa");
        Phone phone = SignIn.newUser(); // the name is the one that Facebook handed over
        phone.click("completeProfileButton", 0);
        phone.click("userCountryButton", 0);
        phone.click("confirmButton", 0);
        phone.click("userGenderButton", 0);
        // One scroll of the wheel moves the gender choice off its first item before it is
        // confirmed.
        phone.scroll("wheelView");
        phone.click("confirmButton", 0);
        phone.click("userBirthdayButton", 0);
        phone.click("confirmButton", 0);
        assertEquals("السعودية", text(phone, "userCountryText"));
        assertEquals("انثى", text(phone, "userGenderTextView"));
        assertEquals("1990", text(phone, "userBirthdayTextView"));

        File photo = new File(app.getCacheDir(), "photo.png");
        // The bitmap is 1200 by 900, wider than the stored photo, so the width of 500 asserted
        // below shows the picked image was scaled down before upload.
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.click("user_editimage_textView", 0);
        // outsideResult is set before the picker menu item is chosen, so the gallery's answer,
        // pointing at the PNG written above, is ready when the screen asks for it.
        phone.outsideResult = new Intent().setData(Uri.fromFile(photo));
        phone.menu("usingImagePiker");

        // The uploaded photo is stored under the app's files dir, at a path ending in the user's
        // uid plus .jpg.
        File stored = new File(app.getFilesDir(), "firebase-storage/app-bucket.example/Users/" + RealmHelper.getInstance().getUser().getUid() + ".jpg");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills in only the image size and decodes no
        // pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stored.getPath(), bounds);
        assertEquals(500, bounds.outWidth);
        // The same file URI must be saved both on the server and on the local user.
        assertEquals(Uri.fromFile(stored).toString(), serverUser().getImage());
        assertEquals(Uri.fromFile(stored).toString(), RealmHelper.getInstance().getUser().getImage());
        assertTrue(photoShown(phone));

        phone.click("saveButton", 0);

        assertEquals(MainActivity.class, phone.activity().getClass());
        // Once the profile is verified, the banner button is gone from home.
        assertFalse(phone.screen().contains("completeProfileButton"));
        assertTrue(RealmHelper.getInstance().getUser().isVerifyProfile());
        UserData user = serverUser();
        assertTrue(user.getVerifyProfile());
        assertEquals("السعودية", user.getCountry());
        assertEquals("انثى", user.getGender());
        assertEquals("1990", user.getYob());

        phone.menu("action_settings");
        phone.click("my_profile", 0);
        assertEquals("السعودية", text(phone, "userCountryText"));
        assertEquals("انثى", text(phone, "userGenderTextView"));
        assertEquals("1990", text(phone, "userBirthdayTextView"));
        assertTrue(photoShown(phone));
    }

    @Test
    public void withoutASimTheFailedLookUpStartsTheCountriesAtTheFirstAndSaveWaitsForEveryField() throws Exception {
        // Signs up with five interests and sets no SIM country, so the country lookup fails.
        Phone phone = InterestsTest.signUpWithFiveInterests();
        phone.click("completeProfileButton", 0);

        // Saving with every field empty must keep the screen open, turn the country indicator the
        // dark accent color, and leave the server's verify flag false.
        phone.click("saveButton", 0);

        assertEquals(CompleteProfileActivity.class, phone.activity().getClass());
        assertEquals(phone.activity().getResources().getColor(R.color.colorAccentMwdoo3Dark),
                ((ColorDrawable) phone.find("userCountryIndicator", 0).getBackground()).getColor());
        assertFalse(serverUser().getVerifyProfile());
        phone.click("userCountryButton", 0);
        phone.click("confirmButton", 0);
        assertEquals("الأردن", text(phone, "userCountryText"));
    }
}
