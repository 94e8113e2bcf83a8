/*
 * Receives the long-pressed comment and its row holder from CommentsAdapter.
 */
package elnevik.com.listeners;

import elnevik.com.adapters.CommentsAdapter;
import elnevik.com.model.response.comment.CommentData;

public interface CommentLongClickListener {

    void onCommentLongClick(CommentsAdapter.CommentViewHolder holder, CommentData comment);
}
