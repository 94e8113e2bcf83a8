/*
 * Connects a CardExtraViewHolder to the views of its row for ButterKnife by looking up ten views
 * by id and storing them in the holder. No click listeners are attached, so unbind only has to
 * null the holder's fields, and it throws if the binding was already cleared.
 */
package elnevik.com.adapters;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class CardsListAdapter$CardExtraViewHolder_ViewBinding implements Unbinder {
    private CardsListAdapter.CardExtraViewHolder target;

    /**
     * Every lookup is required: a layout missing any of these ids, such as votingCounter or
     * interesteColorImageView, throws when the holder is created. Both layouts that the adapter
     * inflates into this holder must therefore contain all ten ids.
     */
    public CardsListAdapter$CardExtraViewHolder_ViewBinding(CardsListAdapter.CardExtraViewHolder target, View source) {
        this.target = target;

        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
        target.votingCounterTextView = Utils.findRequiredViewAsType(source, R.id.votingCounter, "field 'votingCounterTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.questionImageView = Utils.findRequiredViewAsType(source, R.id.questionImageView, "field 'questionImageView'", ImageView.class);
        target.interesteColorImageView = Utils.findRequiredViewAsType(source, R.id.interesteColorImageView, "field 'interesteColorImageView'", ImageView.class);
        target.voteUpButton = Utils.findRequiredViewAsType(source, R.id.voteUpButton, "field 'voteUpButton'", ImageView.class);
        target.voteDownButton = Utils.findRequiredViewAsType(source, R.id.voteDownButton, "field 'voteDownButton'", ImageView.class);
        target.shareQuestionButton = Utils.findRequiredViewAsType(source, R.id.shareQuestionButton, "field 'shareQuestionButton'", ImageView.class);
        target.bookMarkButton = Utils.findRequiredViewAsType(source, R.id.bookMarkButton, "field 'bookMarkButton'", ImageView.class);
        target.rowItem = Utils.findRequiredViewAsType(source, R.id.rowItem, "field 'rowItem'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardsListAdapter.CardExtraViewHolder target = this.target;
        // A null target means unbind already ran. The local copy keeps the holder reachable while
        // its fields are cleared one by one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionTextView = null;
        target.votingCounterTextView = null;
        target.dateTextView = null;
        target.questionImageView = null;
        target.interesteColorImageView = null;
        target.voteUpButton = null;
        target.voteDownButton = null;
        target.shareQuestionButton = null;
        target.bookMarkButton = null;
        target.rowItem = null;
    }
}
