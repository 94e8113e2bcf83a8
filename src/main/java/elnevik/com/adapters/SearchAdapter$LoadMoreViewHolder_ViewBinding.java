/*
 * Connects a load-more row's holder to its layout: the constructor finds the required progress bar
 * in the row view by id and stores it in the holder. unbind clears that field and marks the binder
 * as used.
 */
package elnevik.com.adapters;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class SearchAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.LoadMoreViewHolder target;

  public SearchAdapter$LoadMoreViewHolder_ViewBinding(SearchAdapter.LoadMoreViewHolder target, View source) {
    this.target = target;

    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.loadMoreProgress, "field 'loadMoreProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.LoadMoreViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreProgress = null;
  }
}
