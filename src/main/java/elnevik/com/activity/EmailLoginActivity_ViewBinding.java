/*
 * Connects an EmailLoginActivity to its layout. The constructor finds the two inputs, the login
 * button, the progress bar and LoadingUtils in source and assigns them to the activity. It also
 * routes taps on the login and forgot-password views to setLoginButton and
 * setForgetPasswordButton. unbind nulls those fields and detaches both listeners, and it may run
 * only once.
 */
package elnevik.com.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import elnevik.com.R;
import elnevik.com.util.LoadingUtils;

public class EmailLoginActivity_ViewBinding implements Unbinder {
  private EmailLoginActivity target;

  private View loginButtonView;

  private View forgetPasswordButtonView;

  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    this.target = target;

    View view;
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", FormEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", FormEditText.class);
    // The login view is fetched once and then cast, so the field and the listener share one
    // instance. A missing ID or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'setLoginButton'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLoginButton();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.loadingUtils = Utils.findRequiredViewAsType(source, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
    // The forgot-password view has no activity field, so only the binder keeps it, for use in
    // unbind.
    view = Utils.findRequiredView(source, R.id.forgetPasswordButton, "method 'setForgetPasswordButton'");
    forgetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setForgetPasswordButton();
      }
    });
  }

  @Override
  public void unbind() {
    EmailLoginActivity target = this.target;
    // A cleared target marks a finished unbind; calling again throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.passwordInput = null;
    target.loginButton = null;
    target.progress = null;
    target.loadingUtils = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetPasswordButtonView.setOnClickListener(null);
    forgetPasswordButtonView = null;
  }
}
