/*
 * Shows up to three comments in a RecyclerView, each in the row_comment layout, with author, body,
 * relative time, avatar and a replies link. onCreateViewHolder and onBindViewHolder only cast and
 * hand off to createHolder and bindHolder. createHolder also stores the parent's Context, which
 * bindHolder needs for Glide and for starting the reply screen, so a holder must be created before
 * any row is bound. Tapping the replies link builds a reduced CommentData copy and opens
 * CommentReplyActivity, unless redirectIfAnonymous returns true.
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
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.util.AppHelper;
import elnevik.com.util.TimeAgoFormatter;
import elnevik.com.view.CircleImageView;

/**
 * <h1>CommentPreviewAdapter</h1>
 * <p>Shows a preview of at most three comments.</p>
 */
public class CommentPreviewAdapter extends RecyclerView.Adapter {

    /**
     * Comments supplied by the caller, stored as given and read by index on every bind and every
     * click.
     */
    private ArrayList<CommentData> comments;
    /**
     * Null until createHolder runs; it is set from the parent view each time a holder is made.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        CommentPreviewViewHolder holder = (CommentPreviewViewHolder) h;
        bindHolder(holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public CommentPreviewAdapter(ArrayList<CommentData> comments) {

        this.comments = comments;
    }

    public CommentPreviewViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_comment, parent, false);
        return new CommentPreviewViewHolder(v);
    }

    /**
     * Fills one row from comments.get(position); an empty list leaves the row untouched.
     * getCreateAt must hold a decimal number, because Long.parseLong throws NumberFormatException
     * otherwise. getUserImage must be non-null for the equals check.
     */
    public void bindHolder(CommentPreviewViewHolder holder, int position) {
        if (!comments.isEmpty()) {
            holder.userName.setText(comments.get(position).getUserName());
            holder.commentText.setText(comments.get(position).getBody());
            holder.dateText.setText(
                    TimeAgoFormatter.formatTimeAgo(
                            Long.parseLong(comments.get(position).getCreateAt())
                    )
            );

            // Load User Image Or Place holder if not exists

            if (!comments.get(position).getUserImage().equals("")) {
                // Glide scales the avatar to 100 by 100 pixels and center-crops it. It shows the
                // placeholder until the image arrives and skips the fade animation.
                Glide.with(context).load(comments.get(position).getUserImage())
                        .placeholder(R.drawable.placeholder)
                        .override(100, 100)
                        .centerCrop()
                        .dontAnimate()
                        .into(holder.userImage);

            } else {
                holder.userImage.setImageResource(R.drawable.placeholder);
            }

            // Only a non-zero reply count is shown. Four children give " ( 4 ) ", while zero gives
            // an empty string, so a reused row loses its old count.
            String repliesCount = (comments.get(position).getTotalChildren()) != 0 ?
                    " ( ".concat(String.valueOf(comments.get(position).getTotalChildren())).concat(" ) ")
                    : "";

            holder.repliesCountText.setText(repliesCount);

            //This Listener for replies String
            holder.showRepliesButton.setVisibility(View.VISIBLE);
            holder.showRepliesButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // When redirectIfAnonymous returns true, the click ends here and no reply
                    // screen opens.
                    if (AppHelper.getInstance().redirectIfAnonymous())
                        return;

                    // Only parent id, card id, comment id and body are copied into the extra, so
                    // other fields of this CommentData stay unset. backToComment is sent as true.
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

        }
    }


    @Override
    public int getItemCount() {

        // Caps the count at three. Zero comments give 0, two give 2 and seven give 3, so rows past
        // the third are never bound.
        if (!comments.isEmpty() && (comments.size() < 3))
            return comments.size();
        else if (comments.size() >= 3)
            return 3;
        else
            return 0;
    }

    /**
     * Looks up the row_comment child views once, so binding does not search the layout again.
     */
    public static class CommentPreviewViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rowView;
        CircleImageView userImage;
        TextView userName;
        TextView commentText;
        TextView dateText;
        TextView showRepliesButton;
        TextView repliesCountText;

        public CommentPreviewViewHolder(View v) {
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
