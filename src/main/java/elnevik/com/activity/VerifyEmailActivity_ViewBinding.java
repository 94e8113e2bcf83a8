/*
 * ButterKnife binding for VerifyEmailActivity: it assigns the resend button and loading view
 * fields, and it attaches debouncing click listeners that call setLoginAgainButton and setBack.
 * The clicked views are kept in their own fields so that unbind can detach the listeners, and
 * unbind may run only once.
 */
package elnevik.com.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;
import elnevik.com.util.LoadingUtils;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
    private VerifyEmailActivity target;

    /**
     * Kept only so that unbind can remove the click listener set below.
     */
    private View loginAgainButtonView;

    private View backButtonView;

    public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.loginAgainButton, "field 'sendVerificationBtn' and method 'setLoginAgainButton'");
        // The same view is both the sendVerificationBtn field and the click target;
        // findRequiredView fails if the id is absent, and castView fails if the view is not a
        // TextView.
        target.sendVerificationBtn = Utils.castView(view, R.id.loginAgainButton, "field 'sendVerificationBtn'", TextView.class);
        loginAgainButtonView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the first one has
        // been handled, so one tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLoginAgainButton();
            }
        });
        target.loadingUtils = Utils.findRequiredViewAsType(source, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
        view = Utils.findRequiredView(source, R.id.backButton, "method 'setBack'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyEmailActivity target = this.target;
        // Throws on a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendVerificationBtn = null;
        target.loadingUtils = null;

        loginAgainButtonView.setOnClickListener(null);
        loginAgainButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
