/*
 * Connects a SettingsFragment's views and click handlers to its layout and later detaches them.
 * The constructor looks up each view by id under the given root, writes three of them into the
 * fragment's fields, and attaches debounced click listeners that call the fragment's handler
 * methods, keeping its own reference to every clicked view. unbind must run once; afterwards the
 * fragment's bound fields are null and no listener remains, so the views stop calling into the
 * fragment.
 */
package elnevik.com.fragments;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private SettingsFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view; the other view fields below
   * serve the same purpose.
   */
  private View licenseAgreemntButtonView;

  private View privacyPolicyButtonView;

  private View notificationButtonView;

  private View myProfileView;

  private View myInterestsButtonView;

  private View aboutAppView;

  private View backButtonView;

  private View deleteSearchHistoryView;

  private View logOutView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source and puts the description text in
    // the message, so a layout that loses this id fails here at bind time rather than on a later
    // click.
    view = Utils.findRequiredView(source, R.id.licenseAgreemntButton, "field 'licenseAgreemntButton' and method 'licenseAgreemntButton'");
    target.licenseAgreemntButton = Utils.castView(view, R.id.licenseAgreemntButton, "field 'licenseAgreemntButton'", RelativeLayout.class);
    licenseAgreemntButtonView = view;
    // The debouncing listener drops clicks on any debounced view until a runnable posted after the
    // previous click has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.licenseAgreemntButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyButton, "field 'privacyPolicyButton' and method 'privacyPolicyButton'");
    target.privacyPolicyButton = Utils.castView(view, R.id.privacyPolicyButton, "field 'privacyPolicyButton'", RelativeLayout.class);
    privacyPolicyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyButton();
      }
    });
    // log_out_textView is bound only as a field with no listener; clicks on the separate log_out
    // view are what call signOut.
    target.logout = Utils.findRequiredViewAsType(source, R.id.log_out_textView, "field 'logout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notificationButton, "method 'notification'");
    notificationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile, "method 'myProfileButton'");
    myProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myProfileButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.myInterestsButton, "method 'myInterestsButton'");
    myInterestsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myInterestsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app, "method 'aboutAppButton'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutAppButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_search_history, "method 'clearSearchHistory'");
    deleteSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, clearSearchHistory receives the clicked view.
        target.clearSearchHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'signOut'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second call fail at once
    // instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding assigned on the fragment are cleared; the fragment's other
    // fields are left as they are.
    target.licenseAgreemntButton = null;
    target.privacyPolicyButton = null;
    target.logout = null;

    // Each listener is removed before its reference is dropped, so a later click on these views no
    // longer reaches the fragment.
    licenseAgreemntButtonView.setOnClickListener(null);
    licenseAgreemntButtonView = null;
    privacyPolicyButtonView.setOnClickListener(null);
    privacyPolicyButtonView = null;
    notificationButtonView.setOnClickListener(null);
    notificationButtonView = null;
    myProfileView.setOnClickListener(null);
    myProfileView = null;
    myInterestsButtonView.setOnClickListener(null);
    myInterestsButtonView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    deleteSearchHistoryView.setOnClickListener(null);
    deleteSearchHistoryView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
