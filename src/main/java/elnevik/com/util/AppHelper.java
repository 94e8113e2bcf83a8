/*
 * Collects app-wide helpers built around a static current-activity reference: login navigation,
 * sign-out, launching activities and fragments by class name, keyboard control, notification
 * routing and version lookups. Most navigation methods start from getCurrentActivity, so
 * setCurrentActivity must already hold a live activity. Sign-out enqueues a server token deletion,
 * then wipes local user data in a Realm transaction and returns to login. loadBlueKaiData stores
 * page data and fetches the advertising id on an AsyncTask, whose completion calls sendBlueKaiData
 * to add the user's gender and age range and fire a request whose response is ignored.
 */
package elnevik.com.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;

import elnevik.com.R;
import elnevik.com.activity.BaseActivity;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.BlueKaiData;
import elnevik.com.model.realm.BookmarkModel;
import elnevik.com.model.realm.Country;
import elnevik.com.model.realm.Token;
import elnevik.com.model.realm.Users;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppHelper {

    /**
     * Supplies the per-request random number sent by sendBlueKaiData, from 0 to 9,999,999.
     */
    Random random = new Random();
    /**
     * Every static navigation helper dereferences this without a null check, so it must be set
     * before they run.
     */
    private static BaseActivity currentActivity;
    private static AppHelper instance;

    /**
     * Page data from the latest loadBlueKaiData call, read only when the advertising-id task
     * finishes.
     */
    private BlueKaiData blueKaiData;
    private AdvertisingIdTask advertisingIdTask;
    /**
     * Keep their last values; if no user is stored when sendBlueKaiData runs, the previous values
     * (initially empty) are sent again.
     */
    private String gender = "";
    private String ageRange = "";

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(BaseActivity currentActivity) {
        AppHelper.currentActivity = currentActivity;
    }

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * Returns this package's versionName, or an empty string if the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "";

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Same lookup for the integer versionCode, made a string by concatenation; empty on failure.
     */
    public static String getVersionCode(Context context) {
        String versionCode = "";

        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Returns true only for SUCCESS. For the four listed codes, when the user can resolve them, a
     * dialog is shown and false is returned; its positive action opens the Play Store page for
     * Play services, or the web page if no market handler exists, then finishes the activity. Any
     * other code falls out of the switch and also returns false.
     */
    public static boolean checkGooglePlayServices(final Activity activity) {
        boolean result = false;
        int statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        switch (statusCode) {
            case ConnectionResult.SUCCESS:
                return true;

            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                if (GoogleApiAvailability.getInstance().isUserResolvableError(statusCode)) {
                    new ConfirmDialog(activity) {
                        @Override
                        public void onPositive() {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
                            } catch (ActivityNotFoundException anfe) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                            }
                            activity.finish();
                        }
                    }.showDialogFromResIds(DialogType.OK, R.string.warning, R.string.google_play_services_message);
                } else {
                    Log.i("GooglePlayServicesUtil", "This device is not supported.");
                    result = false;
                }
        }
        return result;
    }

    /**
     * Finishing the current activity removes it from the back stack behind login.
     */
    public static void goToLoginAndFinish() {
        getCurrentActivity().startActivity(new Intent(getCurrentActivity(), LoginActivity.class));
        getCurrentActivity().finish();
    }

    public static void goToLogin() {
        getCurrentActivity().startActivity(new Intent(getCurrentActivity(), LoginActivity.class));
    }

    /**
     * The API call is only enqueued, while the Realm wipe below runs at once on the calling
     * thread. Called on the UI thread, runOnUiThread runs the block immediately, so the token is
     * read before the transaction deletes it.
     */
    public static void signOut() {
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (RealmHelper.getInstance().getToken() != null && RealmHelper.getInstance().getToken().getToken() != null) {
                    ApiClient.getInstance().getApiInterface()
                            .deleteTokenId("Bearer " + RealmHelper.getInstance().getToken().getToken()
                                    , Mawdoo3App.getInstance().getPreferences().getString("tokenId"))
                            .enqueue(new Callback<Meta>() {
                                @Override
                                public void onResponse(Call<Meta> call, Response<Meta> response) {
                                    // Any response, error status included, clears the preferences;
                                    // a network failure leaves them.
                                    Mawdoo3App.getInstance().getPreferences().clear();
                                }

                                @Override
                                public void onFailure(Call<Meta> call, Throwable t) {
                                }
                            });
                }
            }
        });


        // Closed in finally so the instance is released even if the transaction throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> clearUserData(realm, r));
        } finally {
            realm.close();
        }
    }

    /**
     * Runs inside the transaction: logs the event, signs out of Firebase and Facebook, deletes all
     * users, tokens, votes and bookmarks, then opens login and finishes the current activity.
     */
    private static void clearUserData(Realm realm, Realm transaction) {
        Mawdoo3App.getInstance().trackEvent(R.string.application, R.string.action_click, getCurrentActivity().getString(R.string.signout));

        if (FirebaseAuth.getInstance() != null) {
            FirebaseAuth.getInstance().signOut();
        }
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
        }

        realm.delete(Users.class);
        realm.delete(Token.class);
        realm.delete(VoteModel.class);
        realm.delete(BookmarkModel.class);
        goToLoginAndFinish();
    }

    /**
     * A wrong class name throws ClassNotFoundException to the caller. The fragment name travels as
     * the FRAGMENT_NAME extra beside any bundle, and the result returns to the current activity
     * with request code 3333.
     */
    public static void startActivityByName(String activityName, String fragmentName, Bundle bundle)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Intent intent = new Intent(getCurrentActivity(),
                Class.forName(activityName));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("FRAGMENT_NAME", fragmentName);
        getCurrentActivity().startActivityForResult(intent, 3333);
    }

    /**
     * A null field is ignored. toggleSoftInputFromWindow flips the keyboard state, so calling this
     * while the keyboard shows hides it.
     */
    public static void focusAndShowKeyboard(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInputFromWindow(
                    editText.getApplicationWindowToken(),
                    InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Instantiates the fragment through its no-argument constructor and swaps it into container
     * resourceId. The class name doubles as tag and back-stack name, so
     * findFragmentByTag(className) finds it. Any failure, such as an unknown class or one that is
     * not a support Fragment, is only printed and nothing is committed.
     */
    public void replaceFragment(String className, int resourceId, boolean addToBackStack, Bundle extras) {
        try {
            Fragment fragment = (Fragment) Class
                    .forName(className)
                    .newInstance();
            FragmentTransaction transaction = getCurrentActivity().getSupportFragmentManager().beginTransaction();
            // Allow Bundle data to be passed along to the new fragment
            if (extras != null) {
                fragment.setArguments(extras);
            }

            // Use the standard fragment open transition
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(resourceId, fragment, className);
            if (addToBackStack) {
                transaction.addToBackStack(className);
            }

            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides only when a focused view with a window token exists, since hideSoftInputFromWindow
        // needs that token.
        if (inputManager != null && activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns the whole asset as UTF-8, or null on a read error; the buffer is sized from
     * available().
     */
    private String readCountriesJson(Context context) {
        String json = null;
        try {

            // Read the bundled countries asset as a string.

            InputStream is = context.getAssets().open("countries.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;

    }

    public void saveCountries(Context context) {
        try {
            // Each index is the array position, e.g. the third entry gets 2, keeping file order. A
            // missing name or code throws JSONException, ending the loop; countries saved earlier
            // remain.
            JSONArray jsonArray = new JSONArray(readCountriesJson(context));
            for (int i = 0; i < jsonArray.length(); i++) {
                Country country = new Country();
                country.setName(jsonArray.getJSONObject(i).getString("name"));
                country.setCode(jsonArray.getJSONObject(i).getString("code"));
                country.setIndex(i);
                RealmHelper.getInstance().saveCountry(country);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the user is flagged to verify email, or is not a LOCAL user with over five visits.
     * E.g. an unflagged LOCAL user with 6 visits gives false; with 5 visits, or any other
     * provider, true.
     */
    public boolean isEmailVerificationRequired() {

        return RealmHelper.getInstance().getUser().isVerifyEmail() || !(RealmHelper.getInstance().getUser().getProvider().equalsIgnoreCase("LOCAL")
                && RealmHelper.getInstance().getUser().getVisitsCount() > 5L);
    }

    /**
     * Anonymous Firebase users go to login and true tells the caller to stop.
     */
    public boolean redirectIfAnonymous() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.getCurrentUser().isAnonymous()) {
            goToLogin();
            return true;
        }
        return false;
    }

    /**
     * Age 12 lands in 0-12 because that branch is tested first. Ages outside 0 to 74, e.g. 80,
     * give empty, as does an empty yob: birthYear becomes 0, so age equals the whole current year.
     * A non-numeric yob throws NumberFormatException.
     */
    public String getAgeRange(String yob) {
        int birthYear = (yob.equals("")) ? 0 : Integer.parseInt(yob);

        int age = Calendar.getInstance().get(Calendar.YEAR) - birthYear;

        if (age >= 0 && age <= 12) {
            return "0-12";
        } else if (age >= 12 && age <= 17) {
            return "12-17";
        } else if (age >= 18 && age <= 24) {
            return "18-24";
        } else if (age >= 25 && age <= 34) {
            return "25-34";
        } else if (age >= 35 && age <= 44) {
            return "35-44";
        } else if (age >= 45 && age <= 54) {
            return "45-54";
        } else if (age >= 55 && age <= 64) {
            return "55-64";
        } else if (age >= 65 && age <= 74) {
            return "65-74";

        }

        return "";
    }

    /**
     * Picks the screen from the payload type: reply opens the reply screen with a CommentData
     * holding only ids and an empty body, hot_topic the card page, daily_tips a card or interest
     * by daily_tips_type; poke and any other or missing type reopen MainActivity with the task
     * cleared.
     */
    public boolean openNotificationIntent(Context context, Bundle bundle) {

        Intent intent = null;

        String type = bundle.getString("type");

        if (type != null && type.equals("reply")) {
            CommentData commentData = new CommentData();
            commentData.setBody("");
            commentData.setParentId(bundle.getString("parent_ccid"));
            commentData.setCommentId(bundle.getString("ccid"));
            commentData.setCardId(bundle.getString("cid"));

            intent = new Intent(context, CommentReplyActivity.class);
            intent.putExtra("from", "notification");
            intent.putExtra("CommentData", commentData);
        } else if (type != null && type.equals("hot_topic")) {
            intent = new Intent(context, CardPageActivity.class);
            intent.putExtra("card_id", bundle.getString("cid"));
        } else if (type != null && type.equals("daily_tips")) {
            String id = bundle.getString("id");
            String dailyTipsType = bundle.getString("daily_tips_type");

            if (dailyTipsType.equals("card")) {
                intent = new Intent(context, CardPageActivity.class);
                intent.putExtra("card_id", id);
            } else if (dailyTipsType.equals("interest")) {
                intent = new Intent(context, FollowUnfollowActivity.class);
                intent.putExtra("interestId", id);
            }
        } else if (type != null && type.equals("poke")) {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Only a daily_tips subtype other than card or interest leaves intent null, returning
        // false.
        if (intent != null) {
            intent.putExtra("OPEN_BY_NOTIFICATION", true);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Replaces earlier page data; the send happens later, on the main thread, once the advertising
     * id is known.
     */
    public void loadBlueKaiData(String pageType, String catName, String subCat, String keyword) {
        blueKaiData = new BlueKaiData(subCat, keyword, pageType, catName);
        advertisingIdTask = (AdvertisingIdTask) new AdvertisingIdTask().execute();
    }

    /**
     * Gender becomes male when the stored value matches the literal below, empty when empty, and
     * female otherwise.
     */
    private void sendBlueKaiData(final String advertisingID) {

        if (RealmHelper.getInstance().getUser() != null) {
            if (RealmHelper.getInstance().getUser().getGender().equals("ذكر")) {
                gender = "male";
            } else {
                if (RealmHelper.getInstance().getUser().getGender().equals("")) {
                    gender = "";
                } else {
                    gender = "female";
                }
            }
            ageRange = AppHelper.getInstance().getAgeRange(
                    RealmHelper.getInstance().getUser().getYob());
        }

        Mawdoo3App.debugMode = true;
        // Each query value carries its key prefix; the advertising id, possibly null, a fresh
        // random number and the format come last. All callbacks are empty, so the outcome is
        // ignored.
        ApiClient.getInstance()
                .getApiInterface()
                .bluekaiDMP("https://tags.bluekai.com/site/SITE_ID", "publisher=ExampleSite", "platform=app", "page_type=" + blueKaiData.getPageType(),
                        "gender=" + gender,
                        "age=" + ageRange, "page_category=" + blueKaiData.getCatName(), "page_sub_category1=" + blueKaiData.getSubCat(), "keyword=" + blueKaiData.getKeyword(), advertisingID, random.nextInt(10000000), "json").enqueue(new NetworkCallback<okhttp3.ResponseBody>() {
            @Override
            public void onSuccess(Response<okhttp3.ResponseBody> response) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onNetworkFailure() {

            }
        });

    }

    /**
     * The advertising-id lookup blocks, so it runs in doInBackground; onPostExecute runs on the
     * main thread and passes the id on.
     */
    private class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            return fetchAdvertisingId(params);
        }

        @Override
        protected void onPostExecute(String advertisingId) {
            onAdvertisingIdLoaded(advertisingId);
        }

        /**
         * If the lookup throws, adInfo stays null and getId fails inside the second try, so null
         * is returned instead of an exception.
         */
        protected String fetchAdvertisingId(Void... params) {
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getCurrentActivity());
            } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }
            String advertisingId = null;
            try {
                advertisingId = adInfo.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return advertisingId;
        }

        protected void onAdvertisingIdLoaded(String advertisingId) {
            sendBlueKaiData(advertisingId);
        }
    }

}
