/*
 * Connects FollowUnfollowActivity to its inflated layout. The constructor finds each bound view in
 * source and stores it in the activity's field, then attaches click listeners that call back() and
 * followButton(). unbind reverses all of this and may run only once.
 */
package elnevik.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

public class FollowUnfollowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private FollowUnfollowActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View backButtonView;

  private View followButtonView;

  public FollowUnfollowActivity_ViewBinding(final FollowUnfollowActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException, with the quoted field or method in the
    // message, when source lacks the id. findRequiredViewAsType also throws when the view has a
    // different type.
    target.mainRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Main_Root_LinearLayout, "field 'mainRootRelativeLayout'", RelativeLayout.class);
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_relative_recyclerview, "field 'mainRecyclerView'", RelativeLayout.class);
    target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternetLinearLayout'", RelativeLayout.class);
    target.addToYourInterest = Utils.findRequiredViewAsType(source, R.id.addToYourInterest, "field 'addToYourInterest'", TextView.class);
    target.interestTitle = Utils.findRequiredViewAsType(source, R.id.interestTitle, "field 'interestTitle'", TextView.class);
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.followIcon, "field 'followIcon'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.singleInterestRecyclerView = Utils.findRequiredViewAsType(source, R.id.singleInterestRecyclerView, "field 'singleInterestRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap gives one call to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.followButton, "method 'followButton'");
    followButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followButton();
      }
    });
  }

  @Override
  public void unbind() {
    FollowUnfollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRootRelativeLayout = null;
    target.mainRecyclerView = null;
    target.noInternetLinearLayout = null;
    target.addToYourInterest = null;
    target.interestTitle = null;
    target.followIcon = null;
    target.progress = null;
    target.singleInterestRecyclerView = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    followButtonView.setOnClickListener(null);
    followButtonView = null;
  }
}
