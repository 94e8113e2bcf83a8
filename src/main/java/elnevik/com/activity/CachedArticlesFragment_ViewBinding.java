/*
 * ButterKnife binding for CachedArticlesFragment. It assigns the recycler view and the empty-state
 * text view from the inflated layout. Back-button taps go through a debouncing listener to back().
 * unbind clears the two view fields and throws if it is called twice.
 */
package elnevik.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

public class CachedArticlesFragment_ViewBinding implements Unbinder {
  private CachedArticlesFragment target;

  private View backButtonView;

  public CachedArticlesFragment_ViewBinding(final CachedArticlesFragment target, View source) {
    this.target = target;

    target.cachedRecyclerView = Utils.findRequiredViewAsType(source, R.id.cached_articles_recyclerView, "field 'cachedRecyclerView'", RecyclerView.class);
    target.noCached = Utils.findRequiredViewAsType(source, R.id.noCachedArticals, "field 'noCached'", TextView.class);
    View view;
    // The description string names the bound method in the error thrown when the layout has no
    // view with the backButton id.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CachedArticlesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cachedRecyclerView = null;
    target.noCached = null;
  }
}
