/*
 * Lists every comment or reply in the supplied list, using the same row_comment layout as the
 * preview list. The Context comes from the constructor, so rows can be created and bound in any
 * order. A long press on a row hands its holder and comment to the CommentLongClickListener. For
 * top-level comments (isReply false), a replies link with a count opens CommentReplyActivity; in
 * reply mode that link is hidden. setComments swaps in a new list and redraws all rows.
 */
package elnevik.com.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import elnevik.com.R;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.listeners.CommentLongClickListener;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.util.TimeAgoFormatter;
import elnevik.com.view.CircleImageView;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private CommentLongClickListener listener;
    private ArrayList<CommentData> comments;
    /**
     * When true, rows hide the replies link and skip setting the reply count.
     */
    private boolean isReply;

    public CommentsAdapter(ArrayList<CommentData> comments,
                           Context context,
                           CommentLongClickListener listener, boolean isReply) {

        this.comments = comments;
        this.context = context;
        this.listener = listener;
        this.isReply = isReply;
    }

    /**
     * Replaces the list reference, not its contents, then redraws every row. The caller's list
     * object is used directly.
     */
    public void setComments(ArrayList<CommentData> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.row_comment, parent, false);
        return new CommentViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        CommentViewHolder holder = (CommentViewHolder) h;
        // As in the preview adapter, getCreateAt must be a decimal number for Long.parseLong, and
        // getUserImage must be non-null.
        holder.userName.setText(comments.get(position).getUserName());
        holder.commentText.setText(comments.get(position).getBody());
        holder.dateText.setText(
                TimeAgoFormatter.formatTimeAgo(
                        Long.parseLong(comments.get(position).getCreateAt())
                )
        );

        // Load User Image Or Place holder if not exists
        if (!comments.get(position).getUserImage().equals("")) {
            Glide.with(context).load(comments.get(position).getUserImage())
                    .placeholder(R.drawable.placeholder)
                    .override(100, 100)
                    .centerCrop()
                    .dontAnimate()
                    .into(holder.userImage);

        } else {
            holder.userImage.setImageResource(R.drawable.placeholder);
        }

        // The listener is called without a null check, so the constructor must be given one.
        // Returning true consumes the press, so no ordinary click follows it.
        holder.rowView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                listener.onCommentLongClick(holder, comments.get(position));
                return true;
            }
        });


        if (!isReply) {

            // Zero replies give an empty label, which clears a reused row; 12 replies give " ( 12
            // ) ".
            String repliesCount = ((comments.get(position).getTotalChildren()) != 0 ?
                    " ( ".concat(String.valueOf(comments.get(position).getTotalChildren())).concat(" ) ")
                    : "");
            holder.repliesCountText.setText(repliesCount);

            holder.showRepliesButton.setVisibility(View.VISIBLE);
            //Listener to open comment reply activity
            holder.showRepliesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies only parent id, card id, comment id and body into the extra, and sets
                    // backToComment to true for the reply screen.
                    CommentData commentData = new CommentData();
                    commentData.setParentId(comments.get(position).getParentId());
                    commentData.setCardId(comments.get(position).getCardId());
                    commentData.setCommentId(comments.get(position).getCommentId());
                    commentData.setBody(comments.get(position).getBody());
                    context.startActivity(
                            new Intent(context, CommentReplyActivity.class)
                                    .putExtra("CommentData", commentData)
                                    .putExtra("backToComment", true)
                    );

                }
            });
        } else
            holder.showRepliesButton.setVisibility(View.GONE);

    }


    /**
     * Every comment gets a row; unlike the preview list, there is no cap.
     */
    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Public so that CommentLongClickListener can receive it; userName is its only public view
     * field.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rowView;
        CircleImageView userImage;
        public TextView userName;
        TextView commentText;
        TextView dateText;
        TextView showRepliesButton;
        TextView repliesCountText;

        public CommentViewHolder(View v) {
            super(v);

            rowView = v.findViewById(R.id.rowView);
            userImage = v.findViewById(R.id.userImage);
            userName = v.findViewById(R.id.userNameTextView);
            commentText = v.findViewById(R.id.commentTextView);
            dateText = v.findViewById(R.id.dateTextView);
            showRepliesButton = v.findViewById(R.id.showReplies);
            repliesCountText = v.findViewById(R.id.repliesCount);

        }
    }
}
