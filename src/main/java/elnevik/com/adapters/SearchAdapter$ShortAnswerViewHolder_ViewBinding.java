/*
 * Connects the short-answer row's holder to its layout: the answer text view and the card
 * container are looked up by id and stored in the holder. unbind clears both fields.
 */
package elnevik.com.adapters;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class SearchAdapter$ShortAnswerViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ShortAnswerViewHolder target;

  public SearchAdapter$ShortAnswerViewHolder_ViewBinding(SearchAdapter.ShortAnswerViewHolder target,
      View source) {
    this.target = target;

    target.shortAnswer = Utils.findRequiredViewAsType(source, R.id.shortAnswer, "field 'shortAnswer'", TextView.class);
    target.cardRowView = Utils.findRequiredViewAsType(source, R.id.cardRowView, "field 'cardRowView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ShortAnswerViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortAnswer = null;
    target.cardRowView = null;
  }
}
