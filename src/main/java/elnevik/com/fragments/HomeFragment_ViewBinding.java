/*
 * Connects HomeFragment to its inflated layout. The constructor finds each required view in source
 * and assigns the fragment's view fields. It attaches debouncing click listeners that forward to
 * the fragment's handlers for the complete-profile, verify-email, search text, plus and search bar
 * views. These listener-bearing views are also kept in this object's own fields, because unbind
 * nulls the fragment's fields first and then needs those references to detach the listeners.
 * unbind may run once; a second call throws IllegalStateException.
 */
package elnevik.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;
import elnevik.com.activity.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * searchBarLayout has no fragment field and is bound only for its click handler, so this
   * reference is the only way unbind can reach it.
   */
  private View viewSearchBarLayout;

  private View viewCompleteProfileButton;

  private View viewVerifyEmailButton;

  private View viewSearchEditText;

  private View viewPlus;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_connection, "field 'noInternetLinearLayout'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // with castView, so the same instance receives the field and the listener.
    view = Utils.findRequiredView(source, R.id.completeProfileButton, "field 'completeProfileButton' and method 'setCompleteProfileButton'");
    target.completeProfileButton = Utils.castView(view, R.id.completeProfileButton, "field 'completeProfileButton'", RelativeLayout.class);
    viewCompleteProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCompleteProfileButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyEmailButton, "field 'verifyEmailButton' and method 'setVerifyEmailButton'");
    target.verifyEmailButton = Utils.castView(view, R.id.verifyEmailButton, "field 'verifyEmailButton'", RelativeLayout.class);
    viewVerifyEmailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVerifyEmailButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText' and method 'searchEditText'");
    target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", TextView.class);
    viewSearchEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEditText();
      }
    });
    // mainViewPager is typed as the app's CustomViewPager, so the layout must use that class under
    // this id or binding throws.
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mainViewPager'", CustomViewPager.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.mainTabLayout, "field 'mainTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'showInterestList'");
    target.plus = Utils.castView(view, R.id.plus, "field 'plus'", ImageView.class);
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInterestList();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", AVLoadingIndicatorView.class);
    // Bound by method only: a click on this view calls target.searchBarLayout(), but no fragment
    // field receives the view.
    view = Utils.findRequiredView(source, R.id.searchBarLayout, "method 'searchBarLayout'");
    viewSearchBarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBarLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling this.target before clearing anything makes a repeated unbind fail here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.noInternetLinearLayout = null;
    target.completeProfileButton = null;
    target.verifyEmailButton = null;
    target.searchEditText = null;
    target.mainViewPager = null;
    target.contentRecyclerView = null;
    target.mainTabLayout = null;
    target.plus = null;
    target.progress = null;

    // The listeners capture the fragment, so clearing them stops the views from calling into it
    // after unbinding.
    viewCompleteProfileButton.setOnClickListener(null);
    viewCompleteProfileButton = null;
    viewVerifyEmailButton.setOnClickListener(null);
    viewVerifyEmailButton = null;
    viewSearchEditText.setOnClickListener(null);
    viewSearchEditText = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewSearchBarLayout.setOnClickListener(null);
    viewSearchBarLayout = null;
  }
}
