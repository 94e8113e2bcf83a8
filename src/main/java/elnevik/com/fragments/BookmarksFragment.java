/*
 * Shows the signed-in user's bookmarked cards in a paged list and handles the card actions that
 * CardsListAdapter reports. onResume, or refresh, loads the first page of ten when the device is
 * connected. Scrolling down to the last row then requests the next page with the nextPageId
 * cursor, and loadingMore limits that to one request at a time. Each page's JSON is saved under
 * "bookmarkCache", locally stored votes are applied to incoming cards, and a failed paging request
 * falls back to the cached cards. The fragment registers with EventBus in onCreate and unregisters
 * in onDestroyView, and it redraws rows on NotifyDownloadButton events.
 */
package elnevik.com.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import em.app.analytics.AnalyticsTracker;

import java.util.ArrayList;

import elnevik.com.R;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentActivity;
import elnevik.com.adapters.CardActions;
import elnevik.com.adapters.CardsListAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.NotifyDownloadButton;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.card.CardsListResponse;
import elnevik.com.model.response.card.Pagination;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AppHelper;
import elnevik.com.util.CacheArticleBody;
import elnevik.com.util.CacheHelper;
import elnevik.com.util.GsonUtils;
import elnevik.com.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class BookmarksFragment extends BaseFragment implements CardsListAdapter.CardActionListener {

    @BindView(R.id.bookmarkRecyclerView)
    RecyclerView bookmarkRecyclerView;
    @BindView(R.id.noBookmarkQuestions)
    TextView noBookmarkQuestions;
    @BindView(R.id.progress)
    AVLoadingIndicatorView loading;
    @BindView(R.id.no_internet)
    RelativeLayout noInternetLinearLayout;
    private CardsListAdapter cardsAdapter;
    /**
     * The list shown by cardsAdapter. Loads replace or extend it, and showCards hands the adapter
     * the current reference after a replacement.
     */
    private ArrayList<CardData> cards;
    private LinearLayoutManager layoutManager;
    private boolean loadingMore;
    /**
     * Cursor for the next page, taken from the response's pagination. A null or empty value makes
     * the scroll listener stop requesting more.
     */
    private String nextPageId = "";

    public BookmarksFragment() {
        cards = new ArrayList<>();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets notifyDownloadImage receive NotifyDownloadButton events; it is paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Reports one view of this screen, named by the class's simple name.
        AnalyticsTracker.create(
                getActivity().getApplicationContext(),
                getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name),
                BookmarksFragment.class.getSimpleName(),
                getString(R.string.EM_product_key),
                false
        ).track();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View bookmarkView = inflater.inflate(R.layout.fragment_bookmarks, null);
        ButterKnife.bind(this, bookmarkView);

        // Kept in a field because the scroll listener asks it for the last visible position.
        layoutManager = new LinearLayoutManager(getActivity());
        bookmarkRecyclerView.setLayoutManager(layoutManager);
        bookmarkRecyclerView.setHasFixedSize(true);
        // The adapter gets the same list object as the field, so in-place changes to cards appear
        // after a notify call.
        cardsAdapter = new CardsListAdapter(getActivity());
        cardsAdapter.setCards(cards);
        cardsAdapter.setListener(this);
        bookmarkRecyclerView.setAdapter(cardsAdapter);
        return bookmarkView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while connected. When offline, it empties the list and shows the
        // no-internet view instead.
        if (NetworkUtils.isConnected()) {
            loadBookmarks();
        } else {
            if (cards != null) {
                cards.clear();
                cardsAdapter.notifyDataSetChanged();
            }
            noInternetLinearLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.backButton)
    public void back() {
        getActivity().onBackPressed();
    }


    /**
     * Points both the field and the adapter at the given list. The empty-bookmarks message shows
     * only when that list has no cards.
     */
    private void showCards(ArrayList<CardData> cards) {
        BookmarksFragment.this.cards = cards;
        cardsAdapter.setCards(BookmarksFragment.this.cards);
        cardsAdapter.notifyDataSetChanged();
        loading.show();
        noBookmarkQuestions.setVisibility((BookmarksFragment.this.cards.size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCardClicked(int position) {
        startActivity(new Intent(getActivity(), CardPageActivity.class)
                .putExtra("card_id", cards.get(position).getCid())
        );
    }

    @Override
    public void onVoteUpClicked(int position, ImageView upImage, ImageView downImage, TextView upCount, TextView downCount) {
        // 1 marks an up vote for CardActions.onVoteClicked, and the down-vote handler below passes
        // 0.
        CardActions.getInstance().onVoteClicked(getActivity(), upImage, downImage, this.cards.get(position), 1, upCount, downCount);
    }

    @Override
    public void onVoteDownClicked(int position, ImageView upImage, ImageView downImage, TextView upCount, TextView downCount) {
        CardActions.getInstance().onVoteClicked(getActivity(), upImage, downImage, this.cards.get(position), 0, upCount, downCount);
    }

    @Override
    public void onCommentClicked(int position) {
        startActivity(new Intent(getActivity(), CommentActivity.class)
                .putExtra("card", this.cards.get(position))
        );
    }

    @Override
    public void onSaveClicked(int position, ImageView bookMarkStatus) {
        // After the bookmark is toggled, the card is removed from the list at once, and only its
        // row is animated out, with no reload.
        CardActions.getInstance().toggleBookmark(getActivity(), cards.get(position), bookMarkStatus);
        cards.remove(position);
        cardsAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onShareClicked(int position) {
        CardActions.getInstance().shareCard(getActivity(), cards.get(position));
    }

    @Override
    public void onDownloadClicked(int position) {
        // Stops when redirectIfAnonymous returns true. Otherwise, a card already stored offline is
        // deleted and all rows are redrawn, and a card not yet stored is handed to the
        // CacheArticleBody service.
        if (AppHelper.getInstance().redirectIfAnonymous())
            return;

        //Action for Card Offline
        if (RealmHelper.getInstance().getOfflineCard(cards.get(position).getCid()) != null) {

            RealmHelper.getInstance().deleteOfflineCard(cards.get(position).getCid());
            cardsAdapter.notifyDataSetChanged();

        } else {

            // Start caching offline mode
            Intent intent = new Intent(getActivity(), CacheArticleBody.class);
            intent.putExtra("card", cards.get(position));
            getActivity().startService(intent);
        }
    }

    /**
     * Called for each posted NotifyDownloadButton event; it redraws every row.
     */
    @Subscribe
    public void notifyDownloadImage(NotifyDownloadButton notifyDownloadButton) {

        cardsAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a scroll listener for later pages, then requests the first page of ten bookmarks with
     * no cursor. Both requests need a stored token and user in RealmHelper, and the token is sent
     * as "Bearer " followed by its value.
     */
    private void loadBookmarks() {

        bookmarkRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // Fires only while scrolling down with the last card visible. With 10 cards,
                    // last visible position 9 equals 10 - 1, so the next page is requested.
                    if (layoutManager.findLastVisibleItemPosition() == cards.size() - 1) {
                        if (nextPageId == null || nextPageId.isEmpty()) return;
                        // loadingMore keeps at most one page request in flight. It is cleared when
                        // the request ends.
                        if (!loadingMore) {
                            loadingMore = true;

                            String loggedInToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                            String loggedInUserId = RealmHelper.getInstance().getUser().getUid();

                            ApiClient.getInstance().getApiInterface().getPagingBookmarks(loggedInToken, loggedInUserId, 10, "full", nextPageId)
                                    .enqueue(new NetworkCallback<CardsListResponse>() {
                                        @Override
                                        public void onSuccess(Response<CardsListResponse> response) {
                                            ArrayList<CardData> newCards = response.body().getData();
                                            Pagination pagination = response.body().getPagination();

                                            // The fragment may be gone by now, so the cache is
                                            // reached through the current activity.
                                            CacheHelper.saveToCache(
                                                    AppHelper.getCurrentActivity(),
                                                    GsonUtils.createGson().toJson(newCards),
                                                    "bookmarkCache"
                                            );

                                            // When the response has no pagination block,
                                            // nextPageId keeps its old value.
                                            if (pagination != null) {
                                                nextPageId = pagination.getNextId();
                                            }

                                            if (newCards != null) {
                                                for (int i = 0; i < newCards.size(); i++) {
                                                    // Each card with a locally stored vote goes through
                                                    // updateCardVote, with the stored status and the
                                                    // server's counts, before it is displayed.
                                                    VoteModel vote = RealmHelper.getInstance().getVote(newCards.get(i).getCid());
                                                    if (vote != null) {
                                                        RealmHelper.getInstance().updateCardVote(newCards.get(i), vote.getVoteStatus(), newCards.get(i).getCountVoteUp(), newCards.get(i).getCountVoteDown());
                                                    }
                                                }

                                                // New cards are appended to the list already shown,
                                                // not swapped in. The flag below is reset whether or
                                                // not data came back.
                                                cards.addAll(newCards);
                                                loading.hide();
                                                cardsAdapter.updateCards(cards);
                                            }
                                            loadingMore = false;
                                        }

                                        @Override
                                        public void onError() {
                                            loadingMore = false;
                                            // Clears the shown list first, then shows the cached
                                            // cards if the cache parses. The local cards here is
                                            // the parsed list, not the field, until showCards
                                            // assigns it.
                                            cards.clear();
                                            cardsAdapter.notifyDataSetChanged();
                                            String cachedData = CacheHelper.readFromCache(AppHelper.getCurrentActivity(), "bookmarkCache");
                                            ArrayList<CardData> cards = GsonUtils.parseCardList(cachedData);
                                            if (cards != null) {
                                                showCards(cards);
                                            }
                                            loading.hide();
                                        }

                                        @Override
                                        public void onNetworkFailure() {
                                            // Only clears the flag, so the next scroll to the
                                            // bottom tries again.
                                            loadingMore = false;
                                        }
                                    });
                        }

                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Hides the empty message during the load; showCards or onError sets it again.
        noBookmarkQuestions.setVisibility(View.GONE);

        loading.show();

        String loggedInToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String loggedInUserId = RealmHelper.getInstance().getUser().getUid();

        ApiClient.getInstance().getApiInterface().getPagingBookmarks(loggedInToken, loggedInUserId, 10, "full", null)
                .enqueue(new NetworkCallback<CardsListResponse>() {

                    @Override
                    public void onSuccess(Response<CardsListResponse> response) {
                        // A successful first page hides the no-internet view. The old list is
                        // cleared before the field is pointed at the response data.
                        noInternetLinearLayout.setVisibility(View.GONE);
                        if (cards != null) {
                            cards.clear();
                        }
                        Pagination pagination = response.body().getPagination();
                        if (pagination != null) {
                            nextPageId = pagination.getNextId();
                        }
                        // From here on, the field holds the response's list, which showCards also
                        // gives to the adapter.
                        cards = response.body().getData();

                        CacheHelper.saveToCache(
                                AppHelper.getCurrentActivity(),
                                GsonUtils.createGson().toJson(cards),
                                "bookmarkCache"
                        );

                        // Applies the same local vote update as for later pages.
                        for (int i = 0; i < cards.size(); i++) {
                            VoteModel vote = RealmHelper.getInstance().getVote(cards.get(i).getCid());
                            if (vote != null) {
                                RealmHelper.getInstance().updateCardVote(cards.get(i), vote.getVoteStatus(), cards.get(i).getCountVoteUp(), cards.get(i).getCountVoteDown());
                            }
                        }

                        showCards(cards);
                        loading.hide();
                    }

                    @Override
                    public void onError() {
                        loading.hide();
                        cards.clear();
                        cardsAdapter.notifyDataSetChanged();

                        // The list was just cleared, so this always shows the empty-bookmarks
                        // message.
                        noBookmarkQuestions.setVisibility((cards.size() > 0) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNetworkFailure() {
                        // Leaves whatever cards are already on screen.
                        loading.hide();
                    }
                });
    }

    /**
     * Follows the same connectivity branches as onResume, but empties the cards before a connected
     * reload.
     */
    public void refresh() {
        AppHelper.getInstance().loadBlueKaiData("", "", "", "");
        //check Internet
        if (NetworkUtils.isConnected()) {
            cards.clear();
            loadBookmarks();
        } else {
            if (cards != null) {
                cards.clear();
                cardsAdapter.notifyDataSetChanged();
            }
            noInternetLinearLayout.setVisibility(View.VISIBLE);
        }
    }
}
