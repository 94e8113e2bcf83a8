/*
 * Connects a CardArticleViewHolder to the views of an article row for ButterKnife. The constructor
 * looks up each view by id and stores it in the holder. Eight of these views also get a debounced
 * click listener that calls the holder's matching handler. Those eight views are remembered in
 * private fields so unbind can detach them. unbind clears every holder field, removes all eight
 * listeners, and throws if called a second time.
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

public class CardsListAdapter$CardArticleViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value marks the binding as already
     * cleared.
     */
    private CardsListAdapter.CardArticleViewHolder target;

    /**
     * Each of the eight view fields here holds a view that received a click listener, so unbind
     * can find it again after the holder's fields are nulled.
     */
    private View downloadArticleView;

    private View voteDownButtonView;

    private View voteUpButtonView;

    private View shareQuestionButtonView;

    private View bookMarkButtonView;

    private View commentButtonView;

    private View commentCounterView;

    private View rowItemView;

    public CardsListAdapter$CardArticleViewHolder_ViewBinding(final CardsListAdapter.CardArticleViewHolder target, View source) {
        this.target = target;

        View view;
        // Every id must exist in the row layout, or findRequiredViewAsType throws with the quoted
        // field description. The lookups are independent of each other, so their order here does
        // not matter.
        target.downloadArticleImageView = Utils.findRequiredViewAsType(source, R.id.download_imageView, "field 'downloadArticleImageView'", ImageView.class);
        // One lookup serves two uses, a field and a click target. The description names both, so a
        // missing id reports the field and the handler together.
        view = Utils.findRequiredView(source, R.id.download_article_linearLayout, "field 'downloadArticle' and method 'setOnDownloadArticle'");
        target.downloadArticle = Utils.castView(view, R.id.download_article_linearLayout, "field 'downloadArticle'", LinearLayout.class);
        downloadArticleView = view;
        // After one click, further clicks on any debounced view are dropped until a posted
        // re-enable runs, so a double tap calls setOnDownloadArticle once.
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
        // Vote up and vote down each call their own handler. Both handlers pass the same four vote
        // views to the listener, so either click can repaint both buttons and both counters.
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
        // The handler name in this listener must match the holder's share method exactly. The
        // description text is used only in error messages.
        view = Utils.findRequiredView(source, R.id.shareQuestionButton, "field 'shareQuestionButton' and method 'setShareButtom'");
        target.shareQuestionButton = Utils.castView(view, R.id.shareQuestionButton, "field 'shareQuestionButton'", ImageView.class);
        shareQuestionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareButtom();
            }

        });
        view = Utils.findRequiredView(source, R.id.bookMarkButton, "field 'bookMarkButton' and method 'setSaveButton'");
        target.bookMarkButton = Utils.castView(view, R.id.bookMarkButton, "field 'bookMarkButton'", ImageView.class);
        bookMarkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSaveButton();
            }

        });
        // The comment icon and the comment counter each get a listener. Both holder handlers end
        // in onCommentClicked, so tapping either one triggers the same comments action.
        view = Utils.findRequiredView(source, R.id.commentButton, "field 'commentButton' and method 'setCommentButtom'");
        target.commentButton = Utils.castView(view, R.id.commentButton, "field 'commentButton'", ImageView.class);
        commentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCommentButtom();
            }

        });
        view = Utils.findRequiredView(source, R.id.commentCounter, "field 'commentCounter' and method 'setCommentCounter'");
        target.commentCounter = Utils.castView(view, R.id.commentCounter, "field 'commentCounter'", TextView.class);
        commentCounterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCommentCounter();
            }

        });
        // The counters and the description are display-only: they use plain typed lookups with no
        // listener, so unbind has nothing to detach for them.
        target.voteUpCounter = Utils.findRequiredViewAsType(source, R.id.voteUpCounter, "field 'voteUpCounter'", TextView.class);
        target.voteDownCounter = Utils.findRequiredViewAsType(source, R.id.voteDownCounter, "field 'voteDownCounter'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // The whole card is clickable too. A tap on an inner button is consumed by that button's
        // own listener and does not reach setOnCardButton.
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
        CardsListAdapter.CardArticleViewHolder target = this.target;
        // Reading target into a local and nulling the field first makes any second unbind fail
        // fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to this row's views, while the holder
        // object itself may live on.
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

        // Detaching each listener removes the target-capturing anonymous class from the view. Each
        // stored view is nulled only after its listener is removed, so it is never null at that
        // call.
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
        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
        commentCounterView.setOnClickListener(null);
        commentCounterView = null;
        rowItemView.setOnClickListener(null);
        rowItemView = null;
    }
}
