/*
 * Connects CommentActivity to its layout for ButterKnife. The constructor looks up each required
 * view in the source view, casts it into the matching activity field, and attaches debounced click
 * listeners that call newCommentButton, back and sendComment. unbind undoes this by nulling the
 * activity's view fields and detaching the stored listeners.
 */
package elnevik.com.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

/**
 * ButterKnife.bind finds this class by the activity's class name followed by _ViewBinding.
 */
public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View newCommentButtonView;
    private View backButtonView;
    private View sendButtonView;

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout. The description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.newCommentButton, "field 'newCommentButton' and method 'newCommentButton'");
        target.newCommentButton = Utils.castView(view, R.id.newCommentButton, "field 'newCommentButton'", RelativeLayout.class);
        newCommentButtonView = view;
        // A debounced listener ignores a second click that arrives before the first has been
        // handled, so one tap runs newCommentButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.newCommentButton();
            }
        });
        target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentNumberTextView, "field 'commentCounter'", TextView.class);
        target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentRecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
        target.offlineLayout = Utils.findRequiredViewAsType(source, R.id.offlineLayout, "field 'offlineLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.sendButton, "method 'sendComment'");
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy, then clears the stored target, so the activity's fields can be
        // nulled while this binding no longer points at the activity.
        CommentActivity target = this.target;
        this.target = null;

        target.newCommentButton = null;
        target.commentCounter = null;
        target.commentEditText = null;
        target.commentRecyclerView = null;
        target.offlineLayout = null;

        // Detaching the listeners drops their references to the activity held by the views.
        newCommentButtonView.setOnClickListener(null);
        newCommentButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
