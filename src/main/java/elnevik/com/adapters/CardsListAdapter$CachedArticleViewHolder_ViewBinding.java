/*
 * Connects a CachedArticleViewHolder to the views inside its row for ButterKnife. The constructor
 * looks up each required view by id and stores it in the holder's fields. It also routes clicks on
 * the download area and on the whole card to the holder's handlers. unbind reverses this: it nulls
 * those fields, detaches both click listeners, and may run only once per binding.
 */
package elnevik.com.adapters;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

public class CardsListAdapter$CachedArticleViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private CardsListAdapter.CachedArticleViewHolder target;

    /**
     * Views that received click listeners are kept here so unbind can still reach them after the
     * holder's fields are cleared.
     */
    private View downloadArticleView;

    private View rowItemView;

    public CardsListAdapter$CachedArticleViewHolder_ViewBinding(final CardsListAdapter.CachedArticleViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting this description if the row has no such id.
        // The same view serves both as a holder field and as a click target.
        view = Utils.findRequiredView(source, R.id.download_article_linearLayout, "field 'downloadArticle' and method 'setOnDownloadArticle'");
        target.downloadArticle = Utils.castView(view, R.id.download_article_linearLayout, "field 'downloadArticle'", LinearLayout.class);
        downloadArticleView = view;
        // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs,
        // so a fast double tap calls setOnDownloadArticle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnDownloadArticle();
            }

        });
        target.downloadArticleTextView = Utils.findRequiredViewAsType(source, R.id.download_article_textView, "field 'downloadArticleTextView'", TextView.class);
        target.downloadArticleImageView = Utils.findRequiredViewAsType(source, R.id.download_imageView, "field 'downloadArticleImageView'", ImageView.class);
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.engagementTextView = Utils.findRequiredViewAsType(source, R.id.engagmentTextView, "field 'engagementTextView'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rowItem, "field 'rowItem' and method 'setOnCardButton'");
        target.rowItem = Utils.castView(view, R.id.rowItem, "field 'rowItem'", CardView.class);
        rowItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnCardButton();
            }

        });
        target.questionImageView = Utils.findRequiredViewAsType(source, R.id.questionImageView, "field 'questionImageView'", ImageView.class);
        target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadowImg, "field 'shadowImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardsListAdapter.CachedArticleViewHolder target = this.target;
        // The target field doubles as the "bound" flag, so a second unbind fails fast here instead
        // of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downloadArticle = null;
        target.downloadArticleTextView = null;
        target.downloadArticleImageView = null;
        target.questionTextView = null;
        target.dateTextView = null;
        target.engagementTextView = null;
        target.desc = null;
        target.rowItem = null;
        target.questionImageView = null;
        target.shadowImg = null;

        // Removing the listener drops the view's reference to the anonymous class, which captures
        // target. The stored view is cleared only after its listener is removed, because it must
        // still be non-null at that point.
        downloadArticleView.setOnClickListener(null);
        downloadArticleView = null;
        rowItemView.setOnClickListener(null);
        rowItemView = null;
    }
}
