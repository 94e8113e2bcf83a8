/*
 * Connects a CardQuestionViewHolder to the views of a question row for ButterKnife. Each view is
 * looked up by id and stored in the holder. Six views get debounced click listeners that call the
 * holder's handlers: the download area, both vote buttons, share, bookmark and the whole card. The
 * comment icon and counter are bound as plain views without listeners. unbind nulls every holder
 * field, detaches the six listeners, and refuses to run twice.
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

public class CardsListAdapter$CardQuestionViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is the already-cleared signal.
     */
    private CardsListAdapter.CardQuestionViewHolder target;

    /**
     * The six views that received listeners, kept so unbind can remove them. No such field exists
     * for the comment views.
     */
    private View downloadArticleView;

    private View voteDownButtonView;

    private View voteUpButtonView;

    private View shareQuestionButtonView;

    private View bookMarkButtonView;

    private View rowItemView;

    public CardsListAdapter$CardQuestionViewHolder_ViewBinding(final CardsListAdapter.CardQuestionViewHolder target, View source
    ) {
        this.target = target;

        View view;
        target.downloadArticleImageView = Utils.findRequiredViewAsType(source, R.id.download_imageView, "field 'downloadArticleImageView'", ImageView.class);
        // The download area is both a field and a click target, and the description names both for
        // the missing-view error.
        view = Utils.findRequiredView(source, R.id.download_article_linearLayout, "field 'downloadArticle' and method 'setOnDownloadArticle'");
        target.downloadArticle = Utils.castView(view, R.id.download_article_linearLayout, "field 'downloadArticle'", LinearLayout.class);
        downloadArticleView = view;
        // The listener captures the final target parameter, so the view keeps the holder reachable
        // until unbind sets its listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnDownloadArticle();
            }

        });
        target.downloadArticleTextView = Utils.findRequiredViewAsType(source, R.id.download_article_textView, "field 'downloadArticleTextView'", TextView.class);
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.engagmentTextView = Utils.findRequiredViewAsType(source, R.id.engagmentTextView, "field 'engagmentTextView'", TextView.class);
        target.questionImageView = Utils.findRequiredViewAsType(source, R.id.questionImageView, "field 'questionImageView'", ImageView.class);
        target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadowImg, "field 'shadowImg'", ImageView.class);
        // Vote handlers hand the listener both buttons and both counters, so a single click can
        // update the whole vote block.
        view = Utils.findRequiredView(source, R.id.voteUpButton, "field 'voteUpButton' and method 'setVoteUpButton'");
        target.voteUpButton = Utils.castView(view, R.id.voteUpButton, "field 'voteUpButton'", ImageView.class);
        voteUpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVoteUpButton();
            }

        });
        view = Utils.findRequiredView(source, R.id.voteDownButton, "field 'voteDownButton' and method 'setVoteDownButton'");
        target.voteDownButton = Utils.castView(view, R.id.voteDownButton, "field 'voteDownButton'", ImageView.class);
        voteDownButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVoteDownButton();
            }

        });
        // The handler name must match the holder's method exactly. The description string only
        // feeds error messages.
        view = Utils.findRequiredView(source, R.id.shareQuestionButton, "field 'shareQuestionButton' and method 'setShareButtom'");
        target.shareQuestionButton = Utils.castView(view, R.id.shareQuestionButton, "field 'shareQuestionButton'", ImageView.class);
        shareQuestionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareButtom();
            }

        });
        // The bookmark click reaches the holder's save handler, which passes the bookmark icon on
        // so the listener can change it directly.
        view = Utils.findRequiredView(source, R.id.bookMarkButton, "field 'bookMarkButton' and method 'setSaveButton'");
        target.bookMarkButton = Utils.castView(view, R.id.bookMarkButton, "field 'bookMarkButton'", ImageView.class);
        bookMarkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSaveButton();
            }

        });
        // Unlike the article binding, commentButton and commentCounter are only looked up here, so
        // taps on them trigger no handler in question rows.
        target.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", ImageView.class);
        target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
        target.voteUpCounter = Utils.findRequiredViewAsType(source, R.id.voteUpCounter, "field 'voteUpCounter'", TextView.class);
        target.voteDownCounter = Utils.findRequiredViewAsType(source, R.id.voteDownCounter, "field 'voteDownCounter'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // The card root receives taps that land outside the inner buttons; those buttons consume
        // their own clicks.
        view = Utils.findRequiredView(source, R.id.rowItem, "field 'rowItem' and method 'setOnCardButton'");
        target.rowItem = Utils.castView(view, R.id.rowItem, "field 'rowItem'", CardView.class);
        rowItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnCardButton();
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardsListAdapter.CardQuestionViewHolder target = this.target;
        // A second call fails fast here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downloadArticleImageView = null;
        target.downloadArticle = null;
        target.downloadArticleTextView = null;
        target.questionTextView = null;
        target.dateTextView = null;
        target.engagmentTextView = null;
        target.questionImageView = null;
        target.shadowImg = null;
        target.voteUpButton = null;
        target.voteDownButton = null;
        target.shareQuestionButton = null;
        target.bookMarkButton = null;
        target.commentButton = null;
        target.commentCounter = null;
        target.voteUpCounter = null;
        target.voteDownCounter = null;
        target.desc = null;
        target.rowItem = null;

        // Each stored view must still be non-null when its listener is removed, so the view field
        // is cleared only afterwards.
        downloadArticleView.setOnClickListener(null);
        downloadArticleView = null;
        voteUpButtonView.setOnClickListener(null);
        voteUpButtonView = null;
        voteDownButtonView.setOnClickListener(null);
        voteDownButtonView = null;
        shareQuestionButtonView.setOnClickListener(null);
        shareQuestionButtonView = null;
        bookMarkButtonView.setOnClickListener(null);
        bookMarkButtonView = null;
        rowItemView.setOnClickListener(null);
        rowItemView = null;
    }
}
