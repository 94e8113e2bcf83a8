/*
 * Connects BookmarksFragment's annotated view fields and its back-button method to the views of an
 * inflated layout, and clears them again on unbind. Each required view is found by id, and
 * ButterKnife's Utils throws IllegalStateException if a view is missing or of the wrong type. The
 * back button uses a DebouncingOnClickListener, which drops clicks that follow each other too
 * quickly, and calls target.back().
 */
package elnevik.com.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;

public class BookmarksFragment_ViewBinding implements Unbinder {
  private BookmarksFragment target;

  private View backButtonView;

  public BookmarksFragment_ViewBinding(final BookmarksFragment target, View source) {
    this.target = target;

    View view;
    target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternetLinearLayout'", RelativeLayout.class);
    target.bookmarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.bookmarkRecyclerView, "field 'bookmarkRecyclerView'", RecyclerView.class);
    target.noBookmarkQuestions = Utils.findRequiredViewAsType(source, R.id.noBookmarkQuestions, "field 'noBookmarkQuestions'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'loading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarksFragment target = this.target;
    // A second unbind throws, because the first one cleared target. Unbinding also removes the
    // back button's listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetLinearLayout = null;
    target.bookmarkRecyclerView = null;
    target.noBookmarkQuestions = null;
    target.loading = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
