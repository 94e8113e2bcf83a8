/*
 * Connects NotificationsFragment to its inflated layout. Four required views are looked up in
 * source and assigned to the fragment's fields. The back button, which has no field, gets a
 * debouncing click listener that calls back(). unbind clears those fields and the listener once;
 * calling it again throws IllegalStateException.
 */
package elnevik.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * Held here because the back button has no fragment field, so unbind needs this reference to
   * remove its listener.
   */
  private View viewBackButton;

  @UiThread
  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternetLinearLayout'", RelativeLayout.class);
    target.notificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationRecyclerView, "field 'notificationRecyclerView'", RecyclerView.class);
    target.noNotificationText = Utils.findRequiredViewAsType(source, R.id.noNotificationText, "field 'noNotificationText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetLinearLayout = null;
    target.notificationRecyclerView = null;
    target.noNotificationText = null;
    target.progress = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
