/*
 * Tests that launch the splash after setting a value in Phone.server's app info, then check which
 * screen follows. A minimum version above the installed one forces the update: only the update
 * button is shown, and back or update closes the app. A newer latest version offers an optional
 * update that can be skipped. The offered version is stored under OPTIONAL_UPDATE_VERSION, so the
 * same version is not offered again.
 */
package elnevik.com.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import elnevik.com.Phone;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.activity.UpdateActivity;

/** The splash's version check against the server's app info; the installed version is the manifest's 1.0. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void belowTheMinimumVersionTheForcedUpdateListsTheFeaturesAndBackClosesTheApp() throws Exception {
        Phone phone = new Phone();
        // 1.2 is above the installed 1.0, so the update is forced.
        Phone.server.setAppInfo("min_version", "1.2");
        phone.launch();
        assertEquals(UpdateActivity.class, phone.activity().getClass());
        String screen = phone.screen();
        // The whole screen dump is the failure message, so a failed check shows what was on
        // screen.
        assertTrue(screen, screen.contains(" * تحسين سرعة تحميل البطاقات\n * إمكانية الاستماع إلى المقالات"));
        assertTrue(screen.contains("updateButton") && !screen.contains("continueButton"));
        phone.back();
        // No current activity means back closed the app instead of returning to an earlier screen.
        assertNull(phone.activity());
    }

    @Test
    public void anOptionalUpdateIsOfferedOncePerLatestVersion() throws Exception {
        Phone phone = new Phone();
        Phone.server.setAppInfo("latest_version", "1.1");
        phone.launch();
        assertEquals(UpdateActivity.class, phone.activity().getClass());
        phone.click("continueButton", 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());

        // The same latest version (1.1) was already offered, so relaunching goes straight to
        // login.
        phone.launch();
        assertEquals(LoginActivity.class, phone.activity().getClass());

        // Segment by segment, 1.10 is above 1.1 (10 > 1), although as a decimal number it would
        // equal 1.1. That makes it a new version to offer.
        Phone.server.setAppInfo("latest_version", "1.10");
        phone.launch();
        assertEquals(UpdateActivity.class, phone.activity().getClass());
        assertEquals("1.10", Mawdoo3App.getInstance().getPreferences().getString("OPTIONAL_UPDATE_VERSION"));
    }

    /** Opened without an update type, the update screen offers the optional update. */
    @Test
    public void withoutATypeTheUpdateScreenIsTheOptionalOne() throws Exception {
        Phone phone = new Phone().launch(new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class));
        assertTrue(phone.screen().contains("continueButton"));
    }

    @Test
    public void theUpdateButtonLeavesForTheStoreAndClosesTheApp() throws Exception {
        Phone phone = new Phone();
        Phone.server.setAppInfo("min_version", "2");
        phone.launch();
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // The store intent is checked only in printed output, so stdout is captured during the
        // click; finally restores it even if the click throws.
        System.setOut(new PrintStream(seen, true));
        try {
            phone.click("updateButton", 0);
        } finally {
            System.setOut(out);
        }
        // The printed intent must point at the market details URI.
        assertTrue(seen.toString(), seen.toString().contains("dat=market://details"));
        assertNull(phone.activity());
    }
}
