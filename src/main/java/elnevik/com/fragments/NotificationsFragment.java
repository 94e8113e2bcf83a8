/*
 * Shows the signed-in user's notifications in a paged list and reacts to taps on them. When
 * online, onResume loads the first page; when offline, it clears the list and shows the
 * no-internet panel. loadNotifications fetches that page and also installs a scroll listener,
 * which requests the following page through the nextPageId cursor once the last row becomes
 * visible. The notifications list is shared with NotificationsAdapter and handed back to it
 * through setNotifications after each change. Requests use a bearer token and user id read from
 * RealmHelper, and the last-seen and mark-as-read calls ignore their outcome.
 */
package elnevik.com.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import em.app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elnevik.com.R;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.adapters.NotificationsAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.card.Pagination;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.model.response.notifications.NotificationData;
import elnevik.com.model.response.notifications.UserNotificationsResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AppHelper;
import elnevik.com.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsFragment extends BaseFragment implements NotificationsAdapter.NotificationClickListener {

    @BindView(R.id.noNotificationText)
    TextView noNotificationText;
    @BindView(R.id.no_internet)
    RelativeLayout noInternetLinearLayout;
    @BindView(R.id.notificationRecyclerView)
    RecyclerView notificationRecyclerView;
    @BindView(R.id.progress)
    AVLoadingIndicatorView progress;

    /**
     * Row data shown by the adapter. A first-page load replaces this reference with the response's
     * list, while later pages are appended to it.
     */
    private List<NotificationData> notifications = new ArrayList<>();
    private NotificationsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Cursor for the next page, taken from the response's pagination. A null or empty value stops
     * further page requests, and it is reset to null before each first-page load.
     */
    private String nextPageId;
    private boolean loadingMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen to AnalyticsTracker each time the fragment is created, before any
        // view exists.
        AnalyticsTracker.create(getActivity().getApplicationContext(), getString(R.string.elnevik_top_domain), getString(R.string.elnevik_app_name), NotificationsFragment.class.getSimpleName(), getString(R.string.EM_product_key), false).track();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_notifications, null);
        // Binding must come before the RecyclerView setup below, which reads the bound fields.
        ButterKnife.bind(this, v);
        // Sends the last-seen update each time the view is created; the response is not used.
        updateLastSeenNotification();
        layoutManager = new LinearLayoutManager(getActivity());
        notificationRecyclerView.setLayoutManager(layoutManager);
        notificationRecyclerView.setHasFixedSize(true);

        DividerItemDecoration lineItemDecoration = new DividerItemDecoration(notificationRecyclerView.getContext(), layoutManager.getOrientation());
        notificationRecyclerView.addItemDecoration(lineItemDecoration);

        // The adapter starts with the same list instance this fragment holds, which stays empty
        // until a load succeeds.
        adapter = new NotificationsAdapter(getActivity(), notifications);
        adapter.setListener(this);
        notificationRecyclerView.setAdapter(adapter);

        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        Intent myIntent = getActivity().getIntent();
        int fromWhere = myIntent.getIntExtra("COME_FROM", -1);
        // Each resume while online restarts from the first page: nextPageId is cleared so the
        // request carries no cursor.
        if (NetworkUtils.isNetworkAvailable()) {
            nextPageId = null;
            loadNotifications();
        } else {
            // Offline, the list is emptied and pushed to the adapter so stale rows disappear, and
            // the empty-list text is hidden so that only the no-internet panel shows.
            if (!notifications.isEmpty()) {
                notifications.clear();
            }
            adapter.setNotifications(notifications);
            noNotificationText.setVisibility(View.GONE);
            noInternetLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.backButton)
    public void back() {
        getActivity().onBackPressed();
    }

    private void updateLastSeenNotification() {
        // getUser() and getToken() are used directly, so a stored user and token must exist before
        // this runs.
        String userId = RealmHelper.getInstance().getUser().getUid();
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        Call<Meta> call = ApiClient.getInstance().getApiInterface().updateLastSeenNotificationID(token, userId);
        // All three callbacks are empty, so success and failure look the same to the user.
        call.enqueue(new NetworkCallback<Meta>() {
            @Override
            public void onSuccess(Response<Meta> response) {

            }

            @Override
            public void onNetworkFailure() {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void loadNotifications() {
        // The spinner is hidden by whichever first-page callback runs.
        progress.show();
        String append = "full";
        // Page size sent with both the first and the later requests, together with the fixed
        // append value "full".
        Integer limit = 15;

        // Loads more on downward scrolls when layoutManager.findLastVisibleItemPosition() equals the last loaded index. For
        // example, after 15 items this happens at 14.
        notificationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    if (layoutManager.findLastVisibleItemPosition() == notifications.size() - 1) {
                        // A missing or empty cursor means no further page is known, so scrolling
                        // to the end does nothing.
                        if (nextPageId == null || nextPageId.isEmpty())
                            return;
                        // loadingMore blocks a second page request while one is in flight. It is
                        // reset when the request ends.
                        if (!loadingMore) {
                            loadingMore = true;
                            String userId = RealmHelper.getInstance().getUser().getUid();
                            String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                            Call<UserNotificationsResponse> call = ApiClient.getInstance().getApiInterface().getUserNotifications(
                                    token, userId, limit, append, nextPageId, null);
                            call.enqueue(new NetworkCallback<UserNotificationsResponse>() {
                                @Override
                                public void onSuccess(Response<UserNotificationsResponse> response) {
                                    noInternetLinearLayout.setVisibility(View.GONE);
                                    // The new page is appended after the rows already shown, so
                                    // earlier rows keep their positions. Pagination, when present,
                                    // moves the cursor forward.
                                    List<NotificationData> newNotifications = response.body().getData();
                                    Pagination pagination = response.body().pagination;
                                    if (pagination != null)
                                        nextPageId = pagination.getNextId();
                                    notifications.addAll(newNotifications);
                                    adapter.setNotifications(notifications);
                                    loadingMore = false;
                                    progress.hide();
                                }

                                @Override
                                public void onNetworkFailure() {
                                    // On failure only the flag and the spinner are reset. The
                                    // cursor is unchanged, so the next scroll to the end asks for
                                    // the same page again.
                                    loadingMore = false;
                                    progress.hide();
                                }
                                @Override
                                public void onError() {
                                    loadingMore = false;
                                    progress.hide();
                                }
                            });
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The first-page request uses nextPageId as the caller left it, which is null after
        // onResume or reloadNotifications.
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String userId = RealmHelper.getInstance().getUser().getUid();
        Call<UserNotificationsResponse> call = ApiClient.getInstance().getApiInterface().getUserNotifications(
                token, userId, limit, append, nextPageId, null);

        call.enqueue(new NetworkCallback<UserNotificationsResponse>() {
            @Override
            public void onSuccess(Response<UserNotificationsResponse> response) {
                noInternetLinearLayout.setVisibility(View.GONE);
                // The old rows are cleared and the field then points at the response's list. From
                // here on the adapter and the scroll listener, which both read the field, work on
                // the new page.
                if (!notifications.isEmpty()) {
                    notifications.clear();
                }
                notifications = response.body().getData();
                Pagination pagination = response.body().pagination;
                if (pagination != null)
                    nextPageId = pagination.getNextId();
                adapter.setNotifications(notifications);
                // An empty first page shows the no-notifications text. For example, a response
                // with 0 items makes it VISIBLE, and one with 15 items hides it.
                if (notifications.size() == 0) {
                    noNotificationText.setVisibility(View.VISIBLE);
                } else {
                    noNotificationText.setVisibility(View.GONE);
                }
                progress.hide();
            }

            @Override
            public void onNetworkFailure() {
                // Failures only stop the spinner; the list, the no-internet panel and the empty
                // text keep their earlier state.
                progress.hide();
            }

            @Override
            public void onError() {
                progress.hide();
            }
        });

    }

    @Override
    public void onNotificationClick(NotificationData notification) {
        // Offline, nothing is sent and no screen opens; only a toast is shown.
        if (NetworkUtils.isNetworkAvailable()) {
                HashMap<String, Integer> hashMap = new HashMap<>();
                // Request body that marks the notification as seen with value 1. The reply is not
                // checked, so the tap goes on even if marking fails.
                hashMap.put("seen", 1);
                String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                Call<Meta> call = ApiClient.getInstance().getApiInterface().markNotificationAsRead(token,
                        notification.getNotificationId(), hashMap);
                call.enqueue(new NetworkCallback<Meta>() {
                    @Override
                    public void onSuccess(Response<Meta> response) {

                    }

                    @Override
                    public void onNetworkFailure() {

                    }

                    @Override
                    public void onError() {

                    }
                });

            // Only notifications of type "reply" open a screen, and any other or null type is just
            // marked read. The null check comes first so that equals is never called on null.
            if (notification.getType() != null && notification.getType().equals("reply")) {
                // A CommentData is built from the notification's ids and body and passed to
                // CommentReplyActivity under the "CommentData" key.
                CommentData comment = new CommentData();
                comment.setParentId(notification.getParentCcid());
                comment.setCardId(notification.getCid());
                comment.setCommentId(notification.getCcid());
                comment.setBody(notification.getBody());
                startActivity(new Intent(getActivity(), CommentReplyActivity.class)
                        .putExtra("CommentData", comment));
            }
        } else {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.checkInternetConniction), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unused")
    public void reloadNotifications(){
        AppHelper.getInstance().loadBlueKaiData("" , "" , "" , "");
        updateLastSeenNotification();
        nextPageId = null;
        notifications.clear();
        loadNotifications();
    }

}
