/*
 * Shows one comment thread, where a header holds the top-level comment's text and a paged list
 * holds its replies, and lets the signed-in user post a reply and edit or delete their own
 * comments. onCreate reads the intent extras and sends a signed-out user to the login screen.
 * Otherwise it binds the views and, only when the network is up, calls setupList, which builds the
 * adapter and scroll pager and fetches the header. onResume marks a notification as read when
 * needed and reloads the first page. Every request resolves the thread the same way: the opened
 * comment's parent id if it is non-empty, else its own id. The full reload and the scroll pager
 * share commentList, nextCursor and the loading flag.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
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
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import em.app.analytics.AnalyticsTracker;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import elnevik.com.R;
import elnevik.com.adapters.CommentsAdapter;
import elnevik.com.listeners.CommentLongClickListener;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.comment.CommentBody;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.model.response.comment.CommentResponse;
import elnevik.com.model.response.card.Pagination;
import elnevik.com.model.response.comment.SingleCommentResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.DialogType;
import elnevik.com.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to the adapter as the long-click listener, so long-pressing a row reaches
 * onCommentLongClick.
 */
public class CommentReplyActivity extends BaseActivity implements CommentLongClickListener {

    @BindView(R.id.parentCommentText)
    TextView parentCommentTV;

    @BindView(R.id.commentEditText)
    EditText commentEditText;

    @BindView(R.id.commentRecyclerView)
    RecyclerView commentRecyclerView;

    @BindView(R.id.offlineLayout)
    LinearLayout offlineLayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Value of the "from" extra; only "notification" makes onResume mark the reply notification as
     * read.
     */
    private String source;
    /**
     * True while a page or reload request is in flight; the scroll pager checks it so it never
     * starts a second page request on top of one.
     */
    private boolean loading;
    /**
     * Card id copied from the opened comment; used only by back navigation to reopen the card
     * page.
     */
    private String cardId;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list given to the adapter; loadComments swaps it for the list in each response, and
     * the pager appends to whichever list is current.
     */
    private ArrayList<CommentData> commentList;
    private CommentsAdapter commentAdapter;

    /**
     * The comment this screen was opened for, which may be a top-level comment or a reply; every
     * request derives its card and thread ids from it.
     */
    private CommentData comment;
    /**
     * Cursor for the next page from the last response; null or empty means there are no more
     * pages, so the pager stops.
     */
    private String nextCursor;
    /**
     * Forwarded to the card page on back navigation.
     */
    private boolean openedFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the login check, because the redirect forwards the opened comment to the
        // login screen.
        readIntentExtras();
        if (!UserAuthManager.getInstance().isUserLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra("OPEN_BY_COMMENT_REPLY", true)
                    .putExtra("CommentData", comment).setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The layout is never set on this path, so the bound view fields stay unset.
            finish();
        }else {
            setContentView(R.layout.activity_comment_reply);
            ButterKnife.bind(this);

            AnalyticsTracker.create(getApplicationContext(),
                    getString(R.string.elnevik_top_domain),
                    getString(R.string.elnevik_app_name),
                    CommentReplyActivity.class.getSimpleName(),
                    getString(R.string.EM_product_key), false).track();

            // When offline, only the offline layout is shown; the adapter, the pager and the
            // header request are never set up for this instance.
            if (!NetworkUtils.isNetworkAvailable()) {
                offlineLayout.setVisibility(View.VISIBLE);
            } else {
                offlineLayout.setVisibility(View.GONE);
                setupList();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mawdoo3App.getInstance().trackScreen("Comment Reply Screen");

        // Marks the reply notification for this thread as read for the current user; the response
        // is ignored whether it succeeds or fails.
        if (source != null && source.equals("notification")) {
            Map<String, String> map = new HashMap<>();
            map.put("type_key", "reply");
            map.put("type_value", comment.getParentId());
            map.put("target_value", RealmHelper.getInstance().getUser().getUid());
            map.put("target_key", "user");
            String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
            ApiClient.getInstance().getApiInterface().markNotificationAsRead(token, map).enqueue(new Callback<Meta>() {
                @Override
                public void onResponse(Call<Meta> call, Response<Meta> response) {
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                }

                @Override
                public void onFailure(Call<Meta> call, Throwable t) {
                }
            });
        }
        // Reloads the first page on every resume, so returning to the screen refreshes the thread;
        // null type and cursor request the first page.
        loadComments(null, null);

    }

    private void setupList() {
        commentList = new ArrayList<>();
        commentAdapter = new CommentsAdapter(commentList, this, this,true);
        commentRecyclerView.setAdapter(commentAdapter);
        layoutManager = new LinearLayoutManager(this);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setHasFixedSize(true);
        // A zero change duration makes rows update in place without the default cross-fade when
        // setComments refreshes them.
        commentRecyclerView.getItemAnimator().setChangeDuration(0);

        // Loads the next page of replies when the last item is reached
        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

              // Only downward scrolls can trigger paging; upward scrolls and layout passes with dy
              // 0 are ignored.
              if(dy > 0) {
                  // Fires when the last row is visible: with 10 loaded replies, position 9 must be
                  // on screen. The field is read on each scroll, so a list swapped in by
                  // loadComments is seen.
                  if(layoutManager.findLastVisibleItemPosition() == commentList.size() - 1) {
                      if(nextCursor == null || nextCursor.isEmpty()) {
                          return;
                      }
                      if(!loading) {
                          loading = true;
                          progress.setVisibility(View.VISIBLE);
                          String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                          // Replies hang off the top-level comment: use the parent id when the
                          // opened comment is itself a reply, else its own id. postReply,
                          // loadComments and loadParentComment apply the same rule.
                          String threadId = comment.getParentId() != null && !comment.getParentId().equals("")
                                  ? comment.getParentId() : comment.getCommentId();
                          // Requests the next 5 replies after nextCursor in the same thread that
                          // loadComments uses.
                          ApiClient.getInstance().getApiInterface().getSubComments(token, comment.getCardId(), threadId, 5, nextCursor, null, "full").enqueue(new Callback<CommentResponse>() {
                              @Override
                              public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                                      if (response.code() == HttpURLConnection.HTTP_OK) {
                                          ArrayList<CommentData> commentData = response.body().getData();
                                          Pagination pagination =  response.body().getPagination();
                                          if(pagination != null) {
                                              // A null next id also ends paging, through the
                                              // null-or-empty check above.
                                              nextCursor = pagination.getNextId();
                                          } else {
                                              nextCursor = "";
                                          }
                                          if(commentData != null) {
                                              // Appends to the current list and hands it to the
                                              // adapter again, so the new replies show after the
                                              // existing ones.
                                              commentList.addAll(commentData);
                                              progress.setVisibility(View.GONE);
                                              commentAdapter.setComments(commentList);
                                          }
                                      }else {
                                          BaseActivity.getMessageToast(AppHelper.getCurrentActivity(), getString(R.string.something_went_wrong)).show();
                                      }
                                      // Cleared on both success and error responses, so the next
                                      // scroll to the bottom can request again.
                                      loading = false;
                                      progress.setVisibility(View.GONE);
                              }

                              @Override
                              public void onFailure(Call<CommentResponse> call, Throwable t) {
                                  loading = false;
                                  progress.setVisibility(View.GONE);
                                  BaseActivity.getMessageToast(AppHelper.getCurrentActivity(), getString(R.string.something_went_wrong)).show();
                              }
                          });
                      }
                  }
              }

            }
        });


        loadParentComment();

    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        // The caller must pass the comment as a Serializable extra under "CommentData"; the card
        // id is read from it at once.
        comment = ((CommentData) intent.getSerializableExtra("CommentData"));
        openedFromNotification = intent.getBooleanExtra("OPEN_BY_NOTIFICATION", false);
        source = intent.getStringExtra("from");
        cardId = comment.getCardId();
    }


    @Override
    public void onBackPressed() {
        // A caller that sets "backToComment" expects a plain return to itself; any other entry
        // point, such as a notification, reopens the card page instead.
        if (getIntent().hasExtra("backToComment")) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, CardPageActivity.class);
            intent.putExtra("card_id", cardId);
            intent.putExtra("OPEN_BY_NOTIFICATION", openedFromNotification);
            startActivity(intent);
            // Finishing stops back from returning to this thread after the card page is opened.
            finish();
        }
    }

    @OnClick(R.id.backButton)
    public void back() {
        // Closes the soft keyboard before leaving so it does not stay over the next screen.
        AppHelper.getInstance().hideKeyboard(this);
        onBackPressed();
    }

    @OnClick(R.id.sendButton)
    public void sendComment() {
        postReply();
    }


    private void postReply() {
        Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_click, R.string.label_send_comment);
        if (NetworkUtils.isNetworkAvailable()) {
            // Text that is empty or only whitespace is rejected, but accepted text is sent
            // untrimmed.
            if (commentEditText.getText().toString().trim().length() != 0) {
                final CommentBody commentBody = new CommentBody();
                commentBody.setComment(commentEditText.getText().toString());
                // The input is cleared before the request; both failure paths below put the text
                // back so the user can retry.
                commentEditText.setText("");
                commentBody.setQuestionId(comment.getCardId());
                commentBody.setUserEmail(RealmHelper.getInstance().getUser().getEmail());
                commentBody.setUserId(RealmHelper.getInstance().getUser().getUid());
                commentBody.setUserName(RealmHelper.getInstance().getUser().getName());
                // A reply to a reply is attached to the top-level comment, which keeps the thread
                // one level deep.
                if(comment.getParentId() != null && !comment.getParentId().equals("")) {
                    commentBody.setParentId(comment.getParentId());
                } else {
                    commentBody.setParentId(comment.getCommentId());
                }
                String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                ApiClient.getInstance().getApiInterface().postComment(token, comment.getCardId(), "full", commentBody).enqueue(new Callback<CommentData>() {
                    @Override
                    public void onResponse(Call<CommentData> call, Response<CommentData> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // A successful post reloads the first page, which also drops any pages
                            // the pager had appended.
                            loadComments(null, null);
                        } else {
                            commentEditText.setText(commentBody.getComment());
                            Toast.makeText(CommentReplyActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentData> call, Throwable t) {
                        commentEditText.setText(commentBody.getComment());
                        Toast.makeText(CommentReplyActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.e("error", t.getLocalizedMessage());
                    }
                });
            } else {
                // Shown when the input is empty or only whitespace.
                Toast.makeText(this, "يرجى كتابة تعليق", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.checkInternetConniction), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Every caller shown passes null for both arguments, which asks for the first page with no
     * type filter.
     */
    private void loadComments(String type, String cursor) {
        // Set before the request so the scroll pager cannot fetch a page while the list is being
        // replaced.
        loading = true;
        String token="Bearer " + RealmHelper.getInstance().getToken().getToken();
        Call<CommentResponse> getCommentsCall;
        if(comment.getParentId() != null && !comment.getParentId().equals("")) {
            // A null page size leaves the page length to the server, unlike the pager's fixed 5.
            getCommentsCall = ApiClient.getInstance().getApiInterface().getSubComments(token, comment.getCardId(), comment.getParentId(), null, cursor, type, "full");
        } else {
            getCommentsCall = ApiClient.getInstance().getApiInterface().getSubComments(token, comment.getCardId(), comment.getCommentId(), null, cursor, type, "full");
        }
        getCommentsCall.enqueue(new NetworkCallback<CommentResponse>() {
            @Override
            public void onSuccess(Response<CommentResponse> response) {
                if (commentList != null) {
                    // Empties the old list before the field points to the new one.
                    commentList.clear();
                }
                // The field now refers to the response's list, so later pager appends go into it.
                commentList = response.body().getData();
                Pagination pagination =  response.body().getPagination();
                if(pagination != null) {
                    nextCursor = pagination.getNextId();
                } else {
                    nextCursor = "";
                }
                // The adapter is null when setupList was skipped because the device was offline at
                // creation.
                if (commentAdapter != null) {
                    commentAdapter.setComments(commentList);
                }
                loading = false;
            }

            @Override
            public void onError() {
                loading = false;
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onNetworkFailure() {
                Toast.makeText(CommentReplyActivity.this, getString(R.string.checkInternetConniction), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNotFound() {
                // A missing thread means the comment was deleted; the user is told and taken back
                // the same way as the back key.
                Toast.makeText(CommentReplyActivity.this, getString(R.string.comment_deleted), Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        });
    }



    /**
     * Called by the adapter with the pressed row's holder and comment.
     */
    @Override
    public void onCommentLongClick(CommentsAdapter.CommentViewHolder holder, CommentData comment) {
        showCommentMenu(holder, comment);
    }


    /**
     * The parameter comment is the row being edited; it shadows the field, so the field is reached
     * through CommentReplyActivity.this.
     */
    private void showEditDialog(final CommentsAdapter.CommentViewHolder holder, CommentData comment) {
        View editView = LayoutInflater.from(this).inflate(R.layout.popup_edit_view,
                null, false);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Sized to the full display and focusable, so the popup takes the keyboard and covers the
        // screen.
        final PopupWindow popupWindow = new PopupWindow(editView, size.x,
                size.y, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_animation);
        // The row's user-name view supplies the window token; the popup is placed at the bottom,
        // 100 pixels up.
        popupWindow.showAtLocation(holder.userName, Gravity.BOTTOM, 0, 100);


        // Pre-filled with the current body so the user edits rather than retypes.
        final EditText commentEditText1 = editView.findViewById(R.id.commentEditText1);
        commentEditText1.setText(comment.getBody());
        ImageView userImageView = editView.findViewById(R.id.userImageView);
        Glide.with(CommentReplyActivity.this).load(comment.getUserImage()).placeholder(R.drawable.placeholder).override(100, 100).centerCrop().into(userImageView);

        editView.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        editView.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        editView.findViewById(R.id.updateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (commentEditText1.getText().toString().trim().length() != 0) {
                    HashMap<String, String> body = new HashMap<>();
                    body.put("comment", commentEditText1.getText().toString());
                    String token = "Bearer " +  RealmHelper.getInstance().getToken().getToken();
                    // The card id comes from the opened comment and the comment id from the edited
                    // row, so any reply in the thread can be updated.
                    ApiClient.getInstance().getApiInterface().updateComment(token, CommentReplyActivity.this.comment.getCardId(), comment.getCommentId(), body).enqueue(new NetworkCallback<Meta>() {
                        @Override
                        public void onSuccess(Response<Meta> response) {
                            popupWindow.dismiss();
                            commentEditText1.getText().clear();
                            // Reloads the first page so the edited body appears.
                            loadComments(null, null);
                        }

                        @Override
                        public void onError() {
                            // On a server error the popup just closes and nothing is reloaded.
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onNetworkFailure() {
                            Toast.makeText(CommentReplyActivity.this, getString(R.string.checkInternetConniction), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Shown when the edited text is empty or only whitespace.
                    Toast.makeText(CommentReplyActivity.this, "يرجى كتابة تعليق", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showCommentMenu(final CommentsAdapter.CommentViewHolder holder, final CommentData comment) {
        Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_long_click, R.string.label_comment);
        // The menu is shown only for the user's own comments, matched by uid ignoring case; a long
        // press on anyone else's comment does nothing.
        if (comment.getUid().equalsIgnoreCase(RealmHelper.getInstance().getUser().getUid())) {
            final ListPopupWindow popupMenu = new ListPopupWindow(CommentReplyActivity.this);
            // Position 0 opens the edit popup and position 1 the delete confirmation, as handled
            // in onItemClick.
            String[] items = new String[]{"تعديل", "حذف"};
            ListAdapter popupAdapter = new ArrayAdapter<>(CommentReplyActivity.this, R.layout.row_menu_comment, R.id.text, items);
            popupMenu.setAnchorView(holder.userName);
            popupMenu.setAdapter(popupAdapter);
            // Width is in pixels.
            popupMenu.setWidth(400);
            popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            popupMenu.dismiss();
                            showEditDialog(holder, comment);
                            Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_click, R.string.label_edit);
                            break;

                        case 1:
                            popupMenu.dismiss();
                            // Deletion runs only when the user confirms in the yes/no dialog.
                            ConfirmDialog deleteDialog = new ConfirmDialog(AppHelper.getCurrentActivity()) {
                                @Override
                                public void onPositive() {
                                    String token="Bearer " + RealmHelper.getInstance().getToken().getToken();
                                    // As in the edit call, the card id comes from the opened
                                    // comment and the comment id from the pressed row.
                                    ApiClient.getInstance().getApiInterface().deleteComment(token, CommentReplyActivity.this.comment.getCardId(), comment.getCommentId(), null).enqueue(new NetworkCallback<Meta>() {
                                        @Override
                                        public void onSuccess(Response<Meta> response) {
                                            Mawdoo3App.getInstance().trackEvent(R.string.category_comment, R.string.action_click, R.string.label_delete);
                                            // Reloads the first page so the deleted reply
                                            // disappears.
                                            loadComments(null, null);
                                        }

                                        @Override
                                        public void onNetworkFailure() {
                                            Toast.makeText(CommentReplyActivity.this, getString(R.string.checkInternetConniction), Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }
                            };
                            deleteDialog.showDialogFromResIds(DialogType.YES_NO, R.string.deleteComment, R.string.areYouSure);
                            break;
                    }
                }
            });

            popupMenu.show();
        }
    }

    /**
     * Fills the header with the body of the thread's top-level comment, using the same thread rule
     * as the list requests.
     */
    private void loadParentComment() {
        String token="Bearer " + RealmHelper.getInstance().getToken().getToken();
        Call<SingleCommentResponse> getCommentDetailsCall;
        if(comment.getParentId() != null && !comment.getParentId().equals("")) {
            getCommentDetailsCall = ApiClient.getInstance().getApiInterface().getCommentDetails(token, comment.getCardId(), comment.getParentId(), "title");
        } else {
            getCommentDetailsCall = ApiClient.getInstance().getApiInterface().getCommentDetails(token, comment.getCardId(), comment.getCommentId(), "title");
        }
        getCommentDetailsCall.enqueue(new NetworkCallback<SingleCommentResponse>() {
            @Override
            public void onSuccess(Response<SingleCommentResponse> response) {
                parentCommentTV.setText(response.body().getData().getBody());
            }

            @Override
            public void onError() {
                // If the comment cannot be fetched, the header falls back to the generic comments
                // title.
                parentCommentTV.setText(R.string.commentsTitle);
            }

            @Override
            public void onNetworkFailure() {
                parentCommentTV.setText(R.string.commentsTitle);
            }
        });
    }
}
