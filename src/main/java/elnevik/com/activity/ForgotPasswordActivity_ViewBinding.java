/*
 * Binds ForgotPasswordActivity's emailInput and loadingUtils fields, and sends clicks on the back
 * and send buttons to setBackButton and setSendPasswordEmailButton. unbind clears all of it and
 * throws on a second call.
 */
package elnevik.com.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import elnevik.com.R;
import elnevik.com.util.LoadingUtils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View backButtonView;

  private View sendPasswordEmailButtonView;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the layout lacks the id or the view has a
    // different type.
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", FormEditText.class);
    target.loadingUtils = Utils.findRequiredViewAsType(source, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'setBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendPasswordEmailButton, "method 'setSendPasswordEmailButton'");
    sendPasswordEmailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSendPasswordEmailButton();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.loadingUtils = null;

    // Detaching the listeners stops the buttons from calling the activity once it is unbound.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    sendPasswordEmailButtonView.setOnClickListener(null);
    sendPasswordEmailButtonView = null;
  }
}
