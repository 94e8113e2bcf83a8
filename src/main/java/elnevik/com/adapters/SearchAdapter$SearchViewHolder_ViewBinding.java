/*
 * Connects an article row's holder to its layout: the constructor looks up the image, title,
 * summary and row container by id in the given view and stores them in the holder's fields. unbind
 * clears them again.
 */
package elnevik.com.adapters;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class SearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchViewHolder target;

  public SearchAdapter$SearchViewHolder_ViewBinding(SearchAdapter.SearchViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or has another view
    // type, so the row layout must hold all four views.
    target.articelImage = Utils.findRequiredViewAsType(source, R.id.articleImage, "field 'articelImage'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
    target.articleSummary = Utils.findRequiredViewAsType(source, R.id.articleSummary, "field 'articleSummary'", TextView.class);
    target.articleRow = Utils.findRequiredViewAsType(source, R.id.articleRow, "field 'articleRow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articelImage = null;
    target.articleTitle = null;
    target.articleSummary = null;
    target.articleRow = null;
  }
}
