/*
 * Fills RegistrationActivity's fields from the inflated layout and wires the sign-up, privacy
 * policy and terms views to their click methods through debounced listeners. unbind nulls those
 * fields, removes the three listeners and may be called only once.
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

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View signUpView;

    private View privacyPolicyView;

    private View termsView;

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is missing or the view is not the
        // field's type; the text argument names the field in that message.
        target.fullNameInput = Utils.findRequiredViewAsType(source, R.id.inputUserName, "field 'fullNameInput'", FormEditText.class);
        target.emailInput = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'emailInput'", FormEditText.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'passwordInput'", FormEditText.class);
        target.passwordAgainInput = Utils.findRequiredViewAsType(source, R.id.inputPasswordAgain, "field 'passwordAgainInput'", FormEditText.class);
        // Views that are both fields and click targets are found untyped first, cast with castView
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'signUpButton'");
        target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", TextView.class);
        signUpView = view;
        // A second click arriving before the debounce resets is dropped, so a double tap on the
        // sign-up button starts attemptSignUp only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signUpButton();
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.privacyPolicyTV, "field 'privacyPolicy' and method 'showPrivacyPolicy'");
        target.privacyPolicy = Utils.castView(view, R.id.privacyPolicyTV, "field 'privacyPolicy'", TextView.class);
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.termsTV, "field 'terms' and method 'showTerms'");
        target.terms = Utils.castView(view, R.id.termsTV, "field 'terms'", TextView.class);
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTerms();
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind fails here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullNameInput = null;
        target.emailInput = null;
        target.passwordInput = null;
        target.passwordAgainInput = null;
        target.signUpButton = null;
        target.progress = null;
        target.privacyPolicy = null;
        target.terms = null;

        signUpView.setOnClickListener(null);
        signUpView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        termsView.setOnClickListener(null);
        termsView = null;
    }
}
