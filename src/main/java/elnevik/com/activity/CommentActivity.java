/*
 * Shows the comments of one card taken from the intent extra "card", loads them page by page from
 * the API, posts new ones, and lets the author of a comment edit or delete it from a long-press
 * menu. onResume either hands the cached list back to the adapter or calls loadComments.
 * loadComments sets up the RecyclerView, installs a scroll listener that requests the next page
 * with nextCursor, and fetches the first page. A successful post resets nextCursor and calls
 * refreshComments, which replaces the whole list. The comments, nextCursor and isLoading fields
 * are shared by all of these network callbacks, which update them and then call
 * adapter.setComments.
 */
package elnevik.com.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ListPopupWindow;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import elnevik.com.R;
import elnevik.com.adapters.CommentsAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.listeners.CommentLongClickListener;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.comment.CommentBody;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.model.response.comment.CommentResponse;
import elnevik.com.model.response.card.Pagination;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.NetworkUtils;
import elnevik.com.util.DialogType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Long presses reported through CommentLongClickListener reach showCommentMenu by way of
 * onCommentLongClick.
 */
public class CommentActivity extends BaseActivity implements CommentLongClickListener {

    /**
     * These fields are package-private so that CommentActivity_ViewBinding can assign them when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.commentEditText) EditText commentEditText;
    @BindView(R.id.commentNumberTextView) TextView commentCounter;
    @BindView(R.id.newCommentButton) RelativeLayout newCommentButton;
    @BindView(R.id.commentRecyclerView) RecyclerView commentRecyclerView;
    @BindView(R.id.offlineLayout) LinearLayout offlineLayout;

    /**
     * Set once from the intent in onCreate. Its cid and cardInterest go into every request this
     * screen makes.
     */
    private CardData card;
    private CommentsAdapter adapter;
    /**
     * The list the adapter shows. The first load and a refresh replace it with the response's
     * list, and paging appends to it. Each change is followed by setComments so the adapter gets
     * the current list.
     */
    private ArrayList<CommentData> comments = new ArrayList<>();
    /**
     * Null before a fetch that starts over, the page id from Pagination.getNextId after a
     * response, or "" when a response has no pagination. Paging runs only while it is non-null and
     * non-empty.
     */
    private String nextCursor;
    /**
     * Passed to scrollToPosition by newCommentButton; it is never reassigned in this class, so it stays 0.
     */
    private int scrollTarget = 0;
    /**
     * Created in loadComments. The scroll listener reads the last visible position from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Keeps page requests from overlapping. It is set before a page request and by
     * refreshComments, and it is cleared on every response and failure of those calls.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // Builds a tracker for this screen's simple class name and records one view for each
        // onCreate.
        em.app.analytics.AnalyticsTracker.create(getApplicationContext(),
                getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name),
                CommentActivity.class.getSimpleName(), getString(R.string.EM_product_key), false)
                .track();
        card = getIntent().getParcelableExtra("card");

        // The adapter starts with the same list instance that the comments field holds at this
        // point.
        adapter = new CommentsAdapter(comments, this, this, false);
        commentRecyclerView.setAdapter(adapter);

        // Connectivity is checked only here, and nothing else in this class changes offlineLayout.
        if (!NetworkUtils.isConnected()) {
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            offlineLayout.setVisibility(View.GONE);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        AppHelper.getInstance().loadBlueKaiData("", "", "", "");
        Mawdoo3App.getInstance().trackScreen("Comments Screen");
        // Coming back with comments already loaded reuses them without a request. Otherwise the
        // cursor is reset so the fetch starts from the first page.
        if (comments != null && comments.size() > 0) {
            adapter.setComments(comments);
        } else {
            nextCursor = null;
            loadComments();
        }
    }

    @OnClick(R.id.backButton) public void back() {
        // Hides the keyboard before leaving so it doesn't stay open over the previous screen.
        AppHelper.getInstance().hideKeyboard(this);
        onBackPressed();
    }

    @OnClick(R.id.sendButton) public void sendComment() {
        submitComment();
        // Scrolls to the top at once, before the post finishes; the refreshed list arrives later
        // through refreshComments.
        commentRecyclerView.smoothScrollToPosition(0);
    }

    private void submitComment() {
        Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_click, R.string.label_send_comment);

        // Text that is empty or only whitespace is rejected with a toast. Nothing is sent and the
        // field keeps its content.
        if (commentEditText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "يرجى كتابة تعليق", Toast.LENGTH_SHORT).show();
            return;
        }
        // The body combines the card's ids with the user stored in RealmHelper, which is read once
        // for each of email, uid and name.
        final CommentBody commentBody = new CommentBody();
        commentBody.setCardInterest(card.getCardInterest());
        commentBody.setComment(commentEditText.getText().toString());
        commentBody.setQuestionId(card.getCid());
        commentBody.setUserEmail(RealmHelper.getInstance().getUser().getEmail());
        commentBody.setUserId(RealmHelper.getInstance().getUser().getUid());
        commentBody.setUserName(RealmHelper.getInstance().getUser().getName());

        // The field is cleared before the request. Both failure paths put the text back from
        // commentBody, so a failed send loses nothing.
        commentEditText.setText("");
        // Each request in this class builds its auth header the same way: "Bearer " plus the
        // stored token.
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();

        ApiClient.getInstance().getApiInterface()
                .postComment(token, card.getCid(), "full", commentBody)
                .enqueue(new Callback<CommentData>() {
                    @Override public void onResponse(Call<CommentData> call,
                                                    Response<CommentData> response) {
                        // Only status 200 counts as success. A 201, for example, takes this else
                        // branch: it restores the text and shows the error toast.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Resets the cursor so refreshComments fetches from the start and the
                            // new comment is included.
                            nextCursor = null;
                            refreshComments();
                        } else {
                            commentEditText.setText(commentBody.getComment());
                            Toast.makeText(CommentActivity.this, R.string.something_went_wrong,
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentData> call, Throwable t) {
                        commentEditText.setText(commentBody.getComment());
                        Toast.makeText(CommentActivity.this, R.string.something_went_wrong,
                                Toast.LENGTH_LONG).show();
                        Log.e("error",t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Hides itself and jumps to scrollTarget, which is always 0.
     */
    @OnClick(R.id.newCommentButton) public void newCommentButton() {
        newCommentButton.setVisibility(View.GONE);
        commentRecyclerView.scrollToPosition(scrollTarget);
    }

    /**
     * Sets up the list view and the paging listener, then fetches the first page with the current
     * nextCursor, which onResume has set to null.
     */
    private void loadComments() {
        // Puts focus on the input so the user can type straight away.
        commentEditText.requestFocus();
        layoutManager = new LinearLayoutManager(this);
        commentRecyclerView.setLayoutManager(layoutManager);
        // Content changes don't resize the RecyclerView itself, and change animations take no
        // time, so list updates don't cross-fade.
        commentRecyclerView.setHasFixedSize(true);
        commentRecyclerView.getItemAnimator().setChangeDuration(0L);
        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls page. The next page is requested when the last visible position equals the last
                // index of comments, a non-empty cursor exists and no request is running.
                if(dy > 0) {
                    // With 20 comments loaded, a page is requested once position 19 is the last
                    // visible one while scrolling down.
                    if (layoutManager.findLastVisibleItemPosition() == comments.size() - 1) {
                        //pagination
                        if(nextCursor != null && !nextCursor.isEmpty()){
                            {
                                if(!isLoading) {
                                    // Set before enqueueing, so further scroll events during the
                                    // request fall through this check.
                                    isLoading = true;
                                    String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                                    ApiClient.getInstance().getApiInterface()
                                            .getAllComments(token, card.getCid(),null, nextCursor,
                                                    "full")
                                            .enqueue(new Callback<CommentResponse>() {
                                                @Override
                                                public void onResponse(Call<CommentResponse> call,
                                                                Response<CommentResponse> response) {
                                                    if (response.code() == HttpURLConnection.HTTP_OK) {
                                                        ArrayList<CommentData> tempComments = response.body().getData();

                                                        Pagination pagination =response.body().getPagination();
                                                        if (pagination != null) {
                                                            nextCursor = pagination.getNextId();
                                                        } else {
                                                            // Without pagination the cursor becomes "", which
                                                            // stops any further paging.
                                                            nextCursor = "";
                                                        }
                                                        // Pages are appended to the existing list, so
                                                        // earlier comments stay and the order is kept.
                                                        comments.addAll(tempComments);
                                                        adapter.setComments(comments);
                                                        isLoading = false;
                                                    } else {
                                                        isLoading = false;
                                                        Toast.makeText(CommentActivity.this,
                                                                getString(R.string.something_went_wrong),
                                                                Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<CommentResponse> call, Throwable t) {
                                                    isLoading = false;
                                                    Toast.makeText(CommentActivity.this,
                                                            getString(R.string.something_went_wrong),
                                                            Toast.LENGTH_LONG).show();
                                                }
                                            });
                                }
                            }
                        }
                    }
                }
            }
        });
        // First-page request. Its onFailure does nothing, so the list stays empty and the next
        // onResume, finding it empty, tries again.
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface()
                .getAllComments(token, card.getCid(),null, nextCursor, "full")
                .enqueue(new Callback<CommentResponse>() {
                    @Override
                    public void onResponse(Call<CommentResponse> call,
                                    Response<CommentResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The old list is emptied and the field then points at the response's
                            // list, which setComments passes to the adapter.
                            if (!comments.isEmpty()) {
                                comments.clear();
                            }
                            comments = response.body().getData();

                            Pagination pagination =
                                    response.body().getPagination();
                            if (pagination != null) {
                                nextCursor = pagination.getNextId();
                            } else {
                                nextCursor = "";
                            }
                            adapter.setComments(comments);

                        }
                    }

                    @Override public void onFailure(Call<CommentResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Reloads the list after a successful post, using the nextCursor the caller just set to null.
     * isLoading blocks paging until this request ends, whatever the outcome.
     */
    private void refreshComments() {
        isLoading = true;
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface()
                .getAllComments(token, card.getCid(), null, nextCursor, "full")
                .enqueue(new Callback<CommentResponse>() {
                    @Override
                    public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (comments != null) {
                                comments.clear();
                            }

                            // Replaces the list rather than appending, so any pages loaded before
                            // are dropped and paging starts again from the new cursor.
                            comments = response.body().getData();
                            Pagination pagination =
                                    response.body().getPagination();
                            if (pagination != null) {
                                nextCursor = pagination.getNextId();
                            } else {
                                nextCursor = "";
                            }
                            // Clears the input again, which also drops anything typed while the
                            // post and the refresh were in flight.
                            commentEditText.getText().clear();
                            adapter.setComments(comments);
                        }
                        isLoading = false;
                    }

                    @Override public void onFailure(Call<CommentResponse> call, Throwable t) {
                        isLoading = false;
                    }
                });

    }

    /**
     * Records the long press first. After that, only comments whose uid matches the stored user's
     * uid, ignoring case, get the menu; any other comment gets nothing.
     */
    private void showCommentMenu(final CommentsAdapter.CommentViewHolder holder,
                                 final CommentData comment) {
        Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_long_click, R.string.label_comment);
        if (!comment.getUid().equalsIgnoreCase(RealmHelper.getInstance().getUser().getUid())) {
            return;
        }

        final ListPopupWindow popupMenu = new ListPopupWindow(CommentActivity.this);
        int rowLayoutID = R.layout.row_menu_comment;
        int textViewID = R.id.text;
        // Index 0 is edit and index 1 is delete; onItemClick branches on these positions, so their
        // order must match.
        String[] items = new String[]{"تعديل", "حذف"};
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(CommentActivity.this, rowLayoutID, textViewID, items);
        popupMenu.setAnchorView(holder.userName);
        popupMenu.setAdapter(adapter);
        // ListPopupWindow widths are in pixels, so the menu is 400 px wide on any screen density.
        popupMenu.setWidth(400);
        popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, final int position,
                                              long id) {
                //edit
                if (position == 0) {
                    popupMenu.dismiss();
                    showEditPopup(holder, comment);

                    Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_click, R.string.label_edit);
                } else if (position == 1) {
                    //delete
                    popupMenu.dismiss();
                    // Asks for confirmation first, and only onPositive sends the delete request,
                    // with the card id, comment id and cardInterest.
                    new ConfirmDialog(AppHelper.getCurrentActivity()) {
                        @Override
                        public void onPositive() {
                            String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();

                            ApiClient.getInstance().getApiInterface()
                                    .deleteComment(token, card.getCid(), comment.getCommentId(), card.getCardInterest())
                                    .enqueue(new NetworkCallback<Meta>() {
                                        @Override
                                        public void onSuccess(Response<Meta> response) {
                                            dismiss();

                                            Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_click, R.string.label_delete);
                                            // Removes the first element equal to comment from the
                                            // local list, with no refetch, so nextCursor and the
                                            // pages already loaded stay as they are.
                                            comments.remove(comment);
                                            // The qualified name is needed because the local
                                            // ArrayAdapter named adapter hides the field in this
                                            // scope.
                                            CommentActivity.this.adapter.setComments(comments);
                                        }

                                        @Override
                                        public void onError() {
                                            dismiss();
                                        }

                                        @Override
                                        public void onNetworkFailure() {
                                            dismiss();
                                        }
                                    });
                        }
                    }.showDialogWithText(DialogType.YES_NO, getString(R.string.deleteComment),
                            getString(R.string.areYouSure));
                }
            }
        });
        popupMenu.show();
    }

    /**
     * Opens a popup the size of the display, filled with the comment's text and the author's
     * image, and sends the edited text when the update button is pressed.
     */
    private void showEditPopup(final CommentsAdapter.CommentViewHolder holder, final CommentData comment) {
        View customView =
                LayoutInflater.from(CommentActivity.this).inflate(R.layout.popup_edit_view, null, false);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // The display size in pixels becomes the popup's width and height, so it covers the
        // screen.
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        //instantiate popup window
        final PopupWindow popupWindow = new PopupWindow(customView, width, height, true);

        //display the popup window
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_animation);
        // The anchor view only provides a window token. The popup sits at the bottom, raised by
        // 100 px.
        popupWindow.showAtLocation(holder.userName, Gravity.BOTTOM, 0, 100);
        final EditText text = customView.findViewById(R.id.commentEditText1);
        text.setText(comment.getBody());
        ImageView userImage = customView.findViewById(R.id.userImageView);
        // Loads the author image cropped to 100x100, showing the placeholder until it arrives.
        Glide.with(CommentActivity.this).load(comment.getUserImage())
                .placeholder(R.drawable.placeholder)
                .override(100, 100)
                .centerCrop()
                .into(userImage);

        customView.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        customView.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        customView.findViewById(R.id.updateButton).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Same empty-text rule as a new comment. The popup stays open so the text can be
                // fixed.
                if (text.getText().toString().trim().length() == 0) {
                    Toast.makeText(CommentActivity.this, "يرجى كتابة تعليق", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike posting, the update sends a plain map, with cardInterest turned into a
                // string by concatenation.
                HashMap<String, String> commentBody = new HashMap<>();
                commentBody.put("cardInterest", card.getCardInterest() + "");
                commentBody.put("comment", text.getText().toString());
                String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                ApiClient.getInstance().getApiInterface()
                        .updateComment(token, card.getCid(), comment.getCommentId(), commentBody)
                        .enqueue(new NetworkCallback<Meta>() {
                            @Override
                            public void onSuccess(Response<Meta> response) {
                                popupWindow.dismiss();
                                // The edited CommentData is updated in place and the adapter
                                // refreshed, so no refetch is needed to show the new text, and the
                                // cursor stays for the pages not loaded yet.
                                comment.setBody(text.getText().toString());
                                text.getText().clear();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError() {
                                // A server error closes the popup and leaves the comment
                                // unchanged. A network failure, handled below, keeps the popup
                                // open with a toast so the user can try again.
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onNetworkFailure() {
                                Toast.makeText(CommentActivity.this,
                                        getString(R.string.checkInternetConniction),
                                        Toast.LENGTH_SHORT).show();
                            }

                        });
            }
        });
    }

    /**
     * Called by the adapter on a long press and passes the row holder along, so the menu can be
     * anchored to that row.
     */
    @Override public void onCommentLongClick(CommentsAdapter.CommentViewHolder holder, CommentData comment) {
        showCommentMenu(holder, comment);
    }
}
