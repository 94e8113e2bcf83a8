package elnevik.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import elnevik.com.R;
import elnevik.com.util.LoadingUtils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity activity;
    private View regNewAccountView;
    private View closeView;
    private View emailLoginView;
    private View facebookLoginView;
    private View twitterLoginView;
    private View googleLoginView;

    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        activity = loginActivity;
        loginActivity.loadingUtils = b_2.a(view, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
        regNewAccountView = b_2.a(view, R.id.relativeLayoutSignUp,
                "field 'regNewAccountButton' and method 'showRegNewAccountScreen'");
        loginActivity.regNewAccountButton = b_2.b(regNewAccountView, R.id.relativeLayoutSignUp, "field 'regNewAccountButton'", RelativeLayout.class);
        regNewAccountView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                loginActivity.showRegNewAccountScreen();
            }
        });
        closeView = b_2.a(view, R.id.close, "field 'close' and method 'singInAnonymously'");
        loginActivity.close = b_2.b(closeView, R.id.close, "field 'close'", ImageView.class);
        closeView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                loginActivity.singInAnonymously();
            }
        });
        emailLoginView = b_2.a(view, R.id.relativeLayoutEmail, "field 'relativeLayoutEmail' and method 'showEmailLogin'");
        loginActivity.relativeLayoutEmail = b_2.b(emailLoginView, R.id.relativeLayoutEmail, "field 'relativeLayoutEmail'", RelativeLayout.class);
        emailLoginView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                loginActivity.showEmailLogin();
            }
        });
        facebookLoginView = b_2.a(view, R.id.facebookLoginButton, "field 'facebookLoginButton' and method 'facebookLogin'");
        loginActivity.facebookLoginButton = b_2.b(facebookLoginView, R.id.facebookLoginButton, "field 'facebookLoginButton'", RelativeLayout.class);
        facebookLoginView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                loginActivity.facebookLogin();
            }
        });
        twitterLoginView = b_2.a(view, R.id.twitterLoginButton, "field 'twitterLoginButton' and method 'twitterLogin'");
        loginActivity.twitterLoginButton = b_2.b(twitterLoginView, R.id.twitterLoginButton, "field 'twitterLoginButton'", RelativeLayout.class);
        twitterLoginView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                loginActivity.twitterLogin();
            }
        });
        googleLoginView = b_2.a(view, R.id.googleLoginButton, "field 'googleLoginButton' and method 'googleLogin'");
        loginActivity.googleLoginButton = b_2.b(googleLoginView, R.id.googleLoginButton, "field 'googleLoginButton'", RelativeLayout.class);
        googleLoginView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                loginActivity.googleLogin();
            }
        });
        loginActivity.progressBar = b_2.a(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }
}
