/*
 * Connects CommentReplyActivity's layout to its fields and button handlers. The constructor finds
 * each required view by id, stores it in the matching field and wires the back and send buttons
 * through debouncing click listeners; unbind reverses all of it.
 */
package elnevik.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

public class CommentReplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private CommentReplyActivity target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View backButtonView;

  private View sendButtonView;

  public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.parentCommentTV = Utils.findRequiredViewAsType(source, R.id.parentCommentText, "field 'parentCommentTV'", TextView.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentRecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.offlineLayout = Utils.findRequiredViewAsType(source, R.id.offlineLayout, "field 'offlineLayout'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'sendComment'");
    sendButtonView = view;
    // Keeps a double tap on send from posting the same reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  public void unbind() {
    CommentReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a failure partway through still blocks a second
    // unbind.
    this.target = null;

    target.parentCommentTV = null;
    target.commentEditText = null;
    target.commentRecyclerView = null;
    target.offlineLayout = null;
    target.progress = null;

    // Detaching the listeners drops their references to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
