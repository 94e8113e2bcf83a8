/*
 * Runs the home screen: a trending card list loaded from the server, and a row of interest tabs
 * backed by a view pager. The fragment switches between the two by visibility and a fade.
 * onCreateView either signs out a user with no stored record, or wires the card adapter and starts
 * the first trending load. onResume restarts a 20-second page-view ticker, refreshes the cards
 * (from the cached list when offline), rechecks the profile and email banners, and rebuilds the
 * tabs when interests changed. Tab callbacks, page callbacks and the analytics builders share
 * currentTabIndex, lastTabIndex, interests and the cards list, which also holds inserted ad
 * placeholder cards.
 */
package elnevik.com.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ixnotec.speechkit.l;
import com.wang.avi.AVLoadingIndicatorView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import elnevik.com.R;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentActivity;
import elnevik.com.activity.CompleteProfileActivity;
import elnevik.com.activity.CustomViewPager;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.activity.SearchingActivity;
import elnevik.com.activity.VerifyEmailActivity;
import elnevik.com.adapters.CardActions;
import elnevik.com.adapters.CardsListAdapter;
import elnevik.com.adapters.InterestsPagerAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.GoToInterestTop;
import elnevik.com.model.Interests;
import elnevik.com.model.NotifyDownloadButton;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.card.CardsListResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AnalyticsTracker;
import elnevik.com.util.AppHelper;
import elnevik.com.util.CacheArticleBody;
import elnevik.com.util.CacheHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.GsonUtils;
import elnevik.com.util.HuaweiNoticeDialog;
import elnevik.com.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener,
    SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, CardsListAdapter.CardActionListener,
    CardsListAdapter.AdProgressListener {
  /**
   * Views bound by ButterKnife in onCreateView; none of them can be touched before that bind call.
   */
  @BindView(R.id.mainTabLayout) TabLayout mainTabLayout;
  @BindView(R.id.mainViewPager) CustomViewPager mainViewPager;
  @BindView(R.id.searchEditText) TextView searchEditText;
  @BindView(R.id.plus) ImageView plus;
  @BindView(R.id.home_swipe_to_refresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.progress) AVLoadingIndicatorView progress;
  @BindView(R.id.completeProfileButton) RelativeLayout completeProfileButton;
  @BindView(R.id.verifyEmailButton) RelativeLayout verifyEmailButton;
  @BindView(R.id.no_internet_connection) ImageView noInternetLinearLayout;
  @BindView(R.id.contentRecyclerView) RecyclerView contentRecyclerView;
  /**
   * Tab models in tab order, so an index here matches both the TabLayout and ViewPager positions.
   * Index 0 is always the synthetic entry with id 100 built in reloadInterestTabs, and the list
   * stays null until the first rebuild.
   */
  private List<Interests> interests;
  /**
   * Read in onResume with the global interestsChanged flag. When it is true for a non-anonymous
   * user, the tabs are rebuilt and it is reset to false.
   */
  private boolean needsRefresh = false;
  /**
   * currentTabIndex is -1 while the trending list is showing, and showTrendingList resets it to
   * that; buildHomeParams and updateScreenName branch on it. lastTabIndex is the last tab painted
   * as selected, and showTrendingList repaints it in the unselected style.
   */
  private int lastTabIndex = -1, currentTabIndex = -1;
  private InterestsPagerAdapter pagerAdapter;
  /**
   * Backing list handed to cardsAdapter, holding real cards plus "adtype" placeholders. Every
   * position that comes from an adapter callback indexes into this list, so it must stay the same
   * list the adapter renders.
   */
  private ArrayList<CardData> cards = new ArrayList<>();
  private CardsListAdapter cardsAdapter;
  /**
   * Created in onResume and unsubscribed in onPause, so onPause relies on onResume having run
   * first.
   */
  private Subscription timerSubscription;
  /**
   * Rebuilt for each ad slot in loadAdCard; only the most recent request is kept.
   */
  private PublisherAdRequest adRequest;
  /**
   * Replaced with a fresh map by each event builder and by onCardClicked, so it never accumulates
   * keys across events.
   */
  private HashMap<String, String> eventParams;
  private ProgressBar progressBar;
  /**
   * Bound to the looper of the thread that constructs the fragment; progressUpdater reposts itself
   * through it.
   */
  private Handler handler = new Handler();
  private l speechKit;
  // Mirrors the speech audio level on the progress bar every 50 ms.
  private Runnable progressUpdater = new Runnable() {
    // Reschedules itself on the same handler after every run, so once posted it keeps repeating
    // until its callbacks are removed from that handler.
    @Override public void run() {
      float level = speechKit.d();
      progressBar.setProgress((int) level);
      handler.postDelayed(progressUpdater, 50L);
    }
  };

  /**
   * Setting interestsChanged makes the first onResume build the tabs. updateScreenName runs before
   * any view exists, but currentTabIndex is still -1, so it takes the home-screen branch and never
   * touches mainViewPager.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    EventBus.getDefault().register(this);
    Mawdoo3App.interestsChanged = true;
    updateScreenName();
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    ButterKnife.bind(this, view);
    // The refresh spinner takes the app's main colour, resolved through the Facebook SDK's
    // application context.
    swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.mawdoo3MainColor));
    swipeRefreshLayout.setOnRefreshListener(this);

    // Sends one screen-tracking hit each time the view is created, tagged with this class's simple
    // name.
    em.app.analytics.AnalyticsTracker.create(FacebookSdk.getApplicationContext(), getString(R.string.elnevik_top_domain),
        getString(R.string.elnevik_app_name), HomeFragment.class.getSimpleName(), getString(R.string.EM_product_key), false).track();
    AppHelper.getInstance().loadBlueKaiData("homepage", "", "", "");
    progress.show();
    // A missing stored user is treated as an expired session. Any Firebase identity is first
    // attached to Crashlytics, then signOut finishes the host activity. The view is still
    // returned, but the card adapter is never created on this path.
    if (RealmHelper.getInstance().getUser() == null) {
      if (FirebaseAuth.getInstance().getCurrentUser() != null) {
        Crashlytics.setUserIdentifier(FirebaseAuth.getInstance().getCurrentUser().getUid());
        Crashlytics.setUserEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail());
      }
      Toast.makeText(getActivity(), R.string.session_expired, Toast.LENGTH_LONG).show();
      signOut();
    } else {
      // Pushes the current FCM token to the backend on every view creation for a stored user.
      String token = FirebaseInstanceId.getInstance().getToken();
      UserAuthManager.getInstance().updateFcmToken(token);
      if (RealmHelper.getInstance().getUser() != null) {
        // Gender and birth year are each tracked only when non-null and non-empty.
        if (RealmHelper.getInstance().getUser().getGender() != null
            && !RealmHelper.getInstance().getUser().getGender().equalsIgnoreCase("")) {
          Mawdoo3App.getInstance()
              .trackEvent(R.string.application, R.string.action_gender, RealmHelper.getInstance().getUser().getGender());
        }
        if (RealmHelper.getInstance().getUser().getYob() != null
            && !RealmHelper.getInstance().getUser().getYob().equalsIgnoreCase("")) {
          Mawdoo3App.getInstance()
              .trackEvent(R.string.application, R.string.action_age, RealmHelper.getInstance().getUser().getYob());
        }
      }
      // The adapter gets the shared cards list and this fragment as its action listener before any
      // load. The recycler only receives the adapter later, in showCards.
      cardsAdapter = new CardsListAdapter(getActivity(), getString(R.string.home_screen));
      cardsAdapter.setCards(cards);
      cardsAdapter.setListener(this);
      showTrendingList();
      setupRecyclerView();
      // When offline the list stays empty and the "no internet" image replaces the loading
      // indicator. onResume then tries the cached copy.
      if (NetworkUtils.isNetworkAvailable()) {
        loadTrendingCards();
      } else {
        noInternetLinearLayout.setVisibility(View.VISIBLE);
        progress.hide();
      }
    }

    // Shown once per install on Huawei devices. The firstOpen preference is written false before
    // the dialog opens, so a crash while showing does not repeat it.
    if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") && Mawdoo3App.getInstance().getPreferences().getBoolean("firstOpen", true)) {
      Mawdoo3App.getInstance().getPreferences().putBoolean("firstOpen", false);
      HuaweiNoticeDialog huaweiNoticeDialog = new HuaweiNoticeDialog(getActivity());
      huaweiNoticeDialog.show();
    }
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Subscribes to the default push topic only when defaultFilter is non-empty.
    if (com.google.firebase.messaging.FirebaseMessaging.getInstance() != null && !Mawdoo3App.defaultFilter.isEmpty()) {
      com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(Mawdoo3App.defaultFilter);
    }

    // Emits immediately (zero delay) and then every 20 s, so each resume logs a page view at once.
    // Ticks are delivered on the main thread because trackHomeView reads the pager. An error is
    // swapped for an empty stream, which ends the ticker quietly until the next resume.
    timerSubscription = Observable.interval(0L, 20L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext((Func1<Throwable, Observable<? extends Long>>) error -> emptyOnError(error))
        .subscribe((Action1<Long>) tick -> trackHomeView(tick));

    // Offline, the list is replaced by the "trendy" cache written by loadTrendingCards. That cache
    // holds only real cards, because it is saved before ads are added, so showCards inserts fresh
    // ad slots into it.
    if (NetworkUtils.isNetworkAvailable()) {
      cardsAdapter.updateCards(cards);
    } else {
      cards = GsonUtils.loadCardList("trendy");
      showCards(cards);
    }

    checkProfileCompletion();
    checkEmailVerification();
    cardsAdapter.updateCards(cards);

    // Existing listeners are cleared first because reloadInterestTabs adds this fragment again as
    // both page and tab listener. Without the clear, every rebuild would stack one more callback
    // of each kind.
    if (Mawdoo3App.interestsChanged || (!FirebaseAuth.getInstance().getCurrentUser().isAnonymous() && needsRefresh)) {
      needsRefresh = false;
      mainViewPager.clearOnPageChangeListeners();
      mainTabLayout.clearOnTabSelectedListeners();
      reloadInterestTabs();
      Mawdoo3App.interestsChanged = false;
    }

    // Covers the case where no cached list could be loaded, leaving cards null.
    if (!NetworkUtils.isNetworkAvailable() && cards == null) {
      noInternetLinearLayout.setVisibility(View.VISIBLE);
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override public void onPause() {
    // onResume subscribes the tracking ticks again.
    timerSubscription.unsubscribe();
    super.onPause();
  }

  /**
   * Turns any ticker error into completion, so the stream stops without an error reaching the
   * subscriber.
   */
  private static Observable emptyOnError(Throwable error) {
    return Observable.empty();
  }

  /**
   * The tick count is unused; each tick sends one page-view event built for whatever is showing at
   * that moment.
   */
  private void trackHomeView(Long tick) {
    AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), buildHomeParams());
  }

  /**
   * Outside the trending state the name comes from the pager's current item rather than
   * currentTabIndex, so interests must already be built.
   */
  public void updateScreenName() {
    if (currentTabIndex == -1) {
      Mawdoo3App.getInstance().trackScreen(getString(R.string.home_screen));
    } else {
      int currentItem = mainViewPager.getCurrentItem();
      Mawdoo3App.getInstance().trackScreen(interests.get(currentItem).getName());
    }
  }

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * A change duration of zero makes changed items rebind without the default cross-fade.
   */
  private void setupRecyclerView() {
    contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    contentRecyclerView.setHasFixedSize(true);
    contentRecyclerView.getItemAnimator().setChangeDuration(0);
  }

  /**
   * On the first call the tabs do not exist yet and getTabAt(-1) returns null, so the repaint does
   * nothing. After the 300 ms fade the pager is hidden and its alpha restored to 1, so it is
   * opaque the next time updateSelectedTab makes it visible.
   */
  public void showTrendingList() {
    highlightTabAt(lastTabIndex);
    currentTabIndex = -1;
    contentRecyclerView.setVisibility(View.VISIBLE);
    swipeRefreshLayout.setEnabled(true);
    mainViewPager.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mainViewPager.setVisibility(View.GONE);
        mainViewPager.setAlpha(1.0f);
      }
    });
  }

  /**
   * unregisterDeviceToken runs first because it reads the current Firebase user and the stored
   * token, which the sign-outs and clearUserData below remove. Its request is asynchronous, so the
   * rest of the sequence does not wait for it.
   */
  private void signOut() {
    unregisterDeviceToken();
    Mawdoo3App.getInstance().trackEvent(R.string.application, R.string.action_click, getString(R.string.signout));
    if (FirebaseAuth.getInstance() != null) {
      FirebaseAuth.getInstance().signOut();
    }
    if (LoginManager.getInstance() != null) {
      LoginManager.getInstance().logOut();
    }
    // Resets the visit counter, wipes stored user data and the cache, then replaces the host
    // activity with the login screen.
    Mawdoo3App.getInstance().getPreferences().putInt("USER_VISIT", 0);
    RealmHelper.getInstance().clearUserData();
    CacheHelper.clearCacheAsync(FacebookSdk.getApplicationContext());
    startActivity(new Intent(getActivity(), LoginActivity.class));
    getActivity().finish();
  }

  /**
   * Rebuilds the interest tabs from scratch: the old list is cleared, the pager adapter's cache is
   * dropped, and a new list is assembled and handed to both pager and tabs.
   */
  private void reloadInterestTabs() {
    if (interests != null) {
      interests.clear();
    }
    if (pagerAdapter != null) {
      pagerAdapter.clearCache();
    }
    List<Interests> interestArrayList = new ArrayList<>();
    List<Integer> interestIds = new ArrayList<Integer>();
    // When getCurrentUser().isAnonymous() holds, every interest is shown in random order. Otherwise the
    // user's saved interest ids are used.
    if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
      interestIds = pickRandomInterestIds(interestArrayList);
    } else {
      interestIds = RealmHelper.getInstance().getUser().getInterestIdsList();
    }

    // The ids are copied so that the shuffle reorders a private list rather than the one returned
    // by the user record. Both branches therefore end in a random order.
    List<Integer> tmpInterestIds = new ArrayList<>();
    for (Integer integer : interestIds) {
      tmpInterestIds.add(integer);
    }
    Collections.shuffle(tmpInterestIds);

    for (Integer interest : tmpInterestIds) {
      // Each id is resolved to its stored Interests record in the shuffled order.
      interestArrayList.add(RealmHelper.getInstance().getInterest(interest));
    }
    Interests userFavoriteInterest = new Interests();
    userFavoriteInterest.setId(100);
    userFavoriteInterest.setGrayImage(R.drawable.plus);
    userFavoriteInterest.setWhiteImage(R.drawable.plus);
    // Example: with 22 stored interests and 22 chosen, the synthetic tab reads as edit; with 5
    // chosen, it reads as add-more. The synthetic tab then goes to position 0.
    if (interestArrayList.size() == RealmHelper.getInstance().getInterests().size()) {
      userFavoriteInterest.setName(getString(R.string.edit_interests));
    } else {
      userFavoriteInterest.setName(getString(R.string.add_more_interestes));
    }
    interestArrayList.add(0, userFavoriteInterest);
    interests = interestArrayList;
    setupPagerAdapter(interests);
    setupTabLayout(interests);
    mainViewPager.addOnPageChangeListener(this);
    showTrendingList();
    // The strip is scrolled to its far end and the tab TabLayout reports as selected is repainted
    // unselected. Running this 100 ms later lets the strip finish a layout pass first, so getWidth
    // is nonzero.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        mainTabLayout.setScrollX(mainTabLayout.getWidth() + 10000);
        highlightTabAt(mainTabLayout.getSelectedTabPosition());
      }
    }, 100);
  }

  /**
   * Draws every stored interest without replacement, using the caller's list as scratch and
   * leaving it empty. Example with [A,B,C]: nextInt(3)=1 takes B, leaving [A,C]; nextInt(2)=1
   * takes C; nextInt(1)=0 takes A; the result is the ids of B, C, A.
   */
  public List<Integer> pickRandomInterestIds(List<Interests> interestArrayList) {
    List<Integer> interestIds = new ArrayList<Integer>();
    List<Integer> randoms = new ArrayList<Integer>();
    for (int i = 0; i < RealmHelper.getInstance().getInterests().size(); i++) {
      interestArrayList.add(RealmHelper.getInstance().getInterests().get(i));
    }
    Random random = new Random();
    for (int i = 0; i < RealmHelper.getInstance().getInterests().size(); i++) {
      randoms.add(i, random.nextInt(interestArrayList.size()));
      interestIds.add(i, interestArrayList.get(randoms.get(i)).getId());
      interestArrayList.remove(interestArrayList.get(randoms.get(i)));
    }
    interestArrayList.clear();
    return interestIds;
  }

  /**
   * Three or fewer tabs, the synthetic one included, stay fixed; more tabs scroll.
   * setupWithViewPager creates one tab per adapter page, so getTabAt(i) relies on the adapter
   * count matching interests.size().
   */
  public void setupTabLayout(List<Interests> interests) {
    if (interests.size() <= 3) {
      mainTabLayout.setTabMode(TabLayout.MODE_FIXED);
    } else {
      mainTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
    mainTabLayout.setupWithViewPager(mainViewPager);
    // The TabLayout's first child is the strip that holds the tab views; their default padding is
    // removed.
    ViewGroup viewGroup = (ViewGroup) mainTabLayout.getChildAt(0);
    int tabCount = viewGroup.getChildCount();
    for (int i = 0; i < tabCount; i++) {
      viewGroup.getChildAt(i).setPadding(0, 0, 0, 0);
    }
    for (int i = 0; i < interests.size(); i++) {
      // Every tab starts in the unselected style: white background, plain icon and the interest
      // name.
      View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_view, null, false);
      if (tabView != null) {
        String title = interests.get(i).getName();
        TabIcons tabIcons = getTabIcons(interests.get(i).getId());
        Drawable grayImage = ContextCompat.getDrawable(getActivity(), tabIcons.getIcon());
        tabView.findViewById(R.id.background).setBackgroundColor(Color.WHITE);
        ((ImageView) tabView.findViewById(R.id.image)).setImageDrawable(grayImage);
        ((TextView) tabView.findViewById(R.id.title)).setText(title);
        TabLayout.Tab tab = mainTabLayout.getTabAt(i);
        tab.setCustomView(tabView);
      }
    }
    // Added only after setupWithViewPager, so the initial tab selection made during setup does not
    // reach onTabSelected.
    mainTabLayout.addOnTabSelectedListener(this);
  }

  /**
   * With no current user, or when getCurrentUser().isAnonymous() holds, no request is made. On success, the
   * stored preferences are cleared.
   */
  public void unregisterDeviceToken() {
    if (FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
      // Sends the stored API token as a bearer header and the tokenId kept in preferences. Errors
      // and network failures are ignored.
      String bearerToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
      ApiClient.getInstance().getApiInterface()
          .deleteTokenId(bearerToken, Mawdoo3App.getInstance().getPreferences().getString("tokenId"))
          .enqueue(new NetworkCallback<Meta>() {
            @Override public void onSuccess(Response<Meta> response) {
              Mawdoo3App.getInstance().getPreferences().clear();
            }

            @Override public void onError() {
            }

            @Override public void onNetworkFailure() {
            }
          });
    }
  }

  /**
   * The banner tracks isVerifyProfile, and only when getCurrentUser().isAnonymous() does not hold.
   */
  public void checkProfileCompletion() {
    if (RealmHelper.getInstance().getUser() != null && FirebaseAuth.getInstance() != null
        && FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
      setCompleteProfileVisible(!RealmHelper.getInstance().getUser().isVerifyProfile());
    }
  }

  public void checkEmailVerification() {
    // Runs only for the "LOCAL" provider. The Firebase user is reloaded so isEmailVerified is
    // current, and the listener is tied to the host activity's lifecycle.
    if (RealmHelper.getInstance().getUser().getProvider().equalsIgnoreCase("LOCAL")) {
      FirebaseAuth firAuth = FirebaseAuth.getInstance();
      if (firAuth != null) {
        final FirebaseUser user = firAuth.getCurrentUser();
        if (user != null) {
          user.reload().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override public void onComplete(Task<Void> task) {
              if (task.isSuccessful()) {
                if (FirebaseAuth.getInstance().getCurrentUser() != null && RealmHelper.getInstance().getUser() != null) {
                  boolean verifyEmailFirebase = FirebaseAuth.getInstance().getCurrentUser().isEmailVerified();
                  boolean verifyEmailRealm = RealmHelper.getInstance().getUser().isVerifyEmail();
                  // The banner shows only when both Firebase and the stored record say unverified.
                  // If either says verified, the banner is hidden and the stored flag is set true,
                  // so later checks pass locally. A failed reload leaves the banner unchanged.
                  if (!verifyEmailFirebase && !verifyEmailRealm) {
                    setVerifyEmailVisible(true);
                  } else {
                    setVerifyEmailVisible(false);
                    RealmHelper.getInstance().updateVerifyEmail(true);
                  }
                }
              }
            }
          });
        }
      }
    }
  }

  /**
   * In the trending state it returns a fixed page-view map with PN and PT both "trend"; otherwise
   * it returns topic parameters.
   */
  private HashMap<String, String> buildHomeParams() {
    if (currentTabIndex == -1) {
      Log.i("ssaass", "home");
      eventParams = new HashMap<>();
      eventParams.put("V", "1");
      eventParams.put("event", "PV");
      eventParams.put("PN", "trend");
      eventParams.put("PT", "trend");
      return eventParams;
    } else {
      return buildTopicParams();
    }
  }

  /**
   * The topic name is read from the pager's current item, not from currentTabIndex.
   */
  private HashMap<String, String> buildTopicParams() {
    Log.i("ssaass", String.valueOf(interests.get(mainViewPager.getCurrentItem()).getName()));
    eventParams = new HashMap<>();
    eventParams.put("V", "1");
    eventParams.put("event", "PV");
    eventParams.put("PN", String.valueOf(interests.get(mainViewPager.getCurrentItem()).getName()));
    eventParams.put("PT", "topic");
    return eventParams;
  }

  /**
   * Position 0 is the synthetic tab. Selecting it disables paging and opens the interest picker
   * instead of a page, and it leaves currentTabIndex unchanged. Any other tab records its index,
   * enables paging and is painted selected.
   */
  @Override public void onTabSelected(TabLayout.Tab tab) {
    if (tab.getPosition() != 0) {
      currentTabIndex = tab.getPosition();
      mainViewPager.setPagingEnabled(true);
    } else {
      mainViewPager.setPagingEnabled(false);
    }
    View tabView = tab.getCustomView();
    if (tabView != null) {
      ((TextView) tabView.findViewById(R.id.title)).getText().toString();
      if (tab.getPosition() == 0) {
        showInterestList();
      } else {
        updateSelectedTab(tab);
      }
    } else {
      updateSelectedTab(tab);
    }
  }

  /**
   * Records the tab as last selected, swaps the card list for the pager if the list is showing,
   * and paints the tab. Color.parseColor throws IllegalArgumentException when the interest's
   * colour string cannot be parsed.
   */
  private void updateSelectedTab(TabLayout.Tab tab) {
    lastTabIndex = tab.getPosition();
    Mawdoo3App.getInstance().trackScreen(interests.get(tab.getPosition()).getName());
    if (contentRecyclerView.getVisibility() == View.VISIBLE) {
      contentRecyclerView.setVisibility(View.GONE);
      mainViewPager.setVisibility(View.VISIBLE);
    }
    View convertView = tab.getCustomView();
    if (convertView != null) {
      TabIcons tabIcons = getTabIcons(interests.get(tab.getPosition()).getId());
      convertView.findViewById(R.id.background).setBackgroundColor(Color.parseColor(interests.get(tab.getPosition()).getColor()));
      ((ImageView) convertView.findViewById(R.id.image)).setImageResource(tabIcons.getSelectedIcon());
      ((TextView) convertView.findViewById(R.id.title)).setText(interests.get(tab.getPosition()).getName());
      ((TextView) convertView.findViewById(R.id.title)).setTextColor(Color.WHITE);
    }
  }

  /**
   * Restores the unselected style: white background, plain icon and the tap colour on the title. A
   * null tab or a tab without a custom view is skipped.
   */
  private void highlightTab(TabLayout.Tab tab) {
    if (tab != null) {
      View convertView = tab.getCustomView();
      if (convertView != null) {
        TabIcons tabIcons = getTabIcons(interests.get(tab.getPosition()).getId());
        convertView.findViewById(R.id.background).setBackgroundColor(Color.WHITE);
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(tabIcons.getIcon());
        ((TextView) convertView.findViewById(R.id.title)).setText(interests.get(tab.getPosition()).getName());
        ((TextView) convertView.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.colorSelectTap));
      }
    }
  }

  /**
   * Index-based form of highlightTab. An out-of-range index, including -1, makes getTabAt return
   * null, so the call does nothing.
   */
  private void highlightTabAt(int i) {
    TabLayout.Tab tab = mainTabLayout.getTabAt(i);
    if (tab != null) {
      View convertView = tab.getCustomView();
      if (convertView != null) {
        TabIcons tabIcons = getTabIcons(interests.get(tab.getPosition()).getId());
        convertView.findViewById(R.id.background).setBackgroundColor(Color.WHITE);
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(tabIcons.getIcon());
        ((TextView) convertView.findViewById(R.id.title)).setText(interests.get(tab.getPosition()).getName());
        ((TextView) convertView.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.colorSelectTap));
      }
    }
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
    highlightTab(tab);
  }

  /**
   * Does the same switching as onTabSelected, then posts GoToInterestTop carrying the tab's
   * interest id. The synthetic tab posts id 100.
   */
  @Override public void onTabReselected(TabLayout.Tab tab) {
    if (tab.getPosition() != 0) {
      currentTabIndex = tab.getPosition();
      mainViewPager.setPagingEnabled(true);
    } else {
      mainViewPager.setPagingEnabled(false);
    }
    if (tab.getCustomView() != null) {
      if (tab.getPosition() == 0) {
        showInterestList();
      } else {
        updateSelectedTab(tab);
      }
    } else {
      updateSelectedTab(tab);
    }

    EventBus.getDefault().post(new GoToInterestTop(interests.get(tab.getPosition()).getId()));
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  /**
   * While the pager reports position 0 (the synthetic page), paging is disabled. The screen then
   * returns to the trending list, or snaps back to currentTabIndex, so the user never rests on
   * page 0.
   */
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (position == 0) {
      mainViewPager.setPagingEnabled(false);
      if (currentTabIndex == -1) {
        showTrendingList();
      } else {
        mainViewPager.setCurrentItem(currentTabIndex, true);
      }
    } else {
      mainViewPager.setPagingEnabled(true);
    }
  }

  /**
   * Same handling as onPageScrolled, followed by tracking the screen name of the pager's current
   * item.
   */
  @Override public void onPageSelected(int position) {
    if (position == 0) {
      mainViewPager.setPagingEnabled(false);
      if (currentTabIndex == -1) {
        showTrendingList();
      } else {
        mainViewPager.setCurrentItem(currentTabIndex, true);
      }
    } else {
      mainViewPager.setPagingEnabled(true);
    }
    int currentItem = mainViewPager.getCurrentItem();
    Mawdoo3App.getInstance().trackScreen(interests.get(currentItem).getName());
  }

  /**
   * The swipe spinner is stopped at once; loadTrendingCards shows its own indicator during the
   * request.
   */
  @Override public void onRefresh() {
    swipeRefreshLayout.setRefreshing(false);
    loadTrendingCards();
  }

  /**
   * Returning false leaves the editor action to the view's default handling.
   */
  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return false;
  }

  public void setCompleteProfileVisible(boolean visible) {
    if (visible) {
      completeProfileButton.setVisibility(View.VISIBLE);
    } else {
      completeProfileButton.setVisibility(View.GONE);
    }
  }

  /**
   * The banner is shown only when shouldVerify is set; otherwise it stays hidden whatever is
   * passed.
   */
  public void setVerifyEmailVisible(boolean visible) {
    if (!Mawdoo3App.shouldVerify) {
      verifyEmailButton.setVisibility(View.GONE);
    } else {
      if (visible) {
        verifyEmailButton.setVisibility(View.VISIBLE);
      } else {
        verifyEmailButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A missing or empty stored token is treated as an expired session. The host finishes, login
   * opens with CLEAR_TOP, and no request is made.
   */
  public void loadTrendingCards() {
    if (RealmHelper.getInstance().getToken() == null || RealmHelper.getInstance().getToken().getToken().isEmpty()) {
      Toast.makeText(getActivity(), R.string.session_expired, Toast.LENGTH_LONG).show();
      getActivity().finish();
      startActivity(new Intent(getActivity(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
      return;
    }

    // Offline, the refresh spinner stops and the current list stays. The "no internet" image
    // appears only when no list exists at all.
    if (!NetworkUtils.isNetworkAvailable()) {
      if (cards == null) {
        noInternetLinearLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
      } else {
        swipeRefreshLayout.setRefreshing(false);
      }
      return;
    }

    progress.smoothToShow();
    noInternetLinearLayout.setVisibility(View.GONE);
    String bearerToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
    ApiClient.getInstance().getApiInterface().getTrendingQuestions(bearerToken).enqueue(new NetworkCallback<CardsListResponse>() {
      @Override public void onSuccess(Response<CardsListResponse> response) {
        swipeRefreshLayout.setRefreshing(false);
        noInternetLinearLayout.setVisibility(View.GONE);
        // The raw response list is cached under "trendy" before ads are inserted; this is the copy
        // onResume reads offline. A "CL" analytics event carries the same cards as JSON.
        CacheHelper.saveToCache(FacebookSdk.getApplicationContext(), GsonUtils.createGson().toJson(response.body().getData()), "trendy");
        cards = response.body().getData();
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("event", "CL");
        eventParams.put("V", "1");
        eventParams.put("CT", "trend");
        eventParams.put("cards", GsonUtils.createGson().toJson(response.body().getData()));
        AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), eventParams);
        // Each card that has a locally stored vote is updated with that vote status and the card's
        // own up and down counts before display.
        for (int i = 0; i < cards.size(); i++) {
          VoteModel vote = RealmHelper.getInstance().getVote(cards.get(i).getCid());
          if (vote != null) {
            RealmHelper.getInstance()
                .updateCardVote(cards.get(i), vote.getVoteStatus(), cards.get(i).getCountVoteUp(), cards.get(i).getCountVoteDown());
          }
        }
        showCards(cards);
        progress.hide();
      }

      // Failures only stop both indicators; the cards already shown stay in place.
      @Override public void onError() {
        progress.hide();
        swipeRefreshLayout.setRefreshing(false);
      }

      @Override public void onNetworkFailure() {
        progress.hide();
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }

  /**
   * Ads are inserted into the same list the adapter receives. The adapter is reattached and the
   * recycled view pool cleared, so views built for earlier positions, such as an ad at one slot
   * and a card at another, are not reused.
   */
  private void showCards(ArrayList<CardData> list) {
    cards = list;
    cardsAdapter.setAdProgressListener(this);
    insertAdCards(cards);
    cardsAdapter.setCards(cards);
    contentRecyclerView.setAdapter(cardsAdapter);
    contentRecyclerView.getRecycledViewPool().clear();
    cardsAdapter.notifyDataSetChanged();
  }

  // Ad slots go after the first card and at every tenth position.
  public void insertAdCards(ArrayList<CardData> cardsArray) {
    if (cardsArray != null) {
      for (int i = 0; i <= cardsArray.size(); i++) {
        if (i == 1) {
          CardData adCard = new CardData();
          adCard.setCustomViewType("adtype");
          PublisherAdView adView = new PublisherAdView(AppHelper.getCurrentActivity());
          adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID);
          adView.setAdUnitId(getString(R.string.unit_id));
          cardsAdapter.adViews.put(i, adView);
          cardsArray.add(1, adCard);
        } else if (i != 0 && i % 10 == 0) {
          CardData adCard = new CardData();
          adCard.setCustomViewType("adtype");
          PublisherAdView adView = new PublisherAdView(AppHelper.getCurrentActivity());
          adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.FLUID);
          adView.setAdUnitId(getString(R.string.unit_id));
          cardsAdapter.adViews.put(i, adView);
          cardsArray.add(i, adCard);
        }
      }
    }
  }

  /**
   * Works only on "adtype" slots and finds the ad view by the same position used at insertion. The
   * listener hides the slot's progress bar on load or failure. The slot is marked loaded right
   * after loadAd, so onAdProgress never requests it again, even if the load fails.
   */
  private void loadAdCard(int position, ProgressBar progressBar) {
    if (cards.get(position).getCustomViewType().equals("adtype")) {
      PublisherAdView adView = cardsAdapter.adViews.get(position);
      adView.setAdListener(new AdListener() {
        @Override public void onAdLoaded() {
          super.onAdLoaded();
          progressBar.setVisibility(View.GONE);
          cards.get(position).setAdIsLoaded(true);
        }

        @Override public void onAdFailedToLoad(int errorCode) {
          progressBar.setVisibility(View.GONE);
        }
      });
      List<String> keywords = new ArrayList<>();
      keywords.add("الرئيسيـة");
      // Age comes from the birth year through getAgeRange. Gender maps one specific stored value
      // to "Male", an empty value to "", and any other value to "Female". The other targeting
      // values are fixed.
      adRequest = new PublisherAdRequest.Builder()
          .addCustomTargeting("age", AppHelper.getInstance().getAgeRange(RealmHelper.getInstance().getUser().getYob()))
          .addCustomTargeting("topic", "الرئيسيـة")
          .addCustomTargeting("pt", "homepage")
          .addCustomTargeting("pos", "n_ma_homepage")
          .addCustomTargeting("keywords", keywords)
          .addCustomTargeting("platform", "app")
          .addCustomTargeting("gender", (RealmHelper.getInstance().getUser().getGender().equals("ذكر") ? "Male"
              : (RealmHelper.getInstance().getUser().getGender().equals("") ? "" : "Female")))
          .build();
      adView.loadAd(adRequest);
      cards.get(position).setAdIsLoaded(true);
    }
  }

  /**
   * Logs a "CC" event with the card title and opens the card page with its id, flagged as coming
   * from home.
   */
  @Override public void onCardClicked(int position) {
    Mawdoo3App.getInstance().trackEvent(R.string.trendyScreen, R.string.action_click, cards.get(position).getTitle());
    eventParams = new HashMap<>();
    eventParams.put("V", "1");
    eventParams.put("event", "CC");
    eventParams.put("CT", "trend");
    eventParams.put("cardTitle", cards.get(position).getTitle());
    AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), eventParams);
    startActivity(new Intent(getActivity(), CardPageActivity.class).putExtra("card_id", cards.get(position).getCid())
        .putExtra("fromHomeActivity", true));
  }

  /**
   * Vote up passes 1 to CardActions, and vote down passes 0.
   */
  @Override public void onVoteUpClicked(int position, ImageView upImageView, ImageView downImageView, TextView upTextView,
      TextView downTextView) {
    Mawdoo3App.getInstance().trackEvent(R.string.trendyScreen, R.string.vote_up_action, cards.get(position).getTitle());
    CardActions.getInstance()
        .onVoteClicked(getActivity(), upImageView, downImageView, cards.get(position), 1, upTextView, downTextView);
  }

  @Override public void onVoteDownClicked(int position, ImageView upImageView, ImageView downImageView, TextView upTextView,
      TextView downTextView) {
    Mawdoo3App.getInstance().trackEvent(R.string.trendyScreen, R.string.vote_down_action, cards.get(position).getTitle());
    CardActions.getInstance()
        .onVoteClicked(getActivity(), upImageView, downImageView, cards.get(position), 0, upTextView, downTextView);
  }

  /**
   * Anonymous users are redirected and nothing else happens. When isEmailVerificationRequired
   * returns true the comment screen opens; otherwise the verify-email dialog is shown.
   */
  @Override public void onCommentClicked(int position) {
    if (AppHelper.getInstance().redirectIfAnonymous()) return;
    if (AppHelper.getInstance().isEmailVerificationRequired()) {
      startActivity(new Intent(getActivity(), CommentActivity.class).putExtra("card", cards.get(position)));
    } else {
      ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
    }
  }

  @Override public void onSaveClicked(int position, ImageView saveImageView) {
    Mawdoo3App.getInstance().trackEvent(R.string.trendyScreen, R.string.action_save, cards.get(position).getTitle());
    CardActions.getInstance().toggleBookmark(getActivity(), cards.get(position), saveImageView);
  }

  @Override public void onShareClicked(int position) {
    Mawdoo3App.getInstance().trackEvent(R.string.trendyScreen, R.string.action_share, cards.get(position).getTitle());
    CardActions.getInstance().shareCard(getActivity(), cards.get(position));
  }

  /**
   * Toggles offline storage. A stored card is deleted and the list refreshed. Otherwise the
   * CacheArticleBody service is started with the card, and a NotifyDownloadButton event later
   * refreshes the list.
   */
  @Override public void onDownloadClicked(int position) {
    if (AppHelper.getInstance().redirectIfAnonymous()) return;
    if (RealmHelper.getInstance().getOfflineCard(cards.get(position).getCid()) != null) {
      RealmHelper.getInstance().deleteOfflineCard(cards.get(position).getCid());
      cardsAdapter.notifyDataSetChanged();
      Mawdoo3App.getInstance().trackEvent(R.string.trendyScreen, R.string.action_remove_download, cards.get(position).getTitle());
    } else {
      Intent intent = new Intent(getActivity(), CacheArticleBody.class);
      intent.putExtra("card", cards.get(position));
      AppHelper.getCurrentActivity().startService(intent);
      Mawdoo3App.getInstance().trackEvent(R.string.trendyScreen, R.string.action_download, cards.get(position).getTitle());
    }
  }

  /**
   * Called by the adapter with the slot's own progress bar. The bar is shown and the ad requested
   * only while the slot is not yet marked loaded.
   */
  @Override public void onAdProgress(final int position, final ProgressBar progressBar) {
    if (!cards.get(position).isAdIsLoaded()) {
      progressBar.setVisibility(View.VISIBLE);
      loadAdCard(position, progressBar);
    }
  }

  @OnClick(R.id.completeProfileButton) public void setCompleteProfileButton() {
    startActivity(new Intent(getActivity(), CompleteProfileActivity.class));
  }

  @OnClick(R.id.verifyEmailButton) public void setVerifyEmailButton() {
    startActivity(new Intent(getActivity(), VerifyEmailActivity.class));
  }

  /**
   * Search is gated the same way as comments: true from isEmailVerificationRequired opens search,
   * and false shows the verify-email dialog.
   */
  @OnClick(R.id.searchEditText) public void searchEditText() {
    if (AppHelper.getInstance().isEmailVerificationRequired()) {
      startActivity(new Intent(getActivity(), SearchingActivity.class));
    } else {
      ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
    }
  }

  @OnClick(R.id.searchBarLayout) public void searchBarLayout() {
    if (AppHelper.getInstance().isEmailVerificationRequired()) {
      startActivity(new Intent(getActivity(), SearchingActivity.class));
    } else {
      ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
    }
  }

  /**
   * Also reached from tab 0. Anonymous users are redirected, and otherwise the same verification
   * gate decides between the interest picker and the dialog.
   */
  @OnClick(R.id.plus) public void showInterestList() {
    if (AppHelper.getInstance().redirectIfAnonymous()) return;
    if (AppHelper.getInstance().isEmailVerificationRequired()) {
      startActivity(new Intent(AppHelper.getCurrentActivity(), InterestsActivity.class).putExtra("COME_FROM", 7));
    } else {
      ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
    }
  }

  /**
   * The adapter is created once, on the current activity's support fragment manager. Later calls
   * only give it the new list.
   */
  public void setupPagerAdapter(List<Interests> interests) {
    if (pagerAdapter == null) {
      pagerAdapter = new InterestsPagerAdapter(AppHelper.getCurrentActivity().getSupportFragmentManager(), interests);
      mainViewPager.setAdapter(pagerAdapter);
    } else {
      pagerAdapter.setInterests(interests);
    }
  }

  /**
   * Maps interest ids 1 to 22 to icon triples. For the synthetic id 100 the choice reads the
   * interests field: with 22 stored interests and 23 entries (all chosen plus the synthetic one)
   * it gets the edit icon, otherwise the plus. Any other id gets -1 values.
   */
  private TabIcons getTabIcons(int id) {
    TabIcons tabIcons;
    switch (id) {
      case 1:
        tabIcons = new TabIcons(R.drawable.cocking, R.drawable.cocking_selected, R.drawable.cocking_selected_gray);
        break;
      case 2:
        tabIcons = new TabIcons(R.drawable.world, R.drawable.world_selected, R.drawable.world_selected_gray);
        break;
      case 3:
        tabIcons = new TabIcons(R.drawable.care, R.drawable.care_selected, R.drawable.care_selected_gray);
        break;
      case 4:
        tabIcons = new TabIcons(R.drawable.money, R.drawable.money_selected, R.drawable.money_selected_gray);
        break;
      case 5:
        tabIcons = new TabIcons(R.drawable.question, R.drawable.question_selected, R.drawable.question_selected_gray);
        break;
      case 6:
        tabIcons = new TabIcons(R.drawable.art, R.drawable.art_selected, R.drawable.art_selected_gray);
        break;
      case 7:
        tabIcons = new TabIcons(R.drawable.food, R.drawable.food_selected, R.drawable.food_selected_gray);
        break;
      case 8:
        tabIcons = new TabIcons(R.drawable.islam, R.drawable.islam_selected, R.drawable.islam_selected_gray);
        break;
      case 9:
        tabIcons = new TabIcons(R.drawable.love, R.drawable.love_selected, R.drawable.love_selected_gray);
        break;
      case 10:
        tabIcons = new TabIcons(R.drawable.mix, R.drawable.mix_selected, R.drawable.mix_selected_gray);
        break;
      case 11:
        tabIcons = new TabIcons(R.drawable.animal, R.drawable.animal_selected, R.drawable.animal_selected_gray);
        break;
      case 12:
        tabIcons = new TabIcons(R.drawable.education, R.drawable.education_selected, R.drawable.education_selected_gray);
        break;
      case 13:
        tabIcons = new TabIcons(R.drawable.family, R.drawable.family_selected, R.drawable.family_selected_gray);
        break;
      case 14:
        tabIcons = new TabIcons(R.drawable.social, R.drawable.social_selected, R.drawable.social_selected_gray);
        break;
      case 15:
        tabIcons = new TabIcons(R.drawable.health, R.drawable.health_selected, R.drawable.health_selected_gray);
        break;
      case 16:
        tabIcons = new TabIcons(R.drawable.game, R.drawable.game_selected, R.drawable.game_selected_gray);
        break;
      case 17:
        tabIcons = new TabIcons(R.drawable.sport, R.drawable.sport_selected, R.drawable.sport_selected_gray);
        break;
      case 18:
        tabIcons = new TabIcons(R.drawable.literature, R.drawable.literature_selected, R.drawable.literature_selected_gray);
        break;
      case 19:
        tabIcons = new TabIcons(R.drawable.says, R.drawable.says_selected, R.drawable.says_selected_gray);
        break;
      case 20:
        tabIcons = new TabIcons(R.drawable.gio, R.drawable.gio_selected, R.drawable.gio_selected_gray);
        break;
      case 21:
        tabIcons = new TabIcons(R.drawable.tech, R.drawable.tech_selected, R.drawable.tech_selected_gray);
        break;
      case 22:
        tabIcons = new TabIcons(R.drawable.story, R.drawable.story_selected, R.drawable.story_selected_gray);
        break;
      case 100:
        if (interests.size() == RealmHelper.getInstance().getInterests().size() + 1) {
          tabIcons = new TabIcons(R.drawable.ic_action_edit, R.drawable.ic_action_edit, R.drawable.ic_action_edit);
        } else {
          tabIcons = new TabIcons(R.drawable.plus, R.drawable.plus, R.drawable.plus);
        }
        break;
      default:
        tabIcons = new TabIcons(-1, -1, -1);
        break;
    }
    return tabIcons;
  }

  /**
   * Receives every NotifyDownloadButton event while registered (onCreate to onDestroy) and rebinds
   * the whole list, so download icons reflect the new offline state.
   */
  @Subscribe public void notifyDownloadImage(NotifyDownloadButton notifyDownloadButton) {
    cardsAdapter.notifyDataSetChanged();
  }

  /**
   * Holds drawable resource ids for one tab's plain and selected icons. The third id is stored but
   * has no getter.
   */
  class TabIcons {
    private int icon, selectedIcon, selectedGrayIcon;

    TabIcons(int icon, int selectedIcon, int selectedGrayIcon) {
      this.icon = icon;
      this.selectedIcon = selectedIcon;
      this.selectedGrayIcon = selectedGrayIcon;
    }

    public int getIcon() {
      return icon;
    }

    public int getSelectedIcon() {
      return selectedIcon;
    }
  }
}
