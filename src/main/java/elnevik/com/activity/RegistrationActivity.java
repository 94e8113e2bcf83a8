/*
 * Runs the email sign-up form. attemptSignUp validates the four FormEditText fields plus extra
 * email and password rules, and on success passes a Users object and the trimmed password to
 * UserAuthManager.signUpWithEmail. The activity registers itself in onResume as that manager's
 * auth and sync listener. onAuthResult and onAuthError report failures; onSyncSucceeded moves on
 * to the interests or main screen, and onSyncFailed clears stored user data. showLoading and
 * hideLoading swap the button for a progress bar around the request.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.Users;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.NetworkUtils;

import em.app.analytics.AnalyticsTracker;

public class RegistrationActivity extends BaseActivity implements UserAuthManager.AuthCallback,
        UserAuthManager.SyncCallback {

    /**
     * Each of the four FormEditText fields is first checked by its own testValidity rules before
     * the extra checks in attemptSignUp.
     */
    @BindView(R.id.inputUserName)
    FormEditText fullNameInput;
    @BindView(R.id.inputEmail)
    FormEditText emailInput;
    @BindView(R.id.inputPassword)
    FormEditText passwordInput;
    @BindView(R.id.inputPasswordAgain)
    FormEditText passwordAgainInput;
    @BindView(R.id.signUpButton)
    TextView signUpButton;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.privacyPolicyTV)
    TextView privacyPolicy;
    @BindView(R.id.termsTV)
    TextView terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeration);
        ButterKnife.bind(this);
        // Builds an analytics tracker for this screen from string resources and sends its event at
        // once, on every create.
        AnalyticsTracker.create(getApplicationContext(),
                getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name),
                RegistrationActivity.class.getSimpleName(),
                getString(R.string.EM_product_key),
                false).track();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both listeners are set again on each resume, so callbacks from UserAuthManager reach
        // this activity each time it returns to the foreground.
        UserAuthManager.getInstance().setAuthListener(this);
        UserAuthManager.getInstance().setSyncListener(this);
        AppHelper.getInstance().loadBlueKaiData("register","","","");
        Mawdoo3App.getInstance().trackScreen(getString(R.string.registration_page));
    }

    @OnClick(R.id.signUpButton)
    public void signUpButton() {
        // With no connection, only an error dialog is shown and nothing is validated.
        if (!NetworkUtils.isConnected(this))
            showDialog(this, R.string.error, R.string.checkInternetConniction);
        else
            attemptSignUp(emailInput, passwordInput, passwordAgainInput, fullNameInput);
    }

    @OnClick(R.id.privacyPolicyTV)
    public void showPrivacyPolicy() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("REFERENCE_URL", getString(R.string.privacy_policy)));
    }

    @OnClick(R.id.termsTV)
    public void showTerms() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("REFERENCE_URL", getString(R.string.terms_of_use)));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return false before the pattern is
     * tried. The whole string must match Patterns.EMAIL_ADDRESS, so "a@b" fails because the
     * pattern needs a dot in the domain.
     */
    boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    void attemptSignUp(FormEditText emailInput,
                       FormEditText passwordInput,
                       FormEditText passwordAgainInput,
                       FormEditText fullNameInput) {
        // Loading is shown before validation. Every failing branch below calls hideLoading, so the
        // button comes back when the form is rejected; once a request is sent, the button stays
        // disabled until a callback hides the loading.
        showLoading();
        Users user = new Users();
        boolean formValidation = true;
        FormEditText[] allFields = {emailInput, passwordInput, passwordAgainInput, fullNameInput};
        // field.testValidity() is on the left of && so it runs for every field even after formValidation
        // turns false.
        for (FormEditText field : allFields) {
            formValidation = field.testValidity() && formValidation;
        }
        // Past the field validators, the email must match the pattern, the trimmed password must
        // be at least 6 characters long, and both trimmed passwords must be equal. For example,
        // "abc12" is 5 long, so both password fields get the 6-character error. " abc123 " and
        // "abc123" count as equal, and "abc123" is what is sent.
        if (formValidation) {
            if (isValidEmail(emailInput.getText().toString())) {
                if (passwordInput.getText().toString().trim().length() >= 6) {
                    if (passwordInput.getText().toString().trim().equals(passwordAgainInput.getText().toString().trim())) {
                        // Email and name are stored as typed, without trimming, while the password
                        // is trimmed.
                        user.setEmail(emailInput.getText().toString());
                        user.setName(fullNameInput.getText().toString());
                        //stats
                        Mawdoo3App.getInstance().trackEvent("register", R.string.action_click, "email");
                        UserAuthManager.getInstance().signUpWithEmail(user, passwordInput.getText().toString().trim());
                    } else {
                        hideLoading();
                        showPasswordMismatchError();
                    }
                } else {
                    hideLoading();
                    showPasswordError();
                    showPasswordAgainError();
                }
            } else {
                hideLoading();
                showEmailError();
            }
        }

        // These checks run whatever happened above, re-testing each field so every failing one
        // gets its own message and focus; fields checked later take focus from earlier ones.
        if (!emailInput.testValidity()) {
            hideLoading();
            showEmailError();
        }
        if (!passwordInput.testValidity()) {
            hideLoading();
            showPasswordError();
        }
        if (!passwordAgainInput.testValidity()) {
            hideLoading();
            showPasswordAgainError();
        }
        // A blank or whitespace-only name fails without consulting testValidity().
        if (fullNameInput.getText().toString().trim().length() > 0) {
            if (!fullNameInput.testValidity()) {
                hideLoading();
                showFullNameError();
            }
        } else {
            hideLoading();
            showFullNameError();
        }
    }

    /**
     * The label is cleared and the button disabled, so a second tap can't start another request
     * while the progress bar is visible.
     */
    public void showLoading() {
        signUpButton.setText("");
        signUpButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        signUpButton.setText(getString(R.string.sign_up));
        signUpButton.setEnabled(true);
        progress.setVisibility(View.GONE);
    }

    public void showPasswordError() {
        passwordInput.setError(getString(R.string.atLeast6Char));
        passwordInput.requestFocus();
    }

    public void showPasswordAgainError() {
        passwordAgainInput.setError(getString(R.string.atLeast6Char));
        passwordAgainInput.requestFocus();
    }

    /**
     * Both fields get the mismatch message; passwordAgainInput asks for focus last, so it ends up
     * focused.
     */
    public void showPasswordMismatchError() {
        passwordInput.setError(getString(R.string.mismatchPassword));
        passwordAgainInput.setError(getString(R.string.mismatchPassword));
        passwordInput.requestFocus();
        passwordAgainInput.requestFocus();
    }

    public void showFullNameError() {
        fullNameInput.setError(getResources().getString(R.string.checkYourNameInput));
        fullNameInput.requestFocus();
    }

    public void showEmailError() {
        emailInput.setError(getResources().getString(R.string.checkYourEmailImput));
        emailInput.requestFocus();
    }

    @Override
    public void onSyncSucceeded() {
        // Navigation waits for the sync callback, not the auth result.
        navigateAfterSignUp();
    }

    private void navigateAfterSignUp() {
//        stats
        Mawdoo3App.getInstance().trackEvent("register", R.string.action_click, "registered successfully");
        // A user with no interest ids goes to InterestsActivity with COME_FROM 0, otherwise to
        // MainActivity. Both clear the task and pass on the login screen's LOGIN_EXTRA_BUNDLE.
        if (RealmHelper.getInstance().getUser().getInterestIdsList().size() == 0) {
            startActivity(new Intent(this, InterestsActivity.class)
                    .putExtra("LOGIN_EXTRA_BUNDLE", getIntent().getBundleExtra("LOGIN_EXTRA_BUNDLE"))
                    .putExtra("COME_FROM", 0)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class)
                    .putExtra("LOGIN_EXTRA_BUNDLE", getIntent().getBundleExtra("LOGIN_EXTRA_BUNDLE"))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }


    @Override
    public void onSyncFailed() {
        // On sync failure the stored user data is cleared and the user stays on this screen, with
        // the button back.
        RealmHelper.getInstance().clearUserData();
        hideLoading();
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAuthResult(Task<AuthResult> task, String provider) {
        hideLoading();
        if (!task.isSuccessful()) {
            // Only failures are handled here; on success the loading is already hidden and this
            // method does nothing more.
            handleSignUpException(task.getException());
        }
    }

    @Override
    public void onAuthError(String message) {
        // Unlike onAuthResult, the message is ignored and the generic error is shown.
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        hideLoading();
    }

    private void handleSignUpException(Exception exception) {
        // A collision exception gets its own message: a dialog normally, or a toast when the
        // activity is finishing. Any other exception, or null, is logged and shown as the generic
        // error.
        if (exception != null && exception instanceof FirebaseAuthUserCollisionException) {
            if (isFinishing())
                Toast.makeText(this, R.string.FirebaseAuthUserCollisionException, Toast.LENGTH_LONG).show();
            else
                showDialog(this, R.string.error, R.string.FirebaseAuthUserCollisionException);
        } else {
            Log.e("", "handleSignUpException: " + exception);
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
