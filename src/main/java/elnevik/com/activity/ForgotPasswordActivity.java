/*
 * Asks Firebase to send a password reset email. The send button checks the email field, shows a
 * loading state and calls FirebaseAuth.sendPasswordResetEmail with the trimmed address. On
 * completion it ends loading and shows a success or error dialog. An invalid address sends nothing
 * and only marks the field with an error.
 */
package elnevik.com.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import em.app.analytics.AnalyticsTracker;

import elnevik.com.R;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.DialogType;
import elnevik.com.util.LoadingUtils;

public class ForgotPasswordActivity extends BaseActivity {


    @BindView(R.id.emailInput)           FormEditText emailInput;
    @BindView(R.id.loading_utils)        LoadingUtils loadingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.create(getApplicationContext(), getString(R.string.elnevik_top_domain), getString(R.string.elnevik_app_name), ForgotPasswordActivity.class.getSimpleName(), getString(R.string.EM_product_key), false);
        analyticsTracker.track();
        // Bound after setContentView, because the binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // All four values are empty here, whereas FollowUnfollowActivity passes the interest name.
        AppHelper.getInstance().loadBlueKaiData("", "", "", "");

        super.onResume();
    }

    @OnClick(R.id.backButton) public void setBackButton()                { onBackPressed(); }
    @OnClick(R.id.sendPasswordEmailButton) public void setSendPasswordEmailButton()   { sendResetEmail(emailInput); }

    void sendResetEmail(FormEditText emailInput) {
        // testValidity runs the field's own validators, and a failure skips the request entirely.
        if (!emailInput.testValidity()) showEmailError();
        else {
            loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
            FirebaseAuth.getInstance().sendPasswordResetEmail(emailInput.getText().toString().trim())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Loading ends on every completion, success or not. The dialog depends
                            // on task.isSuccessful(): when it is true the reset message is shown, otherwise
                            // the error message.
                            loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                            if (task.isSuccessful()) {
                                loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                                showResultDialog(R.string.restart_passowrd, R.string.restart_password_message);
                            } else showResultDialog(R.string.Error, R.string.restart_password_message_error);
                        }
                    });
        }
    }

    /**
     * title and text are string resource ids. The dialog has a single OK button whose onPositive
     * does nothing more, and it is attached to the activity AppHelper reports as current.
     */
    public void showResultDialog(int title, int text) {
        new ConfirmDialog(AppHelper.getCurrentActivity()) {
            @Override
            public void onPositive() {}
        }.showDialogWithText(DialogType.OK, getString(title), getString(text));
    }

    public void showEmailError() {
        // Focus moves to the field so the error shows where the address is typed.
        emailInput.setError(getResources().getString(R.string.checkYourEmailImput));
        emailInput.requestFocus();
    }
}
