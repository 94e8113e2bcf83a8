/*
 * Connects a LoginActivity to the views of its inflated layout. The constructor looks up each view
 * by id, stores it in the matching activity field, and wires six of them to activity methods
 * through click listeners; unbind reverses all of it. The constructor must run after the layout
 * exists, because each lookup throws when a view is missing or has the wrong type. Unbind may run
 * only once per binding, and a second call throws.
 */
package elnevik.com.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;
import elnevik.com.util.LoadingUtils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity activity;
    /**
     * The six clickable views are kept here, apart from the typed activity fields, so unbind can
     * still detach their listeners after those fields are nulled.
     */
    private View regNewAccountView;
    private View closeView;
    private View emailLoginView;
    private View facebookLoginView;
    private View twitterLoginView;
    private View googleLoginView;

    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        activity = loginActivity;
        // The loading view, and the progress bar at the end, only need a typed field, so each gets
        // one lookup and no listener. The description string is what the exception message shows
        // if the id is absent.
        loginActivity.loadingUtils = Utils.findRequiredViewAsType(view, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
        // Each clickable view takes two steps: an untyped lookup kept for unbind, then a cast into
        // the activity field. The cast throws if the view is not a RelativeLayout, or an ImageView
        // for close.
        regNewAccountView = Utils.findRequiredView(view, R.id.relativeLayoutSignUp,
                "field 'regNewAccountButton' and method 'showRegNewAccountScreen'");
        loginActivity.regNewAccountButton = Utils.castView(regNewAccountView, R.id.relativeLayoutSignUp, "field 'regNewAccountButton'", RelativeLayout.class);
        // The debouncing listener drops a further click that arrives before the main thread has
        // handled the first one, so one quick double tap does not run the handler twice.
        regNewAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.showRegNewAccountScreen();
            }
        });
        // A click on the close view calls singInAnonymously on the activity rather than only
        // closing the screen.
        closeView = Utils.findRequiredView(view, R.id.close, "field 'close' and method 'singInAnonymously'");
        loginActivity.close = Utils.castView(closeView, R.id.close, "field 'close'", ImageView.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.singInAnonymously();
            }
        });
        emailLoginView = Utils.findRequiredView(view, R.id.relativeLayoutEmail, "field 'relativeLayoutEmail' and method 'showEmailLogin'");
        loginActivity.relativeLayoutEmail = Utils.castView(emailLoginView, R.id.relativeLayoutEmail, "field 'relativeLayoutEmail'", RelativeLayout.class);
        emailLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.showEmailLogin();
            }
        });
        facebookLoginView = Utils.findRequiredView(view, R.id.facebookLoginButton, "field 'facebookLoginButton' and method 'facebookLogin'");
        loginActivity.facebookLoginButton = Utils.castView(facebookLoginView, R.id.facebookLoginButton, "field 'facebookLoginButton'", RelativeLayout.class);
        facebookLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.facebookLogin();
            }
        });
        twitterLoginView = Utils.findRequiredView(view, R.id.twitterLoginButton, "field 'twitterLoginButton' and method 'twitterLogin'");
        loginActivity.twitterLoginButton = Utils.castView(twitterLoginView, R.id.twitterLoginButton, "field 'twitterLoginButton'", RelativeLayout.class);
        twitterLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.twitterLogin();
            }
        });
        googleLoginView = Utils.findRequiredView(view, R.id.googleLoginButton, "field 'googleLoginButton' and method 'googleLogin'");
        loginActivity.googleLoginButton = Utils.castView(googleLoginView, R.id.googleLoginButton, "field 'googleLoginButton'", RelativeLayout.class);
        googleLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.googleLogin();
            }
        });
        loginActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a second call finds null and throws instead of
        // touching views that were already released.
        LoginActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.loadingUtils = null;
        target.regNewAccountButton = null;
        target.close = null;
        target.relativeLayoutEmail = null;
        target.facebookLoginButton = null;
        target.twitterLoginButton = null;
        target.googleLoginButton = null;
        target.progressBar = null;

        // Each listener captured the activity, so removing it lets the activity be collected even
        // if a view outlives this binding.
        regNewAccountView.setOnClickListener(null);
        regNewAccountView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        emailLoginView.setOnClickListener(null);
        emailLoginView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
        twitterLoginView.setOnClickListener(null);
        twitterLoginView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
    }
}
