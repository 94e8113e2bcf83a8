package elnevik.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;

import em.app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import elnevik.com.R;
import elnevik.com.listeners.ResponseCallback;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.Users;
import elnevik.com.model.response.UpdateResponse;
import elnevik.com.model.response.card.SingleCardResponse;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.model.response.user.UserData;
import elnevik.com.model.response.user.UserInterestResponse;
import elnevik.com.model.response.user.UserResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.NetworkUtils;
import elnevik.com.util.RemoteRequestManager;
import elnevik.com.util.Version;

import retrofit2.Response;

/**
 * SplashActivity.
 * <p>
 * This activity is responsible for showing the splash screen for the application,
 * and navigates the user to the next expected screen.
 * An authenticated user will be navigate to the Home after loading the user's
 * information and interests (Followed Items if any)
 */

public class SplashActivity extends BaseActivity {

    /**
     * These are built in checkAppVersion from the app info response and the installed version
     * name.
     */
    private Version currentVersion;
    private Version minVersion;
    private Version latestVersion;

    private String minVersionName;
    private String latestVersionName;

    @BindView(R.id.version) TextView versionTextView;

    /**
     * Set in onCreate from the launch intent and passed on to LoginActivity.
     */
    private boolean openedByNotification = false;

    @Override
    protected void onResume() {
        AppHelper.getInstance().loadBlueKaiData("","","","");
        super.onResume();
    }

    /**
     * Called when the activity is starting. We initialize the activity here.
     * This includes calling {@link #setContentView}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        AppHelper.getInstance();
        // Without Google Play services the rest of onCreate, including all routing, is skipped.
        if(!AppHelper.checkGooglePlayServices(this))
            return;

        // FCM puts google.message_id in the extras of a notification opened from the tray, so its
        // presence marks a launch from a notification.
        openedByNotification = getIntent().getExtras() != null && getIntent().hasExtra("google.message_id");

        AnalyticsTracker tracker = AnalyticsTracker.create(getApplicationContext(),
                getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name),
                SplashActivity.class.getSimpleName(),
                getString(R.string.EM_product_key), false);
        tracker.track();

        // Set the label to the app's version name and version code.
        String versionName = AppHelper.getVersionName(AppHelper.getCurrentActivity());
        String versionCode = AppHelper.getVersionCode(AppHelper.getCurrentActivity());
        versionTextView.setText(versionName + " (" + versionCode + ")");

        // The token is refreshed only with a signed-in Firebase user and a connection. Every path
        // still reaches the version check, except a failed refresh with no user left.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && NetworkUtils.isConnected()) {
            final String finalLocalVersion = versionName;
            RemoteRequestManager.getInstance().refreshToken(new ResponseCallback() {
                @Override
                public void onResponse(Response response) {
                    // Anything from the first '-' on is dropped before comparing, e.g.
                    // "2.3.1-beta" becomes "2.3.1".
                    checkAppVersion(finalLocalVersion.contains("-") ? finalLocalVersion.substring(0, finalLocalVersion.indexOf("-")) : finalLocalVersion);
                }

                @Override
                public void onFailure() {
                    // After a failed refresh, a signed-in user still goes on to the version check.
                    // Otherwise the app signs out and no routing starts here.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        checkAppVersion(finalLocalVersion.contains("-") ? finalLocalVersion.substring(0, finalLocalVersion.indexOf("-")) : finalLocalVersion);
                    } else {
                        AppHelper.signOut();
                    }
                }
            });
        } else {
            checkAppVersion(versionName.contains("-") ? versionName.substring(0, versionName.indexOf("-")) : versionName);
        }
    }

    /**
     * This method loads the app information from the server, stores the shared settings
     * and checks whether a forced or optional update is available.
     * @param localVersion current version of installed app
     */
    private void checkAppVersion(final String localVersion){
        // Errors and network failures both route onward, so a failed request never holds the user
        // on the splash.
        ApiClient.getInstance().getApiInterface().getAppInfo().enqueue(new NetworkCallback<UpdateResponse>() {
            @Override
            public void onSuccess(Response<UpdateResponse> response) {

                //Get cards count of interests
                Mawdoo3App.interestCardsCount = response.body().getData().getCommon().getCardsCount();
                // The cards count is also cached in preferences under "interest_cards_count".
                Mawdoo3App.getInstance().getPreferences().putInt("interest_cards_count",Mawdoo3App.interestCardsCount);

                Mawdoo3App.shouldVerify = response.body().getData().getCommon().isShouldVerify();

                //FCM
                Mawdoo3App.defaultFilter = response.body().getData().getAndroidPlatform().getTopic().getAll();
                Mawdoo3App.dailyTopic = response.body().getData().getAndroidPlatform().getTopic().getDailyTips();
                minVersionName = response.body().getData().getAndroidPlatform().getMinVersion();
                latestVersionName =response.body().getData().getAndroidPlatform().getLatestVersion();

                // Build the versions to compare; without a latest version the local one is used
                currentVersion = new Version(localVersion);
                minVersion = new Version(minVersionName);
                // Without a latest version from the server the installed one is used, so latest
                // equals current and no optional update is offered.
                latestVersion = new Version(latestVersionName!=null && !latestVersionName.isEmpty()?latestVersionName:localVersion);

                // Compare versions to get latest update
                if (minVersion.compareVersions(currentVersion) != -1 && !minVersion.equals(currentVersion)) {
                    if (minVersion.compareVersions(currentVersion) == 1) {
                        openUpdateScreen("force",response.body().getData().getAndroidPlatform().getNewFearures());
                    } else if (minVersion.equals(currentVersion)) {
                        routeToNextScreen();
                    }
                } else if (latestVersion.compareVersions(currentVersion) != -1 && !latestVersion.equals(currentVersion)) {
                    // Check optional updates
                    if(latestVersion.compareVersions(currentVersion) == 1) {
                        // An optional update is offered once per latest version. The shown version
                        // is stored under OPTIONAL_UPDATE_VERSION, e.g. stored "2.5.0" with latest
                        // "2.5.0" routes on, and latest "2.6.0" shows the screen again.
                        if(!Mawdoo3App.getInstance().getPreferences().getString("OPTIONAL_UPDATE_VERSION").isEmpty()
                                && Mawdoo3App.getInstance().getPreferences().getString("OPTIONAL_UPDATE_VERSION").equals(latestVersion.getVersion())) {
                            routeToNextScreen();
                        } else {
                            Mawdoo3App.getInstance().getPreferences().putString("OPTIONAL_UPDATE_VERSION", latestVersion.getVersion());
                            openUpdateScreen("optional",response.body().getData().getAndroidPlatform().getNewFearures());
                        }
                    }
                } else {
                    // This covers equal versions and an installed version newer than both server
                    // versions.
                    routeToNextScreen();
                }
            }
            @Override
            public void onError() {
                routeToNextScreen();
            }

            @Override
            public void onNetworkFailure() {
                routeToNextScreen();
            }
        });
    }

    /**
     *
     * @param updateType should be force or optional
     * @param newFeatures contain the new feature of the version you need to update.
     */
    private void openUpdateScreen(String updateType, List<String> newFeatures) {
        // Request code 3000 is matched in onActivityResult. The feature list must be an ArrayList
        // at runtime, or the cast throws.
        startActivityForResult(new Intent(this, UpdateActivity.class)
                .putExtra("updateType", updateType)
                .putStringArrayListExtra("newFeatures", (ArrayList<String>) newFeatures), 3000);

    }

    /**
     * This method is responsible for handling the result of the update screen.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify
     *                    who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child
     *                    activity through its
     *                    setResult().
     * @param data        An Intent, which can return result data to the
     *                    caller (various
     *                    data can be attached to Intent "extras").
     * @see #setResult(int)
     * @see #setResult(int, Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3001 continues routing, 3002 opens the store, and 0 (RESULT_CANCELED) closes the splash.
        // Any other code leaves the splash open.
        if (requestCode == 3000) {
            if (resultCode == 3001) {
                routeToNextScreen();
            } else if (resultCode == 3002) {
                goToPlayStore();
            } else if(resultCode==RESULT_CANCELED) {
                finish();
            }
        }
    }

    /**
     *  <p>
     *      This method is responsible for navigate user to update the application from PlayStore
     *  <p/>
     */
    public void goToPlayStore() {
        final String packageName = getPackageName();
        // The market: scheme needs a store app. Without one, ActivityNotFoundException falls back
        // to the web page, and the splash finishes either way.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        finish();
    }

    /**
     * This method is responsible for handling which screen user will navigate to it
     * 1- LoginActivity when there is no token
     * 2- the notification or deep link target
     * 3- otherwise the login routing
     */
    private void routeToNextScreen() {
        // A stored user without a token goes to login, a stored user with a token goes to
        // notification or link handling, and no stored user goes through routeToLogin.
        if (RealmHelper.getInstance().hasUsers()) {
            if (RealmHelper.getInstance().getToken() == null) {
                Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                if(openedByNotification) loginIntent.putExtra("OPEN_BY_NOTIFICATION", true).putExtra("NotificationData", getIntent().getExtras());
                startActivity(loginIntent);
                finish();
            } else {
                handleNotificationOrDeepLink();
            }
        } else {
            routeToLogin();
        }
    }

    /**
     * This method is used to handle receiving data in case of:
     *  1- deep links or
     *  2- from push notification
     */
    private void handleNotificationOrDeepLink() {
        Intent intent = getIntent();
        Uri deepLinkUri = intent.getData();

        // Notification types in the extras are checked before any deep link. A link is used only
        // when no known type matched.
        if (getIntent().getExtras() != null) {
            String typeState = getIntent().getExtras().getString("type");
            if (typeState != null && typeState.equals("reply")) {
                CommentData data = new CommentData();
                data.setBody("");
                data.setParentId(getIntent().getExtras().getString("parent_ccid"));
                data.setCommentId(getIntent().getExtras().getString("ccid"));
                data.setCardId(getIntent().getExtras().getString("cid"));
                // finish only marks this activity to close, so starting the next one afterwards
                // still works.
                finish();
                // CLEAR_TOP with SINGLE_TOP reuses an existing CommentReplyActivity instead of
                // stacking a new one.
                startActivity(new Intent(SplashActivity.this, CommentReplyActivity.class)
                        .putExtra("from", "notification")
                        .putExtra("CommentData", data)
                        .putExtra("OPEN_BY_NOTIFICATION", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else if (typeState != null && typeState.equals("hot_topic")) {
                finish();
                Intent cardIntent = new Intent(SplashActivity.this, CardPageActivity.class);
                cardIntent.putExtra("card_id", getIntent().getExtras().getString("cid"));
                cardIntent.putExtra("OPEN_BY_NOTIFICATION", true);
                startActivity(cardIntent);
            } else if (typeState != null && typeState.equals("daily_tips")) {

                Intent dailyTipsIntent = null;

                // daily_tips_type chooses the target screen, and id is passed as its card or
                // interest id.
                Bundle bundle = intent.getExtras();
                String dailyTipsId = bundle.getString("id");
                String dailyTipsType = bundle.getString("daily_tips_type");

                if ("card".equals(dailyTipsType)) {
                    dailyTipsIntent = new Intent(SplashActivity.this, CardPageActivity.class);
                    dailyTipsIntent.putExtra("card_id", dailyTipsId);
                    dailyTipsIntent.putExtra("OPEN_BY_NOTIFICATION", true);
                } else if ("interest".equals(dailyTipsType)) {
                    dailyTipsIntent = new Intent(SplashActivity.this, FollowUnfollowActivity.class);
                    dailyTipsIntent.putExtra("interestId", dailyTipsId);
                    dailyTipsIntent.putExtra("OPEN_BY_NOTIFICATION", true);
                } else {
                    // A tip of no known type opens the app as a launch without a target would.
                    routeToLogin();
                    return;
                }
                finish();
                startActivity(dailyTipsIntent);
            } else if (typeState != null && typeState.equals("poke")){
                final Intent pokeIntent = new Intent(SplashActivity.this, MainActivity.class);
                finish();
                startActivity(pokeIntent);
            } else if (deepLinkUri != null && deepLinkUri.getPathSegments().size() > 2 && TextUtils.isDigitsOnly(deepLinkUri.getPathSegments().get(1)) && !deepLinkUri.toString().equals("https://play.google.com/store/apps/details?id=elnevik.com")) {
                openCardFromLink(deepLinkUri.getPathSegments().get(1), deepLinkUri.getPathSegments().get(2));
            } else {
                routeToLogin();
            }
        } else {
            // Without extras, any link with at least three path segments, the second a number,
            // opens a card.
            if (deepLinkUri != null && deepLinkUri.getPathSegments().size() > 2 && TextUtils.isDigitsOnly(deepLinkUri.getPathSegments().get(1))) {
                openCardFromLink(deepLinkUri.getPathSegments().get(1), deepLinkUri.getPathSegments().get(2));
            } else {
                routeToLogin();
            }
        }
    }

    /**
     * This method is used to show card information which can be opened from WebSite or from Push notification
     * @param cardId The card Id you need to get info about
     * @param cardNumber The numeric path segment passed to the card info request
     */
    private void openCardFromLink(String cardNumber, String cardId) {
        // The callers pass only a numeric cardNumber, which Integer.parseInt needs.
        if (NetworkUtils.isNetworkAvailable(this)) {
            String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
            // An 18-character id from a link gets the "-K" prefix, making 20 characters. Ids of
            // other lengths pass unchanged.
            if (cardId.length() == 18) {// deep link
                cardId = "-K".concat(cardId);
            }
            ApiClient.getInstance().getApiInterface().getCardInfo(token, cardId, Integer.parseInt(cardNumber), "full").enqueue(new NetworkCallback<SingleCardResponse>() {

                @Override
                public void onSuccess(Response<SingleCardResponse> response) {
                    // The card page opens with the cid from the response, not the id taken from
                    // the link.
                    startActivity(new Intent(SplashActivity.this, CardPageActivity.class).
                            putExtra("card_id", response.body().getData().getCid())
                            .putExtra("fromHomeActivity", true));
                    finish();

                }

                @Override
                public void onError() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onNetworkFailure() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            // Offline, the user sees a toast and is sent to login.
            getMessageToast(AppHelper.getCurrentActivity(),
                    AppHelper.getCurrentActivity().getString(R.string.connect_to_internet)).show();
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * This method is responsible for navigate to Login Activity,
     * or for loading the user info when the user is logged in
     */
    private void routeToLogin() {
        // A user who is not logged in goes to login with the notification flag and the original
        // extras. The task is cleared so back does not return here.
        if(!UserAuthManager.getInstance().isUserLoggedIn()){
            startActivity(new Intent(SplashActivity.this, LoginActivity.class)
                    .putExtra("OPEN_BY_NOTIFICATION", openedByNotification)
                    .putExtra("NotificationData", getIntent().getExtras())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if(FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            FirebaseAuth.getInstance().signOut();
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        } else {
            // User info is loaded first, and its callback then loads interests.
            loadUserInfo();
        }
    }

    /**
     * This method is responsible for load user interests and navigate
     * to main activity With interests
     */
    private void loadUserInterests() {
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        final String uid = RealmHelper.getInstance().getUser().getUid();
        ApiClient.getInstance().getApiInterface().getUserInterest(token, uid).enqueue(new NetworkCallback<UserInterestResponse>() {
            @Override
            public void onSuccess(Response<UserInterestResponse> response) {
                RealmHelper.getInstance().saveInterestIds(uid, response.body().getData());
                // Interests are saved before the check. An empty list sends the user to pick
                // interests, otherwise to the main screen.
                if ((RealmHelper.getInstance().getUser().getInterestIdsList()).size() == 0) {
                    startActivity(new Intent(SplashActivity.this, InterestsActivity.class).putExtra("COME_FROM", 0));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onError() {
                // Failures still open the main screen, without refreshed interests.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onNetworkFailure() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });

    }

    /**
     * This method is responsible for load user info and navigate
     * to main activity With user info
     */
    private void loadUserInfo() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
            String uid = RealmHelper.getInstance().getUser().getUid();
            ApiClient.getInstance().getApiInterface().getUserInfoByUid(token, uid).enqueue(new NetworkCallback<UserResponse>() {
                @Override
                public void onSuccess(Response<UserResponse> response) {
                    UserData responseData = response.body().getData();
                    // Null data skips the local save, but interests are still loaded.
                    if (responseData != null) {
                        Users users = new Users();
                        users.setCountry(responseData.getCountry());
                        users.setEmail(responseData.getEmail());
                        users.setFcm(responseData.getFcm());
                        users.setGender(responseData.getGender());
                        users.setImage(responseData.getImage());
                        users.setName(responseData.getName());
                        users.setOptCommentNotification(responseData.getOptCommentNotification());
                        users.setProvider(responseData.getProvider());
                        users.setUid(responseData.getUid());
                        users.setVerifyEmail(responseData.getVerifyEmail());
                        users.setVerifyProfile(responseData.getVerifyProfile());
                        users.setYob(responseData.getYob());
                        RealmHelper.getInstance().saveUser(users);
                    }
                    loadUserInterests();
                }

                @Override
                public void onError() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onNetworkFailure() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            });
        } else {
            // Offline, the main screen opens without refreshed user data.
            Toast.makeText(this, R.string.connect_to_internet, Toast.LENGTH_LONG).show();
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

}
