package elnevik.com.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;

import em.app.analytics.AnalyticsTracker;

import java.util.HashMap;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.user.UserData;
import elnevik.com.model.response.user.UserResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.network.UserAuthManager;

import retrofit2.Response;

/**
 * <h1>Settings Notification Activity.</h1>
 * <p>
 *     This activity is responsible for setting comment notification and daily notification
 * </p>
 */
public class SettingsNotificationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * These are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.dailySwitch) Switch dailySwitch;
    @BindView(R.id.commentSwitch) Switch commentSwitch;

    // User information loaded from the server
    UserData userData;

    /**
     * This method is responsible for creating activity, and handle onCreate life cycle events
     * @param savedInstanceState a SavedInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_notificatoin);
        // bind must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        AnalyticsTracker tracker = AnalyticsTracker.create(getApplicationContext(),
                getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name),
                SettingsNotificationActivity.class.getSimpleName(),
                getString(R.string.EM_product_key), false);
        tracker.track();
    }

    /**
     * This method is responsible for handling onStop life cycle events.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This method is responsible for handling onResume life cycle events.
     */
    @Override
    public void onResume() {
        super.onResume();
        Mawdoo3App.getInstance().trackScreen(getString(R.string.notificationsPage));
        // Settings are reloaded on every resume, and each load shows its own progress dialog.
        loadUserSettings();
    }

    /**
     *
     * <p>
     *     This method is responsible for the back button: it pops the fragment back stack if it has entries,
     *     otherwise it goes back.
     * <p/>
     */
    @OnClick(R.id.backButton)
    public void backButton() {
        // Any fragment back stack entries are popped first. Only with an empty stack does the
        // activity handle back itself.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            onBackPressed();
        }
    }

    /**
     * This method is responsible for updating the comment notification setting on the server.
     * If the request fails, the switch is reverted.
     */
    public void updateCommentNotification() {
        // The new state is captured before the request so a failure can set the switch back, e.g.
        // turned on gives enabled true, and a failure sets it to false.
        final boolean enabled = commentSwitch.isChecked();
        HashMap<String, Object> map = new HashMap<>();
        // Only the comment flag is put in the request body.
        map.put("optCommentNotification", commentSwitch.isChecked());
        // The token is sent with a "Bearer " prefix, and the uid selects the user record to
        // update.
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        ApiClient.getInstance().getApiInterface().updateUserData(token, uid, map).enqueue(new NetworkCallback<Meta>() {
            @Override
            public void onSuccess(Response<Meta> response) {
            }

            @Override
            public void onError() {
                // On error or network failure the switch returns to its state before the toggle,
                // with the listener off, so the revert sends no update of its own. Success leaves
                // it as the user set it.
                commentSwitch.setOnCheckedChangeListener(null);
                commentSwitch.setChecked(!enabled);
                commentSwitch.setOnCheckedChangeListener(SettingsNotificationActivity.this);
            }

            @Override
            public void onNetworkFailure() {
                onError();
            }
        });
    }

    /**
     * This method is responsible for updating the daily notification setting on the server.
     * If the daily switch is on, the daily tips topic is subscribed,
     * otherwise it is unsubscribed for a logged in user.
     * If the request fails, the switch is reverted.
     */
    public void updateDailyNotification() {
        final boolean enabled = dailySwitch.isChecked();
        // The topic change is made before and apart from the server request. The revert on failure
        // only touches the switch.
        if(enabled){
            // Subscription is skipped while dailyTopic is empty.
            if(!Mawdoo3App.dailyTopic.isEmpty())
                FirebaseMessaging.getInstance().subscribeToTopic(Mawdoo3App.dailyTopic);
        } else if(UserAuthManager.getInstance().isUserLoggedIn()){
            // Unsubscribing happens only for a logged-in user.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(Mawdoo3App.dailyTopic);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("optDailyNotification", enabled);
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        ApiClient.getInstance().getApiInterface().updateUserData(token, uid, map).enqueue(new NetworkCallback<Meta>() {
            @Override
            public void onSuccess(Response<Meta> response) {
            }

            @Override
            public void onError() {
                dailySwitch.setOnCheckedChangeListener(null);
                dailySwitch.setChecked(!enabled);
                dailySwitch.setOnCheckedChangeListener(SettingsNotificationActivity.this);
            }

            @Override
            public void onNetworkFailure() {
                onError();
            }
        });
    }

    /**
     * This method is responsible for load user settings from server and put it the ui
     * (dailySwitch, commentSwitch)
     */
    private void loadUserSettings() {
        // The dialog is dismissed in each of the three outcomes below.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        ApiClient.getInstance().getApiInterface().getUserInfoByUid(token, uid).enqueue(new NetworkCallback<UserResponse>() {

            @Override
            public void onSuccess(Response<UserResponse> response) {
                progressDialog.dismiss();
                userData = response.body().getData();
                if (userData.getOptDailyNotification()) {
                    dailySwitch.setChecked(true);
                } else {
                    dailySwitch.setChecked(false);
                }
                if (userData.getOptCommentNotification()) {
                    commentSwitch.setChecked(true);
                } else {
                    commentSwitch.setChecked(false);
                }
                // Listeners are attached only after the switches hold the server values, so
                // loading those values sends no update requests.
                dailySwitch.setOnCheckedChangeListener(SettingsNotificationActivity.this);
                commentSwitch.setOnCheckedChangeListener(SettingsNotificationActivity.this);

            }

            @Override
            public void onError() {
                progressDialog.dismiss();
            }

            @Override
            public void onNetworkFailure() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * This method is responsible for handling any Switch holder has changed
     * @param buttonView the switch that changed
     * @param isChecked the new checked state
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the view id picks which setting to send.
        if (buttonView.getId() == R.id.commentSwitch) {
            updateCommentNotification();
        } else if (buttonView.getId() == R.id.dailySwitch) {
            updateDailyNotification();
        }
    }
}
