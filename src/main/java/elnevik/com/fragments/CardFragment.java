/*
 * Shows a scrolling feed of cards for one interest, whose id is read from the "interest" argument.
 * When the page becomes visible, fetchInterestCards downloads cards, sorts them into four
 * engagement buckets and then calls loadCards. loadCards fetches the main list and puts up to one
 * bucket card per level at its front. showCards then inserts ad placeholders and hands the list to
 * the adapter. While the page is visible and resumed, a timer polls for cards newer than the first
 * one shown and reveals the new-question button when any arrive. Adapter callbacks pass positions
 * that index straight into the same cards list, ad placeholders included.
 */
package elnevik.com.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import elnevik.com.R;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentActivity;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.adapters.CardActions;
import elnevik.com.adapters.CardsListAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.GoToInterestTop;
import elnevik.com.model.NotifyDownloadButton;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.card.CardsListResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AnalyticsTracker;
import elnevik.com.util.AppHelper;
import elnevik.com.util.CacheArticleBody;
import elnevik.com.util.CacheHelper;
import elnevik.com.util.GsonUtils;
import elnevik.com.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives card actions and ad-row binding requests from CardsListAdapter, and resolves every
 * position it gets against the cards field.
 */
public class CardFragment extends Fragment implements CardsListAdapter.CardActionListener, CardsListAdapter.AdProgressListener {

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;
    @BindView(R.id.progress)
    AVLoadingIndicatorView progress;
    @BindView(R.id.readMoreButton)
    RelativeLayout readMoreButton;
    @BindView(R.id.newQuestionButton)
    RelativeLayout newQuestionButton;
    @BindView(R.id.no_internet)
    RelativeLayout noInternetLinearLayout;
    /**
     * List shared with the adapter through setCards. Full loads replace it, and insertAds then
     * adds ad placeholders to it in place, so adapter positions and indexes into this list stay
     * equal.
     */
    private ArrayList<CardData> cards = new ArrayList<>();
    /**
     * Filled by polling. Only whether it is non-empty is used, to show the new-question button;
     * its cards are never merged into the feed.
     */
    private ArrayList<CardData> moreCards = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * These three scroll metrics are recomputed in onScrolled and showCards to test whether the
     * end of the list is on screen.
     */
    private int totalItemCount;
    private int visibleItemCount;
    private int firstVisibleItem;
    private CardsListAdapter adapter;
    /**
     * Polling state. The timer fires on its own background thread, and the handler brings the
     * refresh runnable back to the thread that called startTimers. All three are rebuilt together
     * and cleared together.
     */
    private Timer timer;
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Read once per view creation from preferences, defaulting to 0. It is the count for every
     * full load of the list.
     */
    private int interestCardsCount;
    private PublisherAdRequest adRequest;
    private HashMap<String, String> eventParams;

    /**
     * Stores the id under "interest". Every other method reads it back with
     * getArguments().getInt("interest"), so the fragment must be built through this factory;
     * otherwise getArguments() is null.
     */
    public static CardFragment newInstance(int interestId) {
        CardFragment cardFragment = new CardFragment();
        Bundle args = new Bundle();
        args.putInt("interest", interestId);
        cardFragment.setArguments(args);
        return cardFragment;
    }

    /**
     * Binds views, builds the adapter over the shared cards list, and installs the scroll and
     * pull-to-refresh listeners. It fetches no cards; loading starts from setUserVisibleHint.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_card, container, false);
        ButterKnife.bind(this, rootView);

        interestCardsCount = Mawdoo3App.getInstance().getPreferences().getInt("interest_cards_count", 0);


        // Reports this screen to an analytics tracker each time the view is created.
        em.app.analytics.AnalyticsTracker.create(getActivity(),getString(R.string.elnevik_top_domain)
                ,getString(R.string.elnevik_app_name),CardFragment.class.getSimpleName(),getString(R.string.EM_product_key),false).track();
        layoutManager = new LinearLayoutManager(getActivity());
        cardRecyclerView.setLayoutManager(layoutManager);
        // setting some performance values
        cardRecyclerView.setHasFixedSize(true);
        // setting the item animator duration to zero
        cardRecyclerView.getItemAnimator().setChangeDuration(0L);
        // Stays hidden until a poll finds newer cards.
        newQuestionButton.setVisibility(View.GONE);

        // setCards hands over the same list object as the cards field, so in-place changes from
        // insertAds reach the adapter before notifyDataSetChanged.
        adapter = new CardsListAdapter(getActivity(), AppHelper.getCurrentActivity().getString(R.string.topic_page));
        adapter.setCards(cards);
        adapter.setListener(this);
        adapter.setAdProgressListener(this);
        cardRecyclerView.setAdapter(adapter);
        cardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Scrolling down shows the read-more button once the last adapter item is on
                // screen. For example, with 25 items it appears when position 24 is the last
                // visible one.
                if (dy > 0) {
                    Log.e("last item", "" + layoutManager.findLastVisibleItemPosition());
                    if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        readMoreButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any dy of 0 or less counts as scrolling up. The button hides again when the
                    // second-last item becomes the last visible one. The preference key is the
                    // interest id as a string, the same key newQuestionButton() and the
                    // end-of-list check below write.
                    if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 2) {
                        readMoreButton.setVisibility(View.GONE);
                    }
                    int count = Mawdoo3App.getInstance().getPreferences().getInt("" + getArguments().getInt("interest"), 0);
                    if (count != adapter.getItemCount()) {
                        newQuestionButton.setVisibility(View.GONE);
                    }
                }

                // End-of-list test: with first visible 20, 5 children and 25 items, 20 + 5 >= 25,
                // so the button hides and the current count is stored as seen for this interest.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                totalItemCount = layoutManager.getItemCount();
                visibleItemCount = layoutManager.getChildCount();
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    newQuestionButton.setVisibility(View.GONE);
                    Mawdoo3App.getInstance().getPreferences().putInt("" + getArguments().getInt("interest")
                    , adapter.getItemCount());
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.mawdoo3MainColor));
        // A pull-to-refresh does a full reload because lastCard and pid are null. The engagement
        // buckets are not fetched again; whatever fetchInterestCards last stored is reused.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadCards("basic", interestCardsCount, null, null);

            }
        });
        return rootView;
    }

    /**
     * Makes fetchInterestCards run at most once per fragment instance. Nothing here sets it back
     * to false.
     */
    private boolean interestLoaded = false;

    /**
     * Runs each time the page becomes visible. When offline it shows the no-internet view and
     * leaves the flag false, so a later visit retries. The null check is needed because views are
     * bound only in onCreateView, and this can run earlier.
     */
    public void loadInterestCards() {
        if (!interestLoaded) {
            if (NetworkUtils.isConnected()) {

                if (getArguments().containsKey("interest")) {
                    fetchInterestCards(getArguments().getInt("interest"));
                    // The flag is set as soon as the request is queued. A failed request still
                    // ends in loadCards, so it is not retried from here.
                    interestLoaded = true;
                }
            } else {
                if (noInternetLinearLayout != null) {
                    noInternetLinearLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Every registered page receives this event; only the page whose interest id matches scrolls.
     * stopScroll comes first so an ongoing fling does not carry the list away from position 0.
     */
    @Subscribe
    public void goToTopOfScreen(GoToInterestTop interestTop) {
        if (interestTop.getInterestID() == getArguments().getInt("interest")) {
            cardRecyclerView.stopScroll();
            cardRecyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    @Override
    public void onPause() {
        // Mirror of the matching calls in onResume. The two must stay paired across pause and
        // resume.
        EventBus.getDefault().unregister(this);
        // Without this, the timer thread would keep posting refreshes while the page is paused.
        stopTimers();
        super.onPause();
    }

    /**
     * Registers for bus events and restarts polling only when this page is the one shown. When
     * offline it tries to restore the list from the cache.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The page on screen checks for new cards again while it is resumed.
        if (getUserVisibleHint()) startTimers();
        // Offline, the cache is read under the interest name. A non-empty cached list replaces the
        // feed. An empty one shows the no-internet view only if nothing is on screen yet;
        // otherwise the current list stays and the view is hidden.
        if (!NetworkUtils.isConnected()) {
            if (adapter != null && cards != null) {
                if (RealmHelper.getInstance().getInterest(getArguments().getInt("interest")) != null && RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName() != null) {

                    AppHelper.getInstance().loadBlueKaiData("category", RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName(), "", "");
                    ArrayList<CardData> cards = GsonUtils.parseCardList(CacheHelper.readFromCache(getActivity(), RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName()));
                    if (cards != null && cards.size() > 0) {
                        // The field must point at the cached list before showCards adds ads to it,
                        // so both keep the same indexes.
                        this.cards = cards;
                        showCards(cards);
                    } else {
                        if (this.cards.size() == 0) {
                            noInternetLinearLayout.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);
                            readMoreButton.setVisibility(View.GONE);
                        } else {
                            noInternetLinearLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            adapter.updateCards(cards);
        }
    }

    /**
     * Only one page polls at a time. The app-wide Mawdoo3App.cardFragment slot holds the visible
     * page, and its timers are stopped before this page takes the slot and starts its own.
     * Becoming hidden stops nothing here; the next visible page does.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (Mawdoo3App.cardFragment != null)
                Mawdoo3App.cardFragment.stopTimers();
            Mawdoo3App.cardFragment = this;
            startTimers();
            loadInterestCards();
        }
    }

    @OnClick(R.id.readMoreButton)
    public void readMore() {
        // Anonymous users are redirected and nothing else happens.
        if (AppHelper.getInstance().redirectIfAnonymous()) {
            return;
        }
        // getName() is called without a null check, so this method needs the interest record to
        // exist locally; the vote, save and click handlers below have the same need.
        String interestName = RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName();
        Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click, R.string.label_category);
        eventParams = new HashMap<>();
        eventParams.put("V", "1");
        eventParams.put("event", "BC");
        eventParams.put("CT", "topic");
        eventParams.put("ButtonName", getString(R.string.read_more_button_text));
        eventParams.put("RelatedTopic", interestName);
        // The click goes to two analytics channels: the app event tracker above and this parameter
        // map.
        AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), eventParams);

        // The interest id is passed as a String extra, not an int.
        startActivity(new Intent(getActivity(), FollowUnfollowActivity.class)
                .putExtra("interestId", String.valueOf(getArguments().getInt("interest")))
                .putExtra("interestName", interestName));
    }

    @OnClick(R.id.newQuestionButton)
    public void newQuestionButton() {

        // Marks the current item count as seen, returns to the top and does a full reload. The new
        // cards arrive through that reload, not from moreCards.
        Mawdoo3App.getInstance().getPreferences().putInt("" + getArguments().getInt("interest")
        , adapter.getItemCount());
        cardRecyclerView.smoothScrollToPosition(0);
        newQuestionButton.setVisibility(View.GONE);
        loadCards("basic", interestCardsCount, null, null);

    }

    /**
     * Requests "full" cards with "only" as the last argument, where loadCards passes "none". Each
     * result, including error and network failure, ends in loadCards, so the main list loads even
     * when this call fails.
     */
    private void fetchInterestCards(int interest) {

        // With no token the call returns silently, as loadCards does.
        if (RealmHelper.getInstance().getToken() == null)
            return;
        String auth = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface().getInterestCards(auth, "interest", interest, "full",
                null, null, null, "only").enqueue(new NetworkCallback<CardsListResponse>() {

            @Override
            public void onSuccess(retrofit2.Response<CardsListResponse> response) {
                noInternetLinearLayout.setVisibility(View.GONE);
                // Buckets are cleared and refilled, not replaced, so a repeated call does not
                // append duplicates and the map keeps pointing at the same lists.
                cardsByEngagement.clear();
                level1Cards.clear();
                level2Cards.clear();
                level3Cards.clear();
                level4Cards.clear();
                // Cards whose engagement is outside 1 to 4 are dropped.
                for (CardData card : response.body().getData()) {
                    if (card.getEngagement() == 1) {
                        level1Cards.add(card);
                    } else if (card.getEngagement() == 2) {
                        level2Cards.add(card);
                    } else if (card.getEngagement() == 3) {
                        level3Cards.add(card);
                    } else if (card.getEngagement() == 4) {
                        level4Cards.add(card);
                    }
                }
                cardsByEngagement.put(1, level1Cards);
                cardsByEngagement.put(2, level2Cards);
                cardsByEngagement.put(3, level3Cards);
                cardsByEngagement.put(4, level4Cards);
                loadCards("basic", interestCardsCount, null, null);

            }

            @Override
            public void onError() {

                // On error the buckets keep their previous contents, which are empty on a first
                // call.
                progress.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                loadCards("basic", interestCardsCount, null, null);

            }

            @Override
            public void onNetworkFailure() {

                noInternetLinearLayout.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                loadCards("basic", interestCardsCount, null, null);
            }
        });
    }

    /**
     * Returns early when polling is already set up, so repeated calls create no extra timers. When
     * offline the handler and timer are still created but nothing is scheduled, and later calls
     * then return early until stopTimers clears them.
     */
    public void startTimers() {

        if (hasTimers())
            return;

        setHandler(new Handler());
        setTimer(new Timer());

        setRunnable(new Runnable() {
            public void run() {
                // Polls for cards newer than the first one shown by passing its cid as pid, so
                // loadCards takes its polling branch. Index 0 is always a real card, because
                // insertAds puts ads only at index 1 and at non-zero multiples of 10.
                if (getArguments().containsKey("interest")) {
                    if (cards != null && cards.size() > 0) {
                        if (RealmHelper.getInstance().getToken() != null)
                            loadCards("basic", 10, null, cards.get(0).getCid());
                    }
                }
            }
        });

        if (NetworkUtils.isConnected()) {
            // The task runs on the timer thread and only posts the runnable, so all view work
            // happens on the handler's thread. The null check covers stopTimers clearing the
            // handler between runs.
            TimerTask fetchNewCardsTask = new TimerTask() {
                @Override
                public void run() {
                    if (getHandler() != null)
                        getHandler().post(getRunnable());
                }
            };
            // 1 * 1000 * 60 = 60000 ms. The first poll runs 30000 ms after scheduling, then once a
            // minute.
            int refreshTime = 1 * 1000 * 60;
            getTimer().schedule(fetchNewCardsTask, 30000, refreshTime);
        }

    }

    public boolean hasTimers() {
        return getTimer() != null && getHandler() != null;
    }

    /**
     * removeCallbacks drops a runnable that is posted but has not yet run, and cancel stops future
     * tasks. Nulling both fields makes hasTimers false, so startTimers can build them again.
     */
    public void stopTimers() {

        if (getHandler() != null) {
            getHandler().removeCallbacks(getRunnable());
            setHandler(null);
        }

        if (getTimer() != null) {
            getTimer().cancel();
            getTimer().purge();
            setTimer(null);
        }

    }

    @Subscribe
    public void notifyDownloadImage(NotifyDownloadButton download) {
        // Redraws every row so download state is shown again after the event.
        adapter.notifyDataSetChanged();
    }

    // load cards from server
    private void loadCards(String type, int count, final String lastCard, final String pid) {
        // With lastCard and pid both null this is a full load that replaces the feed; with pid set
        // it is a poll that only toggles the new-question button. Without a token it returns
        // silently.
        if (RealmHelper.getInstance().getToken() == null)
            return;
        String auth = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface().getInterestCards(auth, "interest", getArguments().getInt("interest"), type
                , count, lastCard, pid, "none").enqueue(new NetworkCallback<CardsListResponse>() {
            @Override
            public void onSuccess(retrofit2.Response<CardsListResponse> response) {

                noInternetLinearLayout.setVisibility(View.GONE);
                if (adapter != null) {
                    if (lastCard == null && pid == null) {
                        cards = response.body().getData();

                        // Only pickOrder.get(0) is used, so one random index from 0 to 2 applies
                        // to every level. Example: levelOrder [3,1,4,2] with pick 1 puts the
                        // second card of level 3 at position 0, then that of level 1 at 1, and so
                        // on. Levels with fewer than two cards are skipped, so prepended cards
                        // stay contiguous, four at most.
                        List<Integer> levelOrder = Arrays.asList(1, 2, 3, 4);
                        Collections.shuffle(levelOrder);
                        List<Integer> pickOrder = Arrays.asList(0, 1, 2);
                        Collections.shuffle(pickOrder);
                        int position = 0;

                        // The map stays empty until fetchInterestCards first succeeds, so earlier
                        // loads prepend nothing.
                        if (cardsByEngagement.size() > 0) {
                            for (int i = 0; i < 4; i++) {
                                try {
                                    int level = levelOrder.get(i);
                                    ArrayList<CardData> levelCards = cardsByEngagement.get(level);

                                    int pick = pickOrder.get(0);
                                    if (levelCards.size() > 0 && levelCards.size() > pick) {
                                        CardData card = levelCards.get(pick);
                                        cards.add(position, card);
                                        position++;
                                    }
                                } catch (IndexOutOfBoundsException indexEx) {
                                    indexEx.printStackTrace();
                                }


                            }
                        }
                        // The load event is reported only when the interest record and its name
                        // exist locally.
                        if (RealmHelper.getInstance().getInterest(getArguments().getInt("interest")) != null && RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName() != null) {
                            eventParams = new HashMap<>();
                            eventParams.put("event", "CL");
                            eventParams.put("V", "1");
                            eventParams.put("CT", "topic");
                            eventParams.put("cards", GsonUtils.createGson().toJson(response.body().getData()));
                            eventParams.put("RelatedTopic", RealmHelper.getInstance().getInterest(getArguments()
                                    .getInt("interest")).getName());
                            AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), eventParams);
                        }
                        // Reapplies votes stored locally for each card, using the card's own up
                        // and down counts. This runs before showCards, so no ad placeholders are
                        // in the list yet.
                        for (int i = 0; i < cards.size(); i++) {
                            VoteModel vote = RealmHelper.getInstance().getVote(cards.get(i).getCid());
                            if (vote != null) {
                                RealmHelper.getInstance().updateCardVote(cards.get(i), vote.getVoteStatus(),
                                        cards.get(i).getCountVoteUp(), cards.get(i).getCountVoteDown());
                            }
                        }
                        showCards(cards);
                    } else {
                        // Polling branch. A later showCards always hides the button again.
                        moreCards = response.body().getData();
                        if (moreCards != null && moreCards.size() > 0) {
                            newQuestionButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                // On error the current list stays as it is; only the spinners stop.
                mSwipeRefreshLayout.setRefreshing(false);
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onNetworkFailure() {
                mSwipeRefreshLayout.setRefreshing(false);
                progress.setVisibility(View.GONE);
                // Network failure falls back to the cache stored under the interest name. Unlike
                // onResume, any non-null cached list, even an empty one, replaces the feed.
                if (RealmHelper.getInstance().getInterest(getArguments().getInt("interest")) != null && RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName() != null) {
                    ArrayList<CardData> cards = GsonUtils.parseCardList(CacheHelper.readFromCache(getActivity(), RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName()));
                    if (cards != null) {
                        // The qualified name is needed because the local cards hides the field.
                        CardFragment.this.cards = cards;
                        showCards(cards);
                    }
                }
            }

        });
    }

    /**
     * Inserts ads into the given list in place, hands it to the adapter and redraws. After the two
     * checks below the new-question button is never left visible, and the loading and refresh
     * spinners are stopped.
     */
    private void showCards(ArrayList<CardData> cards) {
        insertAds(cards);
        adapter.setCards(cards);
        adapter.notifyDataSetChanged();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        totalItemCount = layoutManager.getItemCount();
        visibleItemCount = layoutManager.getChildCount();
        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
            newQuestionButton.setVisibility(View.GONE);
        }
        progress.setVisibility(View.GONE);
        if (newQuestionButton.getVisibility() == View.VISIBLE) {
            newQuestionButton.setVisibility(View.GONE);
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Inserts a placeholder with view type "adtype" at index 1 and at each non-zero multiple of
     * 10, storing a new ad view in adapter.adViews under the same index. The bound is re-read as
     * the list grows: 12 cards get ads at 1 and 10 and end at 14 entries. An empty list gets none,
     * and a single card gets one appended after it.
     */
    public void insertAds(ArrayList<CardData> cards) {
        if (cards != null)
            for (int i = 0; i <= cards.size(); ++i) {
                if (i == 1) {
                    CardData adCard = new CardData();
                    adCard.setCustomViewType("adtype");
                    // Each ad view uses the current activity as context, accepts both sizes and
                    // takes its unit id from resources.
                    final PublisherAdView adView = new PublisherAdView(AppHelper.getCurrentActivity());
                    adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID);
                    adView.setAdUnitId(getString(R.string.unit_id));
                    // bindAdView later looks the view up by adapter position, which works because
                    // this index is the placeholder's final position in the shared list.
                    adapter.adViews.put(i, adView);
                    cards.add(1, adCard);
                } else if ((i != 0) && (i % 10 == 0)) {
                    CardData adCard = new CardData();
                    adCard.setCustomViewType("adtype");

                    final PublisherAdView adView = new PublisherAdView(AppHelper.getCurrentActivity());
                    adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID);
                    adView.setAdUnitId(getString(R.string.unit_id));
                    adapter.adViews.put(i, adView);
                    cards.add(i, adCard);

                }


            }
    }

    @Override
    public void onCardClicked(int position) {
        // Negative positions are ignored. Other positions must be in range for the cards list.
        if (position < 0)
            return;
        String interestName = RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName();
        CardData card = cards.get(position);
        Mawdoo3App.getInstance().trackEvent(interestName, R.string.action_click, card.getTitle());
        eventParams = new HashMap<>();
        eventParams.put("V", "1");
        eventParams.put("event", "CC");
        eventParams.put("CT", "topic");
        eventParams.put("cardTitle", cards.get(position).getTitle());
        eventParams.put("RelatedTopic", interestName);
        AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), eventParams);
        // Opens the card page by cid and flags it as opened from the home screen.
        startActivity(new Intent(getActivity(), CardPageActivity.class)
                .putExtra("card_id", card.getCid()).putExtra("fromHomeActivity", true));
    }

    @Override
    public void onVoteUpClicked(int position, ImageView upVote, ImageView downVote, TextView upVoteCount, TextView downVoteCount) {
        String interestName = RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName();
        CardData card = cards.get(position);
        Mawdoo3App.getInstance().trackEvent(interestName, R.string.vote_up_action, card.getTitle());
        // Vote direction is 1 for up and 0 for down. The row's views go to CardActions so it can
        // update them.
        CardActions.getInstance().onVoteClicked(getActivity(), upVote, downVote, card, 1, upVoteCount, downVoteCount);
    }

    @Override
    public void onVoteDownClicked(int position, ImageView upVote, ImageView downVote, TextView upVoteCount, TextView downVoteCount) {
        String interestName = RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName();
        CardData card = cards.get(position);
        Mawdoo3App.getInstance().trackEvent(interestName, R.string.vote_down_action, card.getTitle());
        CardActions.getInstance().onVoteClicked(getActivity(), upVote, downVote, card, 0, upVoteCount, downVoteCount);
    }

    @Override
    public void onCommentClicked(int position) {
        // Commenting needs a signed-in user; anonymous users are redirected instead.
        if (AppHelper.getInstance().redirectIfAnonymous()) {
            return;
        }
        startActivity(new Intent(getActivity(), CommentActivity.class)
                .putExtra("card", cards.get(position)));
    }

    @Override
    public void onSaveClicked(int position, ImageView image) {
        String interestName = RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName();
        CardData card = cards.get(position);
        Mawdoo3App.getInstance().trackEvent(interestName, R.string.action_save, card.getTitle());
        // Toggles the bookmark and updates the given image.
        CardActions.getInstance().toggleBookmark(getActivity(), card, image);
    }

    @Override
    public void onShareClicked(int position) {
        CardActions.getInstance().shareCard(getActivity(), cards.get(position));
    }

    @Override
    public void onDownloadClicked(int position) {
        // Acts as a toggle: an existing offline copy is deleted and the list redrawn; otherwise a
        // service is started to cache the card.
        if (RealmHelper.getInstance().getOfflineCard(cards.get(position).getCid()) != null) {
            RealmHelper.getInstance().deleteOfflineCard(cards.get(position).getCid());
            adapter.notifyDataSetChanged();
        } else {
            Intent cacheService = new Intent(AppHelper.getCurrentActivity(), CacheArticleBody.class);
            cacheService.putExtra("card", cards.get(position));
            AppHelper.getCurrentActivity().startService(cacheService);
        }
    }

    /**
     * Accessors for the polling state. startTimers, stopTimers and hasTimers go through them
     * rather than the fields.
     */
    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Runnable getRunnable() {
        return refreshRunnable;
    }

    public void setRunnable(Runnable runnable) {
        this.refreshRunnable = runnable;
    }

    /**
     * Engagement buckets filled by fetchInterestCards and read by loadCards through
     * cardsByEngagement.
     */
    private ArrayList<CardData> level1Cards = new ArrayList<>();
    private ArrayList<CardData> level2Cards = new ArrayList<>();
    private ArrayList<CardData> level3Cards = new ArrayList<>();
    private ArrayList<CardData> level4Cards = new ArrayList<>();
    /**
     * Maps levels 1 to 4 to their buckets; it is empty until the first successful fetch.
     */
    private HashMap<Integer, ArrayList<CardData>> cardsByEngagement = new HashMap<>();


    @Override
    public void onAdProgress(int position, final ProgressBar progressBar) {
        // Binds each placeholder only once, because bindAdView sets the loaded flag as soon as it
        // issues the request.
        if (!cards.get(position).isAdIsLoaded()) {


            progressBar.setVisibility(View.VISIBLE);
            bindAdView(position, progressBar);
        }
    }

    /**
     * Attaches a listener that hides the row's progress bar, then requests an ad targeted by age
     * range from birth year, topic, gender, fixed page and position values, and the interest name
     * as keywords. The placeholder is marked loaded at once, so a rebound row sends no second
     * request, and a failed load is not retried.
     */
    private void bindAdView(final int position, final ProgressBar progressBar) {


        if (cards.get(position).getCustomViewType().equals("adtype")) {

            PublisherAdView adView = adapter.adViews.get(position);
            adView.setAdListener(new AdListener() {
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
            List<String> keywords = new ArrayList<>();
            keywords.add(RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName());

            // Gender targeting: a stored value equal to the literal compared here becomes "Male",
            // an empty value stays empty, and any other value becomes "Female".
            adRequest = new PublisherAdRequest.Builder().addCustomTargeting("age",
                    AppHelper.getInstance().getAgeRange(RealmHelper.getInstance().getUser().getYob()))
                    .addCustomTargeting("topic",RealmHelper.getInstance().getInterest(getArguments().getInt("interest")).getName())
                    .addCustomTargeting("gender",RealmHelper.getInstance().getUser().getGender().equals("ذكر")?"Male":
                            RealmHelper.getInstance().getUser().getGender().equals("")?"":"Female")
                    .addCustomTargeting("pt", "category").addCustomTargeting("pos", "n_ma_section")
                    .addCustomTargeting("platform", "app")
                    .addCustomTargeting("keywords", keywords).build();

            adView.loadAd(adRequest);
            cards.get(position).setAdIsLoaded(true);
        }

    }


}
