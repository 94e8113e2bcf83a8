/*
 * Signs a user in through Facebook, Google, Twitter, an email screen or anonymously, then routes
 * them onward. Provider SDKs return credentials, either through onActivityResult or their own
 * callbacks, to UserAuthManager, which answers through onAuthResult or onAuthError. After a
 * successful Firebase sign-in a server token is fetched; an anonymous user is then saved directly,
 * while others are synced, ending in onSyncSucceeded or onSyncFailed. navigateAfterLogin picks the
 * next screen from the stored user's interests and anonymity. Email login arrives as an EventBus
 * event, and the manager listeners are re-set on every resume.
 */
package elnevik.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthActionCodeException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

import em.app.analytics.AnalyticsTracker;
import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.listeners.ResponseCallback;
import elnevik.com.model.EmailLoginResult;
import elnevik.com.model.realm.Users;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.LoadingUtils;
import elnevik.com.util.NetworkUtils;
import elnevik.com.util.RemoteRequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class LoginActivity extends BaseActivity implements UserAuthManager.AuthCallback, UserAuthManager.SyncCallback {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.relativeLayoutSignUp)
    RelativeLayout regNewAccountButton;
    @BindView(R.id.relativeLayoutEmail)
    RelativeLayout relativeLayoutEmail;
    @BindView(R.id.facebookLoginButton)
    RelativeLayout facebookLoginButton;
    @BindView(R.id.googleLoginButton)
    RelativeLayout googleLoginButton;
    @BindView(R.id.twitterLoginButton)
    RelativeLayout twitterLoginButton;
    @BindView(R.id.loading_utils)
    LoadingUtils loadingUtils;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private boolean openByNotification;
    private boolean openByCommentReply;
    private boolean openByInterest;
    private boolean openByCardPage;
    private boolean openBySearchPage;
    /**
     * Read only when OPEN_BY_NOTIFICATION is true; otherwise it stays null.
     */
    private Bundle notificationData;

    /**
     * Created in onCreate by registerFacebookCallback, before any Facebook result can be routed to
     * it from onActivityResult.
     */
    private CallbackManager callbackManager;
    private TwitterAuthClient twitterAuthClient;
    private GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered for the whole activity lifetime and released in onDestroy; EventBus requires
        // the @Subscribe method below for registration to succeed.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_login);

        openByNotification = getIntent().getBooleanExtra("OPEN_BY_NOTIFICATION", false);
        openByCardPage = getIntent().getBooleanExtra("OPEN_BY_CARD_PAGE", false);
        openByInterest = getIntent().getBooleanExtra("OPEN_BY_INTEREST", false);
        openByCommentReply = getIntent().getBooleanExtra("OPEN_BY_COMMENT_REPLY", false);
        openBySearchPage = getIntent().getBooleanExtra("OPEN_BY_SEARCH_PAGE", false);

        if (openByNotification)
            notificationData = getIntent().getBundleExtra("NotificationData");

        // Initialize EM analytics
        AnalyticsTracker.create(this.getApplicationContext(), getString(R.string.elnevik_top_domain), getString(R.string.elnevik_app_name), LoginActivity.class.getSimpleName(), this.getString(R.string.EM_product_key), false).track();

        // Views must be bound before the SDK callbacks are set up, because those callbacks use
        // loadingUtils and the buttons.
        ButterKnife.bind(this);
        registerFacebookCallback();
        initTwitterAuthClient();
        configureGoogleSignIn();
    }

    @Override
    protected void onResume() {
        // Replaces any listener registered earlier, so auth and sync results reach this instance
        // after it comes back to the foreground.
        UserAuthManager.getInstance().setAuthListener(this);
        UserAuthManager.getInstance().setSyncListener(this);
        Mawdoo3App.getInstance().trackScreen(getString(R.string.login_page));
        AppHelper.getInstance().loadBlueKaiData("login", "", "", "");
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void configureGoogleSignIn() {
        // requestIdToken makes the returned account carry an ID token, which
        // handleGoogleSignInResult passes to UserAuthManager; requestEmail adds the email scope.
        GoogleSignInOptions gso =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("GOOGLE_WEB_CLIENT_ID_PLACEHOLDER.apps.googleusercontent.com")
                        .requestEmail()
                        .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void initTwitterAuthClient() {
        twitterAuthClient = new TwitterAuthClient();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 64206: Facebook login, 140: Twitter login, 1: Google sign-in
        if (requestCode == 64206) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 140) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1) {
            // Any non-OK result, such as the user backing out of the picker, stops the spinner and
            // shows a message.
            if (resultCode == Activity.RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleGoogleSignInResult(task);
            } else {
                loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                showSnackbar(facebookLoginButton, getString(R.string.login_didnt_complete));
            }
        }
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult with ApiException.class rethrows a failed sign-in as that exception, which
            // the catch below turns into the same message as a cancel.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            UserAuthManager.getInstance().signInWithGoogle(account.getIdToken(), null);
        } catch (ApiException e) {
            loadingUtils.setState(LoadingUtils.LoadingState.DONE);
            showSnackbar(facebookLoginButton, getString(R.string.login_didnt_complete));
        }
    }

    @OnClick(R.id.relativeLayoutEmail)
    public void showEmailLogin() {
        startActivity(new Intent(this, EmailLoginActivity.class));
    }

    @OnClick(R.id.relativeLayoutSignUp)
    public void showRegNewAccountScreen() {
        // Forwards this screen's whole extras bundle so the registration screen keeps the origin
        // flags.
        startActivity(new Intent(this, RegistrationActivity.class).putExtra("LOGIN_EXTRA_BUNDLE", getIntent().getExtras()));
    }

    @OnClick(R.id.close)
    public void singInAnonymously() {
        if (!NetworkUtils.isConnected(this)) {
            showSnackbar(close, getString(R.string.connect_to_internet));
        } else {
            // The close button doubles as anonymous sign-in. It stays hidden and disabled, with
            // the progress bar shown, until onSyncSucceeded or a failure (enableLoginButtons)
            // restores it.
            close.setEnabled(false);
            close.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Firebase is signed out first so the anonymous sign-in starts with no current user.
            FirebaseAuth.getInstance().signOut();
            UserAuthManager.getInstance().signInAnonymously();
        }

    }

    @OnClick(R.id.googleLoginButton)
    public void googleLogin() {
        if (!NetworkUtils.isConnected(this)) {
            showSnackbar(close, getString(R.string.connect_to_internet));
        } else {
            hideKeyboard();
            // The spinner starts before the external picker opens and is cleared by
            // onActivityResult on failure, or by the auth and sync callbacks.
            loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, 1);
        }
    }

    @OnClick(R.id.facebookLoginButton)
    public void facebookLogin() {

        if (!NetworkUtils.isConnected(this)) {
            showSnackbar(close, getString(R.string.connect_to_internet));
        } else {
            hideKeyboard();
            // No spinner is shown here; the Facebook onSuccess callback starts it once the result
            // comes back through callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        }
    }

    @OnClick(R.id.twitterLoginButton)
    public void twitterLogin() {
        if (!NetworkUtils.isConnected(this)) {
            showSnackbar(close, getString(R.string.connect_to_internet));
        } else {
            hideKeyboard();
            loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
            twitterAuthClient.authorize(this, new Callback<TwitterSession>() {

                @Override
                public void success(Result<TwitterSession> result) {
                    // The session's token and secret are handed to UserAuthManager, and then the
                    // client's pending authorization is cancelled.
                    final String token = result.data.getAuthToken().token;
                    final String secret = result.data.getAuthToken().secret;
                    UserAuthManager.getInstance().signInWithTwitter(token, secret);
                    twitterAuthClient.cancelAuthorize();
                }

                @Override
                public void failure(TwitterException exception) {
                    loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                    showSnackbar(twitterLoginButton, getString(R.string.login_didnt_complete));
                }
            });
        }
    }

    private void registerFacebookCallback() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The spinner starts only after Facebook returns a token, then the SDK's
                        // own login is cleared once the token has been handed over.
                        loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
                        Mawdoo3App.getInstance().trackEvent("signInWithEmail", R.string.action_click, "facebook");
                        handleFacebookToken(loginResult.getAccessToken());
                        LoginManager.getInstance().logOut();
                    }

                    @Override
                    public void onCancel() {
                        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                        showErrorDialog(R.string.warning, R.string.login_facebook_canceled);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e("error", exception.getLocalizedMessage());
                    }
                });
    }

    public void handleFacebookToken(AccessToken token) {
        UserAuthManager.getInstance().signInWithFacebook(token);
    }

    /**
     * Restores every control disabled or hidden during an attempt; each failure path calls it, and
     * so does navigateAfterLogin.
     */
    public void enableLoginButtons() {
        facebookLoginButton.setEnabled(true);
        twitterLoginButton.setEnabled(true);
        googleLoginButton.setEnabled(true);
        close.setEnabled(true);
        close.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void showErrorDialog(int title, int message) {
        showDialog(this, title, message);
    }

    @Override
    public void onSyncSucceeded() {
        close.setEnabled(true);
        close.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (RealmHelper.getInstance().getUser() != null && RealmHelper.getInstance().getUser().getUid() != null) {
            loadingUtils.setState(LoadingUtils.LoadingState.DONE);
            navigateAfterLogin();
        } else {
            showDialog(this, R.string.error, R.string.FirebaseAuthInvalidUserException);
            enableLoginButtons();
            loadingUtils.setState(LoadingUtils.LoadingState.DONE);
        }
    }

    @Override
    public void onSyncFailed() {
        showSnackbar(facebookLoginButton, getString(R.string.something_went_wrong));
        enableLoginButtons();
        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
    }

    @Override
    public void onAuthResult(final Task<AuthResult> task, final String provider) {
        if (task.isSuccessful()) {
            Mawdoo3App.getInstance().trackEvent("signIn", R.string.action_click, "signIn successful");
            final FirebaseUser firebaseAuthenticatedUser = task.getResult().getUser();
            final Users userEntity = new Users();
            userEntity.setUid(firebaseAuthenticatedUser.getUid());
            userEntity.setProvider(provider);

            if (firebaseAuthenticatedUser.getPhotoUrl() != null)
                if (firebaseAuthenticatedUser.getPhotoUrl().getEncodedPath() != null) {
                    userEntity.setImage(firebaseAuthenticatedUser.getPhotoUrl().getEncodedPath());
                }

            if (!FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                userEntity.setEmail(firebaseAuthenticatedUser.getEmail());
                userEntity.setName(firebaseAuthenticatedUser.getDisplayName());
                userEntity.setImage(String.valueOf(firebaseAuthenticatedUser.getPhotoUrl()));

                if (!provider.equals("email")) {
                    userEntity.setVerifyEmail(true);
                }
            }

            // Fetch Tokens
            RemoteRequestManager.getInstance().refreshToken(new ResponseCallback() {
                @Override
                public void onResponse(Response response) {

                    if (RealmHelper.getInstance().getToken() == null) {
                        enableLoginButtons();
                        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                        showSnackbar(facebookLoginButton, getString(R.string.something_went_wrong));
                    } else if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                        RealmHelper.getInstance().saveUser(userEntity);
                        onSyncSucceeded();
                    } else {
                        // Sync non-anonymous user
                        UserAuthManager.getInstance().syncUser(userEntity);
                    }
                }

                @Override
                public void onFailure() {
                    enableLoginButtons();
                    // This passes the auth task's exception, and that task succeeded, so
                    // getException gives null and showAuthError only signs out and stops the
                    // spinner.
                    showAuthError(task.getException());
                }
            });

        } else {
            enableLoginButtons();
            showAuthError(task.getException());
        }
    }


    @Override
    public void onAuthError(String error) {
        // The error text is not shown; only the buttons and spinner are reset.
        enableLoginButtons();
        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
    }

    private void showAuthError(Exception e) {
        // Signing out on every auth error leaves no partial Firebase session. The early returns
        // stop a dialog being shown on a finishing or destroyed window; isDestroyed needs API 17.
        // Exceptions outside the four types, including null, show no dialog.
        FirebaseAuth.getInstance().signOut();
        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
        if (isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        if (e instanceof FirebaseAuthInvalidUserException) {
            showDialog(LoginActivity.this, R.string.error, R.string.FirebaseAuthInvalidUserException);
        } else if (e instanceof FirebaseAuthInvalidCredentialsException) {
            showDialog(LoginActivity.this, R.string.error, R.string.FirebaseAuthInvalidCredentialsException);
        } else if (e instanceof FirebaseAuthActionCodeException) {
            showDialog(LoginActivity.this, R.string.error, R.string.FirebaseAuthInvalidCredentialsException);
        } else if (e instanceof FirebaseAuthUserCollisionException) {
            showDialog(LoginActivity.this, R.string.error, R.string.FirebaseAuthUserCollisionException);
        }
    }

    /**
     * With no stored user, nothing happens. With zero interests, an anonymous user goes to
     * MainActivity, while a signed-in user goes to InterestsActivity with COME_FROM 0 in a fresh
     * task, so back cannot return here. With interests, the user goes to MainActivity with the
     * task cleared. The login extras travel under LOGIN_EXTRA_BUNDLE each time.
     */
    public void navigateAfterLogin() {

        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
        enableLoginButtons();

        Users user = RealmHelper.getInstance().getUser();

        if (user != null) {
            if (user.getInterestIdsList().size() == 0) {

                if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                    startActivity(new Intent(this, MainActivity.class).putExtra("LOGIN_EXTRA_BUNDLE", getIntent().getExtras()));
                    finish();
                } else {
                    startActivity(new Intent(this, InterestsActivity.class).putExtra("LOGIN_EXTRA_BUNDLE", getIntent().getExtras()).putExtra("COME_FROM", 0).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }

            } else {
                startActivity(new Intent(this, MainActivity.class).putExtra("LOGIN_EXTRA_BUNDLE", getIntent().getExtras()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
    }

    @Subscribe
    public void onEmailLoginSuccess(EmailLoginResult event) {
        navigateAfterLogin();
    }
}
