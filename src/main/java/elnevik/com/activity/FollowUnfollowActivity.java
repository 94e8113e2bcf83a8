/*
 * Shows the cards of one interest, chosen by the interestId extra, and lets a logged-in user
 * follow or unfollow it; a user who is not logged in is sent to LoginActivity with the same
 * extras. setupCardList loads a first page of 70 cards. When the user scrolls to the last card it
 * loads further pages of 10, using the nextPageId from each response. Each page's cards are
 * matched with stored votes, get one ad placeholder at index 1, and are saved to a per-interest
 * cache that is read back if the first request fails on the network. Follow and unfollow change
 * followedInterestIds and the stored interest state at once, and updateInterestRemote undoes that
 * if the server call fails.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import em.app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import elnevik.com.R;
import elnevik.com.adapters.CardActions;
import elnevik.com.adapters.CardsListAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.NotifyDownloadButton;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.card.CardsListResponse;
import elnevik.com.model.response.card.Pagination;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.CacheArticleBody;
import elnevik.com.util.CacheHelper;
import elnevik.com.util.GsonUtils;
import elnevik.com.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class FollowUnfollowActivity extends BaseActivity implements
        CardsListAdapter.CardActionListener,
        CardsListAdapter.AdProgressListener {

    /**
     * ButterKnife.bind fills these in onCreate through FollowUnfollowActivity_ViewBinding; they
     * stay null for a user who is not logged in, because binding is skipped on that path.
     */
    @BindView(R.id.Main_Root_LinearLayout)        RelativeLayout                        mainRootRelativeLayout;
    @BindView(R.id.main_relative_recyclerview)    RelativeLayout                        mainRecyclerView;
    @BindView(R.id.no_internet)                   RelativeLayout                        noInternetLinearLayout;
    @BindView(R.id.addToYourInterest)             TextView                              addToYourInterest;
    @BindView(R.id.interestTitle)                 TextView                              interestTitle;
    @BindView(R.id.followIcon)                    ImageView                             followIcon;
    @BindView(R.id.progress)                      ProgressBar                           progress;
    @BindView(R.id.singleInterestRecyclerView)    RecyclerView                   singleInterestRecyclerView;
    /**
     * Cards shown by the adapter, ad placeholders included. The first-page callbacks replace this
     * reference, so the adapter gets the new list through updateCards.
     */
    private ArrayList<CardData> cards = new ArrayList<>();
    /**
     * Id of the next page to request. An empty value means there is no further page, so scrolling
     * to the end does nothing. It stays empty until the first response sets it.
     */
    private String            nextPageId = "";
    private LinearLayoutManager               layoutManager;
    /**
     * True while a next-page request is in flight, so repeated scroll events send no second
     * request; each callback of that request sets it back to false.
     */
    private boolean                           isLoadingCards;
    private CardsListAdapter cardsAdapter;

    private PublisherAdRequest adRequest;
    private int              interestId;
    private String           interestName;
    private boolean          openByNotification;
    /**
     * Counts loaded pages starting from -1, so the first page shown makes it 0; insertAdCard uses
     * 0 to key the first ad at position 1.
     */
    private int pageIndex =-1;

    /**
     * Ids the user follows as held on this screen. They are saved through RealmHelper only after a
     * successful remote call, and they decide which action the follow button takes.
     */
    private List<Integer>     followedInterestIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the login check because both branches need interestId and
        // interestName; the logged-out branch passes them on to LoginActivity.
        readIntentExtras();
        if (UserAuthManager.getInstance().isUserLoggedIn()) {
            setContentView(R.layout.activity_follow_unfollow);
            ButterKnife.bind(this);
            AnalyticsTracker analyticsTracker = AnalyticsTracker.create(getApplicationContext(), getString(R.string.elnevik_top_domain), getString(R.string.elnevik_app_name), FollowUnfollowActivity.class.getSimpleName(), getString(R.string.EM_product_key), false);
            analyticsTracker.track();

            List<Integer> ids                          = RealmHelper.getInstance().getUser().getInterestIdsList();
                          // The ids go into a separate ArrayList, so follow and unfollow change
                          // only this list until updateInterestRemote saves it.
                          followedInterestIds = new ArrayList<>();
            for (int id : ids) {
                followedInterestIds.add(id);
            }

            if (followedInterestIds.contains(interestId))                      followIcon.setImageResource(R.drawable.ic_nike);
            else                                                               followIcon.setImageResource(R.drawable.ic_add);
            interestTitle.setText(RealmHelper.getInstance().getInterest(interestId).getName());

            // Without a network the cards are never requested, and the no-internet layout replaces
            // the root and list layouts; no cached cards are shown on this path.
            if (NetworkUtils.isNetworkAvailable()) setupCardList();
            else {
                mainRootRelativeLayout.setVisibility(View.GONE);
                mainRecyclerView      .setVisibility(View.GONE);
                noInternetLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // OPEN_BY_INTEREST and the interest extras go to LoginActivity. finish() then removes
            // this screen, whose layout was never set.
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra("OPEN_BY_INTEREST", true)
                    .putExtra("interestId", interestId)
                    .putExtra("interestName", interestName)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered in onResume and unregistered in onPause, so notifyDownloadImage runs only
        // while the screen is in front, and each resume registers once.
        EventBus.getDefault().register(this);

        Mawdoo3App.getInstance().trackScreen(getString(R.string.followAndUnfollowScreen) + " " + interestName);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // A screen opened from a notification goes to MainActivity on back rather than to the
        // previous screen in the task.
        if (openByNotification) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else super.onBackPressed();
    }

    private void readIntentExtras() {
        // interestId arrives as a String extra. Integer.parseInt throws NumberFormatException if
        // the extra is missing or not a number, and this happens before any layout is set.
        interestId = Integer.parseInt(getIntent().getStringExtra("interestId"));
        interestName = getIntent().getStringExtra("interestName");
        openByNotification = getIntent().getBooleanExtra("OPEN_BY_NOTIFICATION", false);

        // Without an interestName extra the name comes from the stored interest, so that interest
        // must exist in Realm.
        if (interestName == null)
            interestName = RealmHelper.getInstance().getInterest(interestId).getName();

        //Track InterestName
        AppHelper.getInstance().loadBlueKaiData("", interestName, "", "");
    }

    @OnClick(R.id.backButton) public void back() {
        onBackPressed();
    }

    /**
     * The action depends on the local list, not the icon: a followed id is unfollowed and any
     * other id is followed. Offline, nothing changes and only a toast is shown.
     */
    @OnClick(R.id.followButton) public void followButton() {
        if (NetworkUtils.isNetworkAvailable()) {
            if (followedInterestIds.contains(interestId)) {
                unfollowInterest(interestId);
                Mawdoo3App.getInstance().trackEvent(R.string.category_follow_and_unfollow, R.string.action_click, R.string.label_unfollow);
            } else {
                followInterest(interestId);
                Mawdoo3App.getInstance().trackEvent(R.string.category_follow_and_unfollow, R.string.action_click, R.string.label_follow);
            }
        } else {
            Toast.makeText(this, R.string.connect_to_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shown when an unfollow is refused. The custom layout is placed at the top centre, 250 pixels
     * down.
     */
    private void showCustomToast() {
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_custom_taoas, null, false);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 250);
        toast.show();
    }

    /**
     * Wires the adapter to cards and to this activity for card and ad callbacks, adds the scroll
     * listener for later pages, then requests the first 70 cards.
     */
    private void setupCardList() {
        layoutManager = new LinearLayoutManager(this);
        singleInterestRecyclerView.setLayoutManager(layoutManager);
        singleInterestRecyclerView.setHasFixedSize(true);
        singleInterestRecyclerView.setItemAnimator(new DefaultItemAnimator());
        cardsAdapter = new CardsListAdapter(this);
        cardsAdapter.setAdProgressListener(this);
        cardsAdapter.setCards(cards);
        cardsAdapter.setListener(this);
        singleInterestRecyclerView.setAdapter(cardsAdapter);

        singleInterestRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that brings the last card into view can ask for a page;
                // with 80 cards in the list, position 79 must be visible.
                if (dy > 0) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    if (lastVisibleItemPosition == cards.size() - 1) {
                        if (nextPageId.isEmpty()) {
                            // No more pages to paginate
                            return;
                        }

                        if (!isLoadingCards) {
                            isLoadingCards = true;
                            String bearerToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();

                            // Asks for 10 cards starting at nextPageId, against the 70 of the
                            // first request.
                            ApiClient.getInstance().getApiInterface()
                                    .getInterestCards(bearerToken, "interest", interestId, "full", 10, nextPageId, null, "none")
                                    .enqueue(new NetworkCallback<CardsListResponse>() {
                                        @Override
                                        public void onSuccess(Response<CardsListResponse> response) {
                                            ArrayList<CardData> newCardsList = response.body().getData();
                                            Pagination    pagination     = response.body().getPagination();

                                            if (pagination != null) nextPageId = pagination.getNextId();

                                            if (newCardsList != null) {

                                                // For each new card that has a stored vote, the
                                                // stored vote status and the server's up and down
                                                // counts go to updateCardVote; other cards are left
                                                // as received.
                                                for (int card = 0; card < newCardsList.size(); card++) {
                                                    VoteModel cardFromDatabase = RealmHelper.getInstance().getVote(newCardsList.get(card).getCid());
                                                    if (cardFromDatabase != null)
                                                        RealmHelper.getInstance().updateCardVote(newCardsList.get(card), cardFromDatabase.getVoteStatus(), newCardsList.get(card).getCountVoteUp(), newCardsList.get(card).getCountVoteDown());
                                                }

                                                // pageIndex is raised before insertAdCard, so a
                                                // later page is no longer 0 and its ad is keyed by
                                                // the list size.
                                                pageIndex++;
                                                // The ad goes into the new page before it is
                                                // appended, so it lands at the old size + 1 in
                                                // cards, the same key insertAdCard uses: with 71
                                                // items shown, the new ad sits at 72.
                                                insertAdCard(newCardsList);

                                                cards.addAll(newCardsList);
                                                // The cache holds every page, without the ad
                                                // placeholders, as the first page's does.
                                                ArrayList<CardData> cached = new ArrayList<>();
                                                for (CardData c : cards) if (!"adtype".equals(c.getCustomViewType())) cached.add(c);
                                                CacheHelper.saveToCache(getApplicationContext(), GsonUtils.createGson().toJson(cached), "follow_unfollow" + interestId);
                                                progress.setVisibility(View.GONE);
                                                cardsAdapter.updateCards(cards);
                                            }

                                            // Cleared even when the body has no data, so the next
                                            // scroll can try again.
                                            isLoadingCards = false;
                                        }

                                        @Override
                                        public void onError() {
                                            progress.setVisibility(View.GONE);
                                            isLoadingCards = false;
                                        }

                                        @Override
                                        public void onNetworkFailure() {
                                            progress.setVisibility(View.GONE);
                                            isLoadingCards = false;
                                        }
                                    });
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // First page: 70 cards and no page id. The nextPageId set here is what the scroll listener
        // uses to continue.
        final String bearer = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface()
                .getInterestCards(bearer, "interest", interestId, "full", 70, null, null, "none")
                .enqueue(new NetworkCallback<CardsListResponse>() {
                    @Override
                    public void onSuccess(Response<CardsListResponse> response) {
                        // The old list is emptied and then replaced by the response data, so the
                        // adapter sees the new cards only through updateCards below.
                        if (cards != null && cards.size() != 0)                             cards.clear();
                        Pagination pagination = response.body().getPagination();
                        if (pagination != null)                                         nextPageId = pagination.getNextId();
                        cards = response.body().getData();


                        // Saved before insertAdCard runs, so this cached list has no ad
                        // placeholder.
                        CacheHelper.saveToCache(getApplicationContext(), GsonUtils.createGson().toJson(cards), "follow_unfollow" + interestId);


                        for (int card = 0; card < cards.size(); card++) {
                            VoteModel cardFromDatabase = RealmHelper.getInstance().getVote(cards.get(card).getCid());
                            if (cardFromDatabase != null) {
                                RealmHelper.getInstance().updateCardVote(cards.get(card), cardFromDatabase.getVoteStatus(), cards.get(card).getCountVoteUp(), cards.get(card).getCountVoteDown());
                            }
                        }

                        // Goes from -1 to 0 on the first page, which makes insertAdCard key the ad
                        // at 1.
                        pageIndex++;

                        insertAdCard(cards);
                        progress.setVisibility(View.GONE);
                        cardsAdapter.updateCards(cards);
                    }

                    @Override
                    public void onError() {
                        // A server error, unlike a network failure, reads no cache and leaves the
                        // list as it was.
                        progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNetworkFailure() {

                        progress.setVisibility(View.GONE);
                        // The cache key includes the interest id, so each interest falls back only
                        // to its own saved cards; a null or empty parse result leaves the list
                        // unchanged.
                        String cache = CacheHelper.readFromCache(getApplicationContext(), "follow_unfollow"+interestId );
                        ArrayList<CardData> cacheList = GsonUtils.parseCardList(cache);
                        if (cacheList != null && cacheList.size() > 0){
                            cards = cacheList;
                            // Counted as the first page shown, as onSuccess does, so the ad is keyed
                            // at its index 1.
                            pageIndex++;
                            insertAdCard(cards);
                            cardsAdapter.updateCards(cards);
                        }

                    }
                });

    }

    /**
     * Puts one ad placeholder at index 1 of the given list when the list holds at least one card.
     * It also stores a new PublisherAdView in the adapter's adViews, keyed by the position that
     * placeholder will have in the field cards. The first page uses key 1 (pageIndex 0 gives 0 *
     * 70 + 1). Later pages use the field's current size + 1, because their list is appended after
     * this call. An empty list gets no ad.
     */
    public void insertAdCard(ArrayList<CardData> cards) {
        // The loop acts only at i == 1, which requires size >= 1. The insert grows the size, but i
        // is already past 1, so just one placeholder is added.
        for (int i = 0; i <= cards.size(); i++) {
            if (i == 1) {
                CardData newCard = new CardData();
                newCard.setCustomViewType("adtype");
                // The ad view is built with the activity AppHelper reports as current and waits in
                // adViews until loadAdIntoCard fetches it by position.
                PublisherAdView publisherAdView = new PublisherAdView(AppHelper.getCurrentActivity());
                publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID);
                publisherAdView.setAdUnitId(getString(R.string.unit_id));
                if (pageIndex == 0) cardsAdapter.adViews.put(pageIndex * 70 + 1, publisherAdView);
                else                cardsAdapter.adViews.put(this.cards.size() + 1, publisherAdView);
                cards.add(1,newCard);
            }
        }
    }

    /**
     * Changes the stored state and the local list before the server answers; following twice adds
     * no second id.
     */
    private void followInterest(int interestId) {
        RealmHelper.getInstance().updateInterestState(interestId, true);
        if (!followedInterestIds.contains(interestId)) followedInterestIds.add(interestId);
        updateInterestRemote(interestId, "add");
        Mawdoo3App.interestsChanged = true;
    }

    /**
     * Refused when fewer than six interests are followed, so the user always keeps at least five.
     * With 6 followed this unfollows down to 5; with 5 it only shows the custom toast. Nothing
     * happens when no user is stored.
     */
    private void unfollowInterest(int interestId) {
        if (RealmHelper.getInstance().getUser() != null) {
            int interestSize = followedInterestIds.size();
            if (interestSize >= 6) {
                RealmHelper.getInstance().updateInterestState(interestId, false);
                if (followedInterestIds.contains(interestId)) {
                    // The position is looked up with indexOf because passing the int id to remove
                    // would treat it as a position, not a value.
                    int index = followedInterestIds.indexOf(interestId);
                    followedInterestIds.remove(index);
                }
                updateInterestRemote(interestId, "delete");
                Mawdoo3App.interestsChanged = true;
            } else {
                showCustomToast();
            }
        }
    }

    /**
     * The action is matched case-insensitively against "add" and "delete"; any other value sends
     * nothing. The icon, toast and stored ids change only on success; a failure undoes the change
     * that follow or unfollow made to the local list and the interest's state.
     */
    public void updateInterestRemote(int interestId, String action) {
        // The token and uid are read once and captured by the callbacks; uid is passed again to
        // saveInterestIds on success.
        String token = RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        if (action.equalsIgnoreCase("add")) {
            ApiClient.getInstance().getApiInterface().addSingleInterest("Bearer " + token, uid, interestId)
                    .enqueue(new NetworkCallback<Meta>() {
                        @Override
                        public void onSuccess(Response<Meta> response) {
                            followIcon.setImageResource(R.drawable.ic_nike);

                            Toast.makeText(FollowUnfollowActivity.this, R.string.added, Toast.LENGTH_SHORT).show();
                            // Saves the whole local list, which already holds the id added by
                            // followInterest.
                            RealmHelper.getInstance().saveInterestIds(uid, followedInterestIds);
                            Mawdoo3App.interestsChanged = true;
                        }

                        @Override
                        public void onError() {
                            RealmHelper.getInstance().updateInterestState(interestId, false);
                            // Integer.valueOf makes this remove by value; a plain int would remove
                            // by position.
                            followedInterestIds.remove(Integer.valueOf(interestId));
                        }

                        @Override
                        public void onNetworkFailure() {
                            // Runs the same rollback as a server error, then shows a connection
                            // toast.
                            onError();
                            Toast.makeText(FollowUnfollowActivity.this, R.string.checkInternetConniction, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (action.equalsIgnoreCase("delete")) {
            ApiClient.getInstance().getApiInterface().deleteSingleInterest("Bearer " + token, uid, interestId)
                    .enqueue(new NetworkCallback<Meta>() {
                        @Override
                        public void onSuccess(Response<Meta> response) {
                            followIcon.setImageResource(R.drawable.ic_add);

                            Toast.makeText(FollowUnfollowActivity.this, R.string.deleted, Toast.LENGTH_SHORT).show();
                            // Saves the list that unfollowInterest already shortened.
                            RealmHelper.getInstance().saveInterestIds(uid, followedInterestIds);
                            Mawdoo3App.interestsChanged = true;
                        }

                        @Override
                        public void onError() {
                            RealmHelper.getInstance().updateInterestState(interestId, true);
                            // The contains check keeps the rollback from adding the id twice.
                            if (!followedInterestIds.contains(interestId)) followedInterestIds.add(interestId);
                        }

                        @Override
                        public void onNetworkFailure() {
                            onError();
                            Toast.makeText(FollowUnfollowActivity.this, R.string.checkInternetConniction, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onCardClicked(int position) {
        // position comes from the adapter, so it indexes cards with ad placeholders included.
        startActivity(new Intent(this, CardPageActivity.class).putExtra("card_id", cards.get(position).getCid()));
    }

    @Override
    public void onVoteUpClicked(int position, ImageView voteupIcon, ImageView votedownIcon, TextView voteupCount, TextView votedownCount) {
        // 1 marks an up vote; onVoteDownClicked passes 0 for the same call.
        CardActions.getInstance().onVoteClicked(this, voteupIcon, votedownIcon, cards.get(position), 1, voteupCount, votedownCount);
    }

    @Override
    public void onVoteDownClicked(int position, ImageView voteupIcon, ImageView votedownIcon, TextView voteupCount, TextView votedownCount) {
        CardActions.getInstance().onVoteClicked(this, voteupIcon, votedownIcon, cards.get(position), 0, voteupCount, votedownCount);
    }

    @Override
    public void onCommentClicked(int position) {
        // Stops here when redirectIfAnonymous returns true; otherwise the whole card is passed to
        // CommentActivity.
        if (AppHelper.getInstance().redirectIfAnonymous()) {
            return;
        }
        startActivity(new Intent(this, CommentActivity.class).putExtra("card", cards.get(position)));
    }

    @Override
    public void onSaveClicked(int position, ImageView bookmarkIcon) {
        CardActions.getInstance().toggleBookmark(this, cards.get(position), bookmarkIcon);
    }

    @Override
    public void onShareClicked(int position) {
        CardActions.getInstance().shareCard(this, cards.get(position));
    }

    @Override
    public void onDownloadClicked(int position) {
        // Works as a toggle. A card with an offline copy has that copy deleted and the list
        // redrawn; otherwise the CacheArticleBody service is started with the card.
        if (RealmHelper.getInstance().getOfflineCard(cards.get(position).getCid()) != null) {
            RealmHelper.getInstance().deleteOfflineCard(cards.get(position).getCid());
            cardsAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(this, CacheArticleBody.class);
                   intent.putExtra("card", cards.get(position));
            startService(intent);
        }
    }

    @Override
    public void onAdProgress(int position, ProgressBar loadingBar) {
        // Only a card not yet marked as loaded gets the spinner and a load request.
        if (cards.get(position).isAdIsLoaded() == false) {
            loadingBar.setVisibility(View.VISIBLE);
            loadAdIntoCard(position, loadingBar);
        }
    }

    private void loadAdIntoCard(final int position, final ProgressBar progressBar) {
        if (cards.get(position).getCustomViewType().equals("adtype")) {
            // The ad view is looked up by list position, the key insertAdCard chose when it made
            // the placeholder.
            final PublisherAdView publisherAdView = cardsAdapter.adViews.get(position);

            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    progressBar.setVisibility(View.GONE);
                    cards.get(position).setAdIsLoaded(true);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    progressBar.setVisibility(View.GONE);
                }
            });

            // Targeting has three parts. Age is a range from the user's birth year, and topic is
            // the interest's name. Gender becomes "Male" for the one stored value compared here,
            // "" for an empty value and "Female" for any other.
            adRequest = new PublisherAdRequest.Builder()
                    .addCustomTargeting("age", AppHelper.getInstance().getAgeRange(RealmHelper.getInstance().getUser().getYob()))
                    .addCustomTargeting("topic", RealmHelper.getInstance().getInterest(interestId).getName())
                    .addCustomTargeting("gender", RealmHelper.getInstance().getUser().getGender().equals("ذكر") ? "Male" : (RealmHelper.getInstance().getUser().getGender().equals("") ? "" : "Female"))
                    .build();
            publisherAdView.loadAd(adRequest);
            // Marked loaded as soon as the request is sent, so onAdProgress starts no further
            // request for this card, whatever the outcome.
            cards.get(position).setAdIsLoaded(true);
        }
    }

    // Refreshes the card list when a download state event is posted.
    @Subscribe
    public void notifyDownloadImage(NotifyDownloadButton downloadButton) {
        cardsAdapter.notifyDataSetChanged();
    }
}
