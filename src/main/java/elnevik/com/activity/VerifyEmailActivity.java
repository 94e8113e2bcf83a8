/*
 * Lets the signed-in user resend the email-verification message at most once per 24 hours for each
 * user uid. The next allowed time for each uid is kept in a map stored in the app preferences
 * under "ACTIVATION_TIME_MAP"; onCreate loads it into resendAllowedAt and clears an entry whose
 * time has passed. A click on the resend button shows a warning while that time lies in the
 * future, or else sends the email through Firebase Auth; on success it stores now plus one day and
 * shows a dialog that closes the screen.
 */
package elnevik.com.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import em.app.analytics.AnalyticsTracker;
import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.DialogType;
import elnevik.com.util.LoadingUtils;

public class VerifyEmailActivity extends BaseActivity {


    /**
     * Maps each user uid to the epoch-millisecond time after which another email may be sent; 0
     * means no limit.
     */
    private HashMap<String, Long> activationTimes;

    @BindView(R.id.loginAgainButton)
    TextView sendVerificationBtn;
    @BindView(R.id.loading_utils)
    LoadingUtils loadingUtils;
    /**
     * Next allowed send time for the current user, or 0 when sending is allowed now.
     */
    private long resendAllowedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        ButterKnife.bind(this);
        AnalyticsTracker.create(getApplicationContext(), getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name), VerifyEmailActivity.class.getSimpleName(), getString(R.string.EM_product_key), false).track();
        resendAllowedAt = 0;
        activationTimes = Mawdoo3App.getInstance().getPreferences().getObject("ACTIVATION_TIME_MAP");
        if (activationTimes == null) {
            activationTimes = new HashMap<>();
        }
        // The current user from RealmHelper must be present, since its uid is the map key.
        if (activationTimes != null && activationTimes.containsKey(RealmHelper.getInstance().getUser().getUid()))
            resendAllowedAt = activationTimes.get(RealmHelper.getInstance().getUser().getUid());
        // An expired time is reset to 0 and persisted; for example, a stored time 1,000 ms before
        // now becomes 0, so the next click sends at once.
        if (resendAllowedAt != 0 && resendAllowedAt <= System.currentTimeMillis()) {
            activationTimes.put(RealmHelper.getInstance().getUser().getUid(), 0l);
            Mawdoo3App.getInstance().getPreferences().putObject("ACTIVATION_TIME_MAP", activationTimes);
            resendAllowedAt = 0;
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Mawdoo3App.getInstance().trackScreen(getString(R.string.verify_email_screen));
    }

    @OnClick(R.id.loginAgainButton)
    public void setLoginAgainButton() {
        // The zero check lets a user with no recorded send go straight to sendVerificationEmail.
        if (resendAllowedAt != 0 && resendAllowedAt > (System.currentTimeMillis())) {
            new ConfirmDialog(this) {
                @Override
                public void onPositive() {

                }
            }.showDialogFromResIds(DialogType.OK, R.string.warning, R.string.cant_send_activation_email);
        } else
            sendVerificationEmail();
    }

    @OnClick(R.id.backButton)
    public void setBack() {
        onBackPressed();
    }

    private void sendVerificationEmail() {
        // Set back to DONE in the completion callback whether or not the send succeeded.
        loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
        FirebaseAuth.getInstance()
                .getCurrentUser()
                .sendEmailVerification().addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.e("email log", "email sent successfully");
                            // Disabled only on this screen instance; a new instance relies on the
                            // stored time and the warning dialog.
                            sendVerificationBtn.setEnabled(false);
                            // 24*60*60*1000 is 86,400,000 ms, so an email sent at time T allows
                            // the next one at T + 86,400,000.
                            long nextAllowedTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
                            activationTimes.put(RealmHelper.getInstance().getUser().getUid(), nextAllowedTime);
                            // Persisted at once so the limit still holds when the screen is opened
                            // again.
                            Mawdoo3App.getInstance().getPreferences().putObject("ACTIVATION_TIME_MAP", activationTimes);
                            resendAllowedAt = nextAllowedTime;

                            new ConfirmDialog(AppHelper.getCurrentActivity()) {
                                @Override
                                public void onPositive() {
                                    // Pressing OK on the confirmation dialog leaves the
                                    // verification screen.
                                    VerifyEmailActivity.this.onBackPressed();
                                }
                            }.showDialogFromResIds(DialogType.OK, R.string.mailConfirn, R.string.mustVerfiyEmail);
                        } else {
                            Log.e("email log", "error sending email");
                        }
                        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(VerifyEmailActivity.this, getString(R.string.someThingError), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
