/*
 * Signs a user in with email and password through UserAuthManager and handles the outcome through
 * its callbacks. A tap on the login button validates both fields, checks connectivity, shows the
 * busy state and starts sign-in. onAuthResult then builds a Users record from the Firebase user
 * and refreshes the remote token; if a token is stored, it asks UserAuthManager to sync the user.
 * Once the stored user has a uid, onSyncSucceeded posts an EmailLoginResult on the default
 * EventBus and closes the screen. Auth failures sign out of Firebase and show a mapped dialog,
 * while token and sync failures restore the button and show a message.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthActionCodeException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;

import elnevik.com.R;
import elnevik.com.listeners.ResponseCallback;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.EmailLoginResult;
import elnevik.com.model.realm.Users;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.LoadingUtils;
import elnevik.com.util.NetworkUtils;
import elnevik.com.util.RemoteRequestManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class EmailLoginActivity extends BaseActivity
  implements UserAuthManager.AuthCallback, UserAuthManager.SyncCallback {
  @BindView(R.id.emailInput) FormEditText emailInput;
  @BindView(R.id.passwordInput) FormEditText passwordInput;
  @BindView(R.id.loginButton) TextView loginButton;
  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.loading_utils) LoadingUtils loadingUtils;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_email_login);
    ButterKnife.bind(this);
  }

  /**
   * Registering here makes this activity the receiver of UserAuthManager's auth and sync callbacks
   * each time it comes to the front.
   */
  @Override protected void onResume() {
    UserAuthManager.getInstance().setAuthListener(this);
    UserAuthManager.getInstance().setSyncListener(this);
    Mawdoo3App.getInstance().trackScreen(getString(R.string.login_page));
    super.onResume();
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @OnClick(R.id.loginButton) public void setLoginButton() {
    Mawdoo3App.getInstance()
        .trackEvent("signInWithEmail", R.string.action_click, "email");
    login(emailInput, passwordInput);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Clears the button text and disables the button, so the progress bar shows in its place and a
   * second sign-in cannot start; hideLoading restores both.
   */
  public void showLoading() {
    progress.setVisibility(View.VISIBLE);
    loginButton.setText("");
    loginButton.setEnabled(false);
  }

  public void hideLoading() {
    progress.setVisibility(View.GONE);
    loginButton.setText(getString(R.string.login_hint));
    loginButton.setEnabled(true);
  }

  public void showPasswordError() {
    passwordInput.setError(
        getResources().getString(R.string.FirebaseAuthInvalidCredentialsException));
    passwordInput.requestFocus();
  }

  public void showEmailError() {
    emailInput.setError(getResources().getString(R.string.checkYourEmailImput));
    emailInput.requestFocus();
  }

  private boolean validateInputs(FormEditText emailInput, FormEditText passwordInput) {
    boolean validated = true;
    for (FormEditText input : new FormEditText[] { emailInput, passwordInput }) {
      // testValidity comes first in the && so it runs on both fields even after one fails, and
      // each field shows its own error. For example, with a bad email and an empty password,
      // validated is already false after the email, yet the password is still checked.
      validated = input.testValidity() && validated;
    }

    if (!validated) {
      // These are separate ifs, so when both fields fail, the password error is set last and takes
      // the focus.
      if (!emailInput.testValidity()) {
        hideLoading();
        showEmailError();
      }
      if (!passwordInput.testValidity()) {
        hideLoading();
        showPasswordError();
      }

      return false;
    } else {
      return true;
    }
  }

  public void login(FormEditText emailInput, final FormEditText passwordInput) {
    // check that the email and password inputs are valid.
    if (validateInputs(emailInput, passwordInput)) {
      hideKeyboard();
      // The offline branch shows a dialog without calling showLoading, so the button stays
      // enabled.
      if (NetworkUtils.isOnline()) {
        showLoading();
        Mawdoo3App.getInstance()
            .trackEvent("signInWithEmail", R.string.action_click, "email");
        // Both inputs are trimmed before sign-in. The result arrives later in onAuthResult, not as
        // a return value.
        UserAuthManager.getInstance()
            .signInWithEmail(emailInput.getText().toString().trim(),
                passwordInput.getText().toString().trim());
      } else {
        showDialog(EmailLoginActivity.this, R.string.error, R.string.checkInternetConniction);
      }
    }
  }

  @Override
  public void onAuthResult(final Task<AuthResult> task, String provider) {
    if (task.isSuccessful()) {
      Mawdoo3App.getInstance()
          .trackEvent("signIn", R.string.action_click, "signIn successful");
      FirebaseUser firebaseUser = task.getResult().getUser();
      final Users user = new Users();
      user.setEmail(firebaseUser.getEmail());
      user.setName(firebaseUser.getDisplayName());
      user.setUid(firebaseUser.getUid());
      user.setImage(String.valueOf(firebaseUser.getPhotoUrl()));
      user.setProvider(provider);
      // Accounts from any provider other than "email" are marked as verified here; email accounts
      // keep whatever Users sets by default.
      if (!provider.equals("email")) {
        user.setVerifyEmail(true);
      }

      // Sync waits for a token refresh. If a response still leaves no stored token, it is treated
      // as an error instead of syncing.
      RemoteRequestManager.getInstance().refreshToken(new ResponseCallback() {
        @Override public void onResponse(Response response) {
          if (RealmHelper.getInstance().getToken() == null) {
            hideLoading();
            showSnackbar(loginButton, getString(R.string.something_went_wrong));
          } else {
            UserAuthManager.getInstance().syncUser(user);
          }
        }

        // The task here succeeded, so its getException returns null; handleAuthException then
        // signs out and matches no dialog branch.
        @Override public void onFailure() {
          hideLoading();
          handleAuthException(task.getException());
        }
      });
    } else {
      hideLoading();
      handleAuthException(task.getException());
    }
  }

  /**
   * Only clears the busy state; errorMessage is not shown.
   */
  @Override public void onAuthError(String errorMessage) {
    hideLoading();
    loadingUtils.setState(LoadingUtils.LoadingState.DONE);
  }

  @OnClick(R.id.forgetPasswordButton) public void setForgetPasswordButton() {
    startActivity(new Intent(this, ForgotPasswordActivity.class));
  }

  private void handleAuthException(Exception exception) {
    // Firebase is signed out before the lifecycle checks, so this happens even when no dialog can
    // be shown.
    FirebaseAuth.getInstance().signOut();

    loadingUtils.setState(LoadingUtils.LoadingState.DONE);

    if (isFinishing()) return;
    // isDestroyed exists only from API 17, which is why the version guard is needed; no dialog is
    // shown on a finishing or destroyed activity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) return;

    if (exception instanceof FirebaseAuthInvalidUserException) {
      showDialog(EmailLoginActivity.this, R.string.error,
          R.string.FirebaseAuthInvalidUserException);
    } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
      showDialog(EmailLoginActivity.this, R.string.error,
          R.string.FirebaseAuthInvalidCredentialsException);
    } else if (exception instanceof FirebaseAuthActionCodeException) {
      showDialog(EmailLoginActivity.this, R.string.error,
          R.string.FirebaseAuthInvalidCredentialsException);
    } else if (exception instanceof FirebaseAuthUserCollisionException) {
      showDialog(EmailLoginActivity.this, R.string.error, R.string.FirebaseAuthUserCollisionException);
    }
  }

  @Override public void onSyncSucceeded() {
    // Success is judged by the user that RealmHelper holds after the sync, not by the callback
    // alone; without a uid, the login is reported as an invalid user.
    if ((RealmHelper.getInstance().getUser() != null)
        && (RealmHelper.getInstance().getUser().getUid() != null)) {
      loadingUtils.setState(LoadingUtils.LoadingState.DONE);
      EventBus.getDefault().post(new EmailLoginResult());
      finish();
    } else {
      showDialog(EmailLoginActivity.this, R.string.error, R.string.FirebaseAuthInvalidUserException);
      hideLoading();
      loadingUtils.setState(LoadingUtils.LoadingState.DONE);
    }
  }

  @Override public void onSyncFailed() {
    showSnackbar(loginButton, getString(R.string.something_went_wrong));
    hideLoading();
    loadingUtils.setState(LoadingUtils.LoadingState.DONE);
  }
}
