/*
 * Connects CardFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and wires the new-question and read-more buttons to
 * fragment methods through debouncing click listeners. unbind reverses this once by nulling the
 * fragment's fields and detaching both listeners; a second call throws.
 */
package elnevik.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  /**
   * Kept apart from target's field so that unbind can still reach the view and remove its listener
   * after target.newQuestionButton has been set to null.
   */
  private View viewNewQuestionButton;

  private View viewReadMoreButton;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type,
    // and the quoted field name appears in the message, so a layout missing any of these views
    // fails at bind time.
    target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternetLinearLayout'", RelativeLayout.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'cardRecyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.newQuestionButton, "field 'newQuestionButton' and method 'newQuestionButton'");
    target.newQuestionButton = Utils.castView(view, R.id.newQuestionButton, "field 'newQuestionButton'", RelativeLayout.class);
    viewNewQuestionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newQuestionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.readMoreButton, "field 'readMoreButton' and method 'readMore'");
    target.readMoreButton = Utils.castView(view, R.id.readMoreButton, "field 'readMoreButton'", RelativeLayout.class);
    viewReadMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readMore();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetLinearLayout = null;
    target.cardRecyclerView = null;
    target.progress = null;
    target.newQuestionButton = null;
    target.readMoreButton = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment as target, so the
    // views can no longer call into it.
    viewNewQuestionButton.setOnClickListener(null);
    viewNewQuestionButton = null;
    viewReadMoreButton.setOnClickListener(null);
    viewReadMoreButton = null;
  }
}
