/*
 * Shows one card, either an article or a question, to a logged-in user, and handles voting,
 * bookmarking, sharing, offline download, comments and text-to-speech playback for it. onCreate
 * reads the launch extras and either redirects to login or calls loadCard. A successful fetch
 * replaces the shared card field, then loads related cards, fills the views, loads comment
 * previews, sets up ads and starts a 20-second analytics ticker. For articles, populateCard also
 * resolves the page address and runs PageLoadTask, which downloads the page with Jsoup, trims it,
 * writes the result back into card's body and fills relatedCards. Most action buttons stay
 * disabled until the fetch succeeds. EventBus registration is tied to onCreate, onRestart and
 * onStop, so the page receives the NotifyDownloadButton event from the download service.
 */
package elnevik.com.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elnevik.com.R;
import elnevik.com.adapters.CardActions;
import elnevik.com.adapters.CommentPreviewAdapter;
import elnevik.com.adapters.RelatedCardsAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.Interests;
import elnevik.com.model.NotifyDownloadButton;
import elnevik.com.model.TtsCredResponse;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.card.CardsListResponse;
import elnevik.com.model.response.card.SingleCardResponse;
import elnevik.com.model.response.comment.CommentBody;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.model.response.comment.CommentResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AnalyticsTracker;
import elnevik.com.util.AppHelper;
import elnevik.com.util.CacheArticleBody;
import elnevik.com.util.CacheHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.GsonUtils;
import elnevik.com.util.HtmlTableSpan;
import elnevik.com.util.LinkClickMethod;
import elnevik.com.util.LoadingUtils;
import elnevik.com.util.NetworkUtils;
import elnevik.com.util.RemoteRequestManager;
import elnevik.com.util.audio.AudioPlayer;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Receives three kinds of callbacks: taps on related cards, connectivity changes, and card replies
 * from RemoteRequestManager, which arrive after the reference label is tapped.
 */
public class CardPageActivity extends BaseActivity implements RelatedCardsAdapter.RelatedCardSelectListener,
        NetworkUtils.ConnectivityListener, RemoteRequestManager.QuestionCardListener {

    /**
     * Request code for the two storage permissions asked for in playAudioButton;
     * onRequestPermissionsResult ignores results with any other code.
     */
    private final int permissionRequestCode = 104;
    @BindView(R.id.article_title_textView)
    TextView titleTextView;
    @BindView(R.id.typeTextView)
    TextView typeTextView;
    @BindView(R.id.voteUpCounter)
    TextView voteUpCounter;
    @BindView(R.id.article_body_TextView)
    HtmlTextView bodyTextView;
    @BindView(R.id.commentCounter)
    TextView commentCounter;
    @BindView(R.id.questionCategoryTextView)
    TextView questionCategoryTextView;
    @BindView(R.id.referenceTextView)
    TextView referenceTextView;
    @BindView(R.id.refGray)
    TextView refGray;
    @BindView(R.id.readMore_header_textView)
    TextView readMoreTextView;
    @BindView(R.id.comment_EditText)
    EditText commentEditText;
    @BindView(R.id.mainProgress)
    AVLoadingIndicatorView mainProgress;
    @BindView(R.id.textProgressForRelated)
    AVLoadingIndicatorView textProgressRelatedProgressBar;
    @BindView(R.id.readMore_RecyclerView)
    RecyclerView relatedRecyclerView;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.no_comment_textView)
    TextView noCommentsTextView;
    @BindView(R.id.main_imageView_placeholder)
    ImageView articalImageView;
    @BindView(R.id.changeTextSizeButton)
    ImageView changeTextSizeButton;
    @BindView(R.id.bookMarkButton)
    ImageView bookmarkButton;
    @BindView(R.id.playAudioButton)
    ImageView playAudioButton;
    @BindView(R.id.downloadButton)
    ImageView downloadBtn;
    @BindView(R.id.shareQuestionButton)
    ImageView shareButton;
    @BindView(R.id.send_comment_imageview)
    ImageView commentButton;
    @BindView(R.id.comments_RecyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.comments_card)
    CardView commentsLayout;
    @BindView(R.id.audioProgress)
    AVLoadingIndicatorView audioProgress;
    @BindView(R.id.main_CoordinatorLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.cacheProgress)
    AVLoadingIndicatorView cacheProgress;
    @BindView(R.id.more_comments)
    TextView showAllComment;
    /**
     * Shows the loading, done or no-connection state of the page. It is also passed to
     * RemoteRequestManager when a reference card is requested.
     */
    @BindView(R.id.loading_utils)
    LoadingUtils loadingUtils;
    private Snackbar snackbar;
    private String articleUrl;
    /**
     * Starts as an empty CardData, so code that runs before the fetch sees null fields. fetchCard
     * replaces it with the server copy, and PageLoadTask later overwrites its body with the
     * trimmed page HTML.
     */
    private CardData card = new CardData();
    /**
     * Starts empty, so the error branch of loadComments can call isEmpty before any preview list
     * has arrived.
     */
    private ArrayList<CommentData> comments = new ArrayList<>();
    @BindView(R.id.voteUpButton)
    ImageView voteUpButton;
    @BindView(R.id.voteDownButton)
    ImageView voteDownButton;
    @BindView(R.id.voteDownCounter)
    TextView voteDownCounter;
    @BindView(R.id.fluid_view)
    PublisherAdView publisherAdView;
    @BindView(R.id.cardPage_swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_video)
    FrameLayout layout_video;
    @BindView(R.id.video_frame_relativeLayout)
    RelativeLayout videoFrameRelativeLayout;
    private RelatedCardsAdapter relatedAdapter;
    private int commentLimit = 10;
    /**
     * Null until parseRelatedCards finds a related list in an article page. loadRelatedCards shows
     * these entries for non-question cards, which carry only titles.
     */
    private ArrayList<CardData> relatedCards;
    /**
     * Captures the value of an href attribute quoted with single or double quotes. For example,
     * href="/Foo_Bar" yields group 1 = /Foo_Bar.
     */
    private String linkPattern = "href=[\"\\']([^\"\\']+)[\"\\']";
    private HashMap<String, String> analyticsParams;
    /**
     * The repeating analytics ticker started by scheduleAnalyticsEvents. It is unsubscribed in
     * onPause, in onDestroy and before every reload, so a refresh does not leave two tickers
     * sending events.
     */
    private Subscription eventSubscription;
    /**
     * openedByNotification makes back navigation go to MainActivity, because such a launch has no
     * page beneath it. openedByTitle makes fetchCard look the card up by title instead of by id.
     */
    private boolean openedByNotification, openedByTitle = false;
    /**
     * Held so that onDestroy can cancel the page download before it reaches views that are gone.
     */
    private PageLoadTask pageLoadTask;
    /**
     * Flipped on every toggleAudio call. True means the next action starts or resumes audio, false
     * means it pauses.
     */
    private boolean headphoneMode;
    /**
     * Cycles 0, 1, 2 and back to 0 in changeTextSize. It starts at 0, which is the normal size.
     */
    private int textSizeLevel;
    private TtsTask ttsTask;
    private byte[] audioData;
    private AudioPlayer audioPlayer;
    private String cardTitle;
    /**
     * Comes from the card_id extra; it becomes null when the extra is absent. A successful fetch
     * overwrites it with the server cid, so pages opened by title also get an id for downloads and
     * login redirects.
     */
    private String cardId = "";
    /**
     * Last path segment of the embedded video iframe source, set by PageLoadTask and passed to
     * VideoActivity.
     */
    private String videoId;
    /**
     * Glide request manager bound to this activity, so its image loads follow the activity
     * lifecycle.
     */
    private RequestManager imageLoader;

    /**
     * The login check comes after the extras are read, so a user without a session is sent to
     * LoginActivity with this card's id and can return to it. The current page finishes either
     * way, and the view setup runs only for logged-in users.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        if (!UserAuthManager.getInstance().isUserLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class).
                    putExtra("OPEN_BY_CARD_PAGE", true).putExtra("card_id", cardId)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            setContentView(R.layout.activity_card_page);
            ButterKnife.bind(this);
            // The page stays hidden behind the progress indicator until a fetch callback makes
            // rootLayout visible.
            mainProgress.smoothToShow();
            rootLayout.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Pull to refresh reloads the whole card. The swipe spinner stops at once because the
            // page shows its own progress while it reloads.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadCard();
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            // Disabled until fetchCard succeeds, so no action can run against the empty
            // placeholder card.
            setButtonsEnabled(false);
            // Tables in the body are drawn as a link with this fixed label, and HtmlTableSpan
            // handles taps on that link.
            DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
            drawTableLinkSpan.setTableLinkText("[عرض الجدول]");
            bodyTextView.setDrawTableLinkSpan(drawTableLinkSpan);
            bodyTextView.setClickableTableSpan(new HtmlTableSpan());
            // Records one page view each time the activity is created, using the app's domain,
            // name and product key resources.
            em.app.analytics.AnalyticsTracker.create(getApplicationContext(), getString(R.string.elnevik_top_domain),
                    getString(R.string.elnevik_app_name), CardPageActivity.class.getSimpleName(),
                    getString(R.string.EM_product_key), false).track();
            imageLoader = Glide.with(CardPageActivity.this);
            // When offline, no request is made; the page shows the no-connection state until the
            // user pulls to refresh.
            if (NetworkUtils.isOnline()) {
                footerLayout.setVisibility(View.VISIBLE);
                loadCard();
            } else {
                showSnackbar(getString(R.string.checkInternetConniction));
                loadingUtils.setState(LoadingUtils.LoadingState.NO_CONNECTION);
            }
            // Registers for NotifyDownloadButton events from the download service. onStop
            // unregisters and onRestart registers again.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The screen is tracked only when a card with a non-empty title is already loaded. On the
     * first resume nothing is tracked here, because the fetch success tracks the screen itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (card != null && card.getTitle() != null && !card.getTitle().isEmpty()) {
            Mawdoo3App.getInstance().trackScreen(card.getTitle());
        }
        setConnectionListener(this);
    }

    /**
     * Stopping the ticker here means analytics events are sent only while the page is in the
     * foreground.
     */
    @Override
    protected void onPause() {
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        super.onPause();
    }

    /**
     * The audio player is released when the page is no longer visible, so playback does not
     * continue in the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop unregistered the page, so a download finished after it returns still reaches it.
        EventBus.getDefault().register(this);
    }

    /**
     * Cancelling the AsyncTask keeps its onPostExecute from running, so it cannot write into the
     * views of a destroyed page or call finish on it.
     */
    @Override
    protected void onDestroy() {
        if (pageLoadTask != null) {
            if (!pageLoadTask.isCancelled()) {
                pageLoadTask.cancel(true);
            }
        }
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Stops and releases any audio and cancels synthesis before leaving. A page opened from a
     * notification has nothing beneath it, so it opens MainActivity and clears the activities
     * above it.
     */
    @Override
    public void onBackPressed() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        if (ttsTask != null) {
            ttsTask.cancel(true);
        }
        try {
            audioPlayer.release();
        } catch (NullPointerException e) {
        }
        if (openedByNotification) {
            startActivity(new Intent(CardPageActivity.this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This runs on the NotifyDownloadButton event posted when caching ends. It restores the button
     * and tints it with the main color when the card is now stored, black when the download failed.
     */
    @Subscribe
    public void updateDownloadImage(NotifyDownloadButton notifyDownloadButton) {
        Log.e("download complete", "done");
        cacheProgress.setVisibility(View.INVISIBLE);
        downloadBtn.setVisibility(View.VISIBLE);
        downloadBtn.setImageResource(R.drawable.downloaded);
        // The tint is read again from the offline store instead of from the event, so it shows
        // whether the card was actually saved.
        downloadBtn.setColorFilter(ContextCompat.getColor(this, RealmHelper.getInstance().getOfflineCard(cardId) != null
                ? R.color.mawdoo3MainColor : R.color.colorBlack), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Toggles the offline copy of the card for users who are not anonymous. A stored card is
     * deleted at once and the button returns to black. Otherwise the card is handed to the
     * CacheArticleBody service, and the spinner stays until updateDownloadImage receives the
     * completion event.
     */
    @OnClick(R.id.downloadButton)
    void dowloadArticle() {
        if (AppHelper.getInstance().redirectIfAnonymous()) {
            return;
        }
        cacheProgress.setVisibility(View.VISIBLE);
        downloadBtn.setVisibility(View.INVISIBLE);
        if (RealmHelper.getInstance().getOfflineCard(cardId) != null) {
            downloadBtn.setImageResource(R.drawable.downloaded);
            downloadBtn.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
            RealmHelper.getInstance().deleteOfflineCard(cardId);
            cacheProgress.setVisibility(View.INVISIBLE);
            downloadBtn.setVisibility(View.VISIBLE);
            Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_remove_download, card.getTitle());
        } else {
            Intent intent = new Intent(this, CacheArticleBody.class);
            intent.putExtra("card", card);
            AppHelper.getCurrentActivity().startService(intent);
            Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_download, card.getTitle());
        }
    }

    /**
     * Playback starts only when both storage permissions are granted and the audio player already
     * exists. The player is created one second after the card loads, so a grant before that does
     * not start audio. A denial shows an indefinite snackbar whose action opens the app's system
     * settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.length == 0) {
                return; //cancelled dialog
            }
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                if (audioPlayer == null) {
                    return;
                }
                toggleAudio();
            } else {
                Snackbar.make(findViewById(android.R.id.content), R.string.enable_permission_from_settings,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.enable_text, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAppSettings();
                            }
                        }).show();
            }
        }
    }

    /**
     * Only passes the result to the superclass; this page starts no activity for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns early when no user is stored. Otherwise it starts the analytics ticker, which
     * applies its own interest check. The ad is requested only when the card's interest is stored
     * with a name, since that name is sent as the topic.
     */
    private void setupAds() {
        if (RealmHelper.getInstance().getUser() == null) {
            return;
        }
        scheduleAnalyticsEvents(card);
        if (RealmHelper.getInstance().getInterest(card.getCardInterest()) != null &&
                RealmHelper.getInstance().getInterest(card.getCardInterest()).getName() != null) {
            List<String> keyWords = new ArrayList<>();
            // Keywords are the title split on single spaces followed by the sub-categories. For
            // example, title "A B" with sub-category x gives [A, B, x].
            keyWords.addAll(Arrays.asList(card.getTitle().split(" ")));
            keyWords.addAll(card.realmGet$subCats());
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .addCustomTargeting("aid", String.valueOf(card.getReferencePageId()))
                    .addCustomTargeting("topic", RealmHelper.getInstance()
                            .getInterest(card.getCardInterest()).getName())
                    .addCustomTargeting("stopic", card.realmGet$subCats())
                    .addCustomTargeting("keywords", keyWords)
                    .addCustomTargeting("pt", "article")
                    .addCustomTargeting("pos", "n_ma_article")
                    .addCustomTargeting("age", AppHelper.getInstance().getAgeRange(RealmHelper.getInstance().getUser().getYob()))
                    .addCustomTargeting("gender", RealmHelper.getInstance().getUser().getGender().equals("ذكر") ? "Male" : RealmHelper.getInstance().getUser().getGender().equals("") ? "" : "Female")
                    .addCustomTargeting("platform", "app")
                    .build();
            publisherAdView.loadAd(adRequest);
            // Shows the ad view when an ad loads and hides it when loading fails.
            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    CardPageActivity.this.publisherAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    CardPageActivity.this.publisherAdView.setVisibility(View.GONE);
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }
    }

    /**
     * Builds a new map on each call and also stores it in the analyticsParams field. It holds the
     * fixed keys V=1, event=PV and PT=article, plus the card title and the topic name.
     */
    private HashMap<String, String> buildAnalyticsParams(String relatedTopic) {
        analyticsParams = new HashMap<>();
        analyticsParams.put("V", "1");
        analyticsParams.put("event", "PV");
        analyticsParams.put("PN", card.getTitle());
        analyticsParams.put("PT", "article");
        analyticsParams.put("RelatedTopic", relatedTopic);
        return analyticsParams;
    }

    /**
     * Entry point for the first load and for pull to refresh. It checks the network, then stops
     * any previous ticker, because a successful fetch runs setupAds, which starts a new one.
     */
    public void loadCard() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showSnackbar(getString(R.string.connect_to_internet));
            return;
        }
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        fetchCard();
    }

    /**
     * Makes no request when no token is stored. Every request carries the token as a Bearer
     * header.
     */
    private void fetchCard() {
        if (RealmHelper.getInstance().getToken() == null) {
            return;
        }
        String tokenHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        Call<SingleCardResponse> call;
        // Title lookups send type, query and query_type, plus the user id when the Firebase user
        // is not anonymous. Id lookups pass a null interest and ask for the full form.
        if (openedByTitle) {
            String uid = RealmHelper.getInstance().getUser().getUid();
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "article");
            if (!FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                params.put("uid", uid);
            }
            params.put("query", cardTitle);
            params.put("query_type", "title");
            call = ApiClient.getInstance().getApiInterface().getCardInfoByTitle(tokenHeader, params);
        } else {
            call = ApiClient.getInstance().getApiInterface()
                    .getCardInfo(tokenHeader, cardId, null, "full");
        }
        call.enqueue(new NetworkCallback<SingleCardResponse>() {
            @Override
            public void onSuccess(Response<SingleCardResponse> response) {
                rootLayout.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.VISIBLE);
                loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                // From here on, every other method reads this fetched card.
                card = response.body().getData();
                Log.d("ssaass2", String.valueOf(card.getBody()));
                // cardId is taken from the response, so a page opened by title has an id for
                // downloads and login redirects.
                cardId = card.getCid();
                if (RealmHelper.getInstance().getOfflineCard(card.getCid()) != null) {
                    downloadBtn.setImageResource(R.drawable.downloaded);
                    downloadBtn.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.mawdoo3MainColor), PorterDuff.Mode.SRC_IN);
                } else {
                    downloadBtn.setImageResource(R.drawable.downloaded);
                    downloadBtn.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.colorBlack), PorterDuff.Mode.SRC_IN);
                }
                Runnable audioInitRunnable = () -> initAudioPlayer();
                // The audio player is created one second later on the main thread. Until then, the
                // play button and permission callbacks ignore taps because audioPlayer is still
                // null.
                new Handler().postDelayed(audioInitRunnable, 1000);
                // Registers this page for replies to createQuestionCard, which setReferenceText
                // triggers and onCardResponse handles.
                RemoteRequestManager.getInstance().setQuestionCardListener(CardPageActivity.this);
                // The card's JSON is cached under its cid.
                CacheHelper.saveToCache(getApplicationContext(),
                        GsonUtils.createGson().toJson(card), cardId);
                setButtonsEnabled(true);
                // loadRelatedCards runs before populateCard. For articles it shows only the
                // entries from an earlier parse, if any. PageLoadTask calls it again once the page
                // has been parsed.
                loadRelatedCards();
                populateCard();
                loadComments();
                setupAds();
                Mawdoo3App.getInstance().trackScreen(card.getTitle());
                // Keywords are the title split on runs of whitespace plus the sub-categories,
                // joined by Arrays.toString. For example, title "Foo Bar" with sub-category x
                // gives "[Foo, Bar, x]".
                List<String> tags = Arrays.asList(card.getTitle().split("\\s+"));
                String[] titleWords = Arrays.copyOf(tags.toArray(), tags.size(), String[].class);
                String[] subCategories = Arrays.copyOf(card.realmGet$subCats().toArray(), card.realmGet$subCats().size(), String[].class);
                ArrayList<String> words = new ArrayList<String>(Arrays.asList(titleWords));
                words.addAll(Arrays.asList(subCategories));
                String keywords = Arrays.toString(words.toArray());
                // A card of an interest that is not stored here is sent with no category name.
                Interests interest = RealmHelper.getInstance().getInterest(card.getCardInterest());
                AppHelper.getInstance().loadBlueKaiData("article", interest != null ? interest.getName() : "", keywords, Arrays.toString(subCategories));
            }

            // A server error only reveals the page and hides the progress indicator; the loading
            // state is left as it was.
            @Override
            public void onError() {
                rootLayout.setVisibility(View.VISIBLE);
                mainProgress.smoothToHide();
            }

            @Override
            public void onNetworkFailure() {
                rootLayout.setVisibility(View.VISIBLE);
                loadingUtils.setState(LoadingUtils.LoadingState.NO_CONNECTION);
                mainProgress.smoothToHide();
            }

            // A missing card shows a toast and closes the page.
            @Override
            public void onNotFound() {
                rootLayout.setVisibility(View.VISIBLE);
                getMessageToast(getApplicationContext(),
                        getString(R.string.this_article_not_found)).show();
                finish();
                mainProgress.smoothToHide();
            }
        });
    }

    /**
     * Sends a page-view event at once and then every 20 seconds, at 0, 20, 40 seconds and so on,
     * delivered on the main thread. An error in the stream is replaced by an empty stream, so the
     * ticker ends without an error reaching the subscriber.
     */
    public void scheduleAnalyticsEvents(CardData card) {
        // The ticker starts only for a card with a non-zero interest that is stored here with a
        // name.
        if (card.getCardInterest() != null && card.getCardInterest()!=0
                && RealmHelper.getInstance().getInterest(card.getCardInterest()) != null
                && RealmHelper.getInstance().getInterest(card.getCardInterest()).getName() != null) {
            // The topic name is read once and reused for every tick.
            String relatedTopic = RealmHelper.getInstance().getInterest(card.getCardInterest()).getName();
            eventSubscription =  Observable.interval(0L, 20L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext((Func1<Throwable, Observable<? extends Long>>) error -> {
                        return emptyObservable(error);
                    })
                    .subscribe((Action1<Long>) n -> sendAnalyticsEvent(relatedTopic, card, n));
        }
    }

    /**
     * Ignores the error and returns a stream that completes at once.
     */
    private static Observable emptyObservable(Throwable error) {
        return Observable.empty();
    }

    /**
     * The tick count is not sent; each call builds fresh parameters and passes them to the
     * Snowplow tracker instance.
     */
    private void sendAnalyticsEvent(String relatedTopic, CardData card, Long tick) {
        AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), buildAnalyticsParams(relatedTopic));
        Log.i("ssaass", card.getTitle());
    }

    /**
     * When both extras are present, Card_title wins over card_id. Titles arrive with underscores
     * in place of spaces, as onCardSelected sends them.
     */
    private void readIntentExtras() {
        openedByNotification = getIntent().getBooleanExtra("OPEN_BY_NOTIFICATION", false);
        if (getIntent().hasExtra("Card_title")) {
            cardTitle = getIntent().getStringExtra("Card_title");
            openedByTitle = true;
        } else {
            cardId = getIntent().getStringExtra("card_id");
        }
    }

    /**
     * Question cards fetch a related list from the API by cid and interest and cache it under
     * "read_more_cache" plus the cid. Other cards show relatedCards only when a page parse has
     * filled it.
     */
    private void loadRelatedCards() {
        try {
            relatedRecyclerView.setVisibility(View.VISIBLE);
            if (card.getType().equals("question")) {
                textProgressRelatedProgressBar.show();
                ApiClient.getInstance().getApiInterface().getReadMoreTopics("Bearer " +
                                RealmHelper.getInstance().getToken().getToken(), card.getCid(),
                        card.getCardInterest(), "full")
                        .enqueue(new NetworkCallback<CardsListResponse>() {
                            @Override
                            public void onSuccess(Response<CardsListResponse> response) {
                                textProgressRelatedProgressBar.hide();
                                loadingUtils.setState(LoadingUtils.LoadingState.DONE);
                                relatedAdapter = new RelatedCardsAdapter(CardPageActivity.this,
                                        CardPageActivity.this,
                                        response.body().getData());
                                relatedRecyclerView.setAdapter(relatedAdapter);
                                CacheHelper.saveToCache(getApplicationContext(),
                                        GsonUtils.createGson().toJson(response.body().getData()),
                                        "read_more_cache" + card.getCid());
                            }

                            @Override
                            public void onError() {
                                textProgressRelatedProgressBar.hide();
                            }

                            @Override
                            public void onNetworkFailure() {
                                textProgressRelatedProgressBar.hide();
                                loadingUtils.setState(LoadingUtils.LoadingState.NO_CONNECTION);
                            }
                        });
            } else if (relatedCards != null) {
                relatedRecyclerView.setVisibility(View.VISIBLE);
                relatedAdapter = new RelatedCardsAdapter(this, this, relatedCards);
                relatedRecyclerView.setAdapter(relatedAdapter);
            }
        } catch (java.lang.NullPointerException e) {
        }
    }

    /**
     * A stored vote of 1 shows the selected icon, and 0 or -1 show the gray one. With no stored
     * vote the icon is left unchanged. The counter is always set from the card.
     */
    void updateVoteUi(CardData card) {
        VoteModel model = RealmHelper.getInstance().getVote(card.getCid());
        if (model != null) {
            if (model.getVoteStatus() == 1) {
                voteUpButton.setImageResource(R.drawable.vote_up_selected);
            } else if (model.getVoteStatus() == 0) {
                voteUpButton.setImageResource(R.drawable.ic_mood_gray);
            } else if (model.getVoteStatus() == -1) {
                voteUpButton.setImageResource(R.drawable.ic_mood_gray);
            }
        }
        voteUpCounter.setText(String.valueOf(card.getCountVoteUp()));
    }

    /**
     * Article bodies come from the page download in fetchArticleHtml, while question bodies are
     * the card's own HTML. Either way, an offline device hides the footer and shows the
     * no-connection state; question cards also return early, before the labels are filled.
     */
    private void populateCard() {
        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        relatedRecyclerView.setHasFixedSize(true);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentRecyclerView.setHasFixedSize(true);

        if (card.getType().equalsIgnoreCase("article")) {
            if (NetworkUtils.isOnline()) {
                fetchArticleHtml();
            } else {
                mainProgress.smoothToHide();
                footerLayout.setVisibility(View.GONE);
                loadingUtils.setState(LoadingUtils.LoadingState.NO_CONNECTION);
            }
        } else {
            mainProgress.smoothToHide();
            if (!NetworkUtils.isOnline()) {
                footerLayout.setVisibility(View.GONE);
                loadingUtils.setState(LoadingUtils.LoadingState.NO_CONNECTION);
                return;
            } else {
                if (card != null && card.getBody() != null) {
                    bodyTextView.setHtml(card.getBody());
                    bodyTextView.setMovementMethod(LinkClickMethod.getInstance());
                }
            }
        }
        loadThumbnail();
        try {
            titleTextView.setText(card.getTitle());
            commentCounter.setText(String.valueOf(card.getCountComment()));
            voteUpCounter.setText(String.valueOf(card.getCountVoteUp()));
            // The category label is filled only when the interest is stored with a name.
            if (RealmHelper.getInstance().getInterest(card.getCardInterest()) != null &&
                    RealmHelper.getInstance().getInterest(card.getCardInterest()).getName() != null) {
                questionCategoryTextView.setText(
                        getString(R.string.category)
                                .concat(" ")
                                .concat(RealmHelper.getInstance().getInterest(card.getCardInterest()).getName())
                );
            }
            if (card.getType().equalsIgnoreCase("question")) {
                refGray.setVisibility(View.VISIBLE);
                referenceTextView.setVisibility(View.VISIBLE);
                try {
                    // Underscores in the reference title become spaces and the title is wrapped in
                    // parentheses. For example, Foo_Bar becomes " (Foo Bar) ". A null title hides
                    // both reference views.
                    referenceTextView.setText(" (" + card.getReferencePageTitle().replace("_", " ") + ")" + " ");
                } catch (NullPointerException e) {
                    refGray.setVisibility(View.GONE);
                    referenceTextView.setVisibility(View.GONE);
                }
            } else {
                referenceTextView.setVisibility(View.GONE);
                refGray.setVisibility(View.GONE);
            }
            // The bookmark icon reflects the local bookmark store, not the server copy.
            if (RealmHelper.getInstance().getBookmark(card.getCid()) != null) {
                bookmarkButton.setImageResource(R.drawable.ic_bookmark_filled);
            } else {
                bookmarkButton.setImageResource(R.drawable.ic_bookmark_outline);
            }
            updateVoteUi(card);
            if (card.getType().equalsIgnoreCase("question")) {
                typeTextView.setText(getString(R.string.shortAnswer));
            } else {
                typeTextView.setText(getString(R.string.fullArticle));
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Asks the API to open the card's reference and derives the final page address from the reply.
     * OkHttp's response string ends in url=...}, so the text after url= with the brace removed is
     * the address of the request that produced the response. It is URL-decoded, so for example %20
     * becomes a space, and then PageLoadTask downloads it.
     */
    private void fetchArticleHtml() {
        ApiClient.getInstance().getApiInterface().openArticle(card.getReference())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String url = response.toString().split("url=")[1].replace("}", "");
                        try {
                            articleUrl = URLDecoder.decode(url, "UTF-8");
                            pageLoadTask = (PageLoadTask) new PageLoadTask().execute();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * Returns early once the activity is destroyed; that check needs API 17, where isDestroyed was
     * added. An empty thumbnail, the placeholder thumbnail or a finishing activity gets the
     * interest's color, parsed by Color.parseColor, as the background. Otherwise Glide loads the
     * image resized to 250 by 150 without animation.
     */
    private void loadThumbnail() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        if (card.getThumbImage().isEmpty() || isFinishing() || card.getThumbImage().equals("https://content.example/thumbs/fit630x300/nopic.png")) {
            Interests interest = RealmHelper.getInstance().getInterest(card.getCardInterest());
            if (interest != null) {
                String color = interest.getColor();
                articalImageView.setBackgroundColor(Color.parseColor(color));
            }
        } else {
            imageLoader.load(card.getThumbImage())
                    .override(250, 150)
                    .dontAnimate()
                    .into(articalImageView);
        }
    }

    /**
     * Requests comment previews with 5 passed along with the card id. An empty list shows the
     * no-comments text. The "more" link appears only above three comments: four shows it, three
     * hides it. A non-200 reply keeps the old list and decides the link from it.
     */
    private void loadComments() {
        if (RealmHelper.getInstance().getToken() == null) {
            return;
        }
        String tokenHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface().
                getAllComments(tokenHeader, card.getCid(), 5, null, "full")
                .enqueue(new Callback<CommentResponse>() {
                    @Override
                    public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body().getData() != null) {
                                comments = response.body().getData();
                                commentRecyclerView.setAdapter(new CommentPreviewAdapter(comments));
                                noCommentsTextView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                                showAllComment.setVisibility(comments.isEmpty() || comments.size() <= 3 ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            showAllComment.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentResponse> call, Throwable t) {
                        Log.e("error", t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Created once and reused. It is called from the delayed post after a fetch, from toggleAudio
     * and from TtsTask, and later calls do nothing.
     */
    public void initAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(com.d.a.a_2.a(R.string.ping_api_key));
        }
    }

    /**
     * Anchored to the comments card; the last snackbar is kept in a field.
     */
    private void showSnackbar(String message) {
        snackbar = Snackbar.make(commentsLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    // Open login screen (used for writing comment and rating article)
    private void openLogin() {
        startActivity(new Intent(CardPageActivity.this, LoginActivity.class)
                .putExtra("OPEN_BY_CARD_PAGE", true).putExtra("card_id", cardId)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }


    /**
     * The search opens when isEmailVerificationRequired returns true; otherwise the verify-email
     * dialog is shown. searchBarLayout applies the same rule.
     */
    @OnClick(R.id.searchEditText)
    public void searchEditText() {
        if (AppHelper.getInstance().isEmailVerificationRequired()) {
            startActivity(new Intent(CardPageActivity.this, SearchingActivity.class));
        } else {
            ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
        }
    }

    @OnClick(R.id.searchBarLayout)
    public void searchBarLayout() {
        if (AppHelper.getInstance().isEmailVerificationRequired()) {
            startActivity(new Intent(CardPageActivity.this, SearchingActivity.class));
        } else {
            ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
        }
    }

    /**
     * Anonymous users are sent to login, and offline users get a message. Otherwise CardActions
     * applies an up vote of 1 and updates both buttons and counters.
     */
    @OnClick(R.id.voteUpButton)
    public void setVoteUp() {
        if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            openLogin();
        } else if (!NetworkUtils.isOnline()) {
            showNoConnectionMessage();
        } else {
            Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.vote_up_action, card.getTitle());
            CardActions.getInstance().onVoteClicked(this, voteUpButton, voteDownButton, card, 1, voteUpCounter, voteDownCounter);
        }
    }

    /**
     * Sharing needs a connection and is tracked before CardActions shares the card.
     */
    @OnClick(R.id.shareQuestionButton)
    public void share() {
        if (!NetworkUtils.isOnline()) {
            showNoConnectionMessage();
        } else {
            Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_share, card.getTitle());
            CardActions.getInstance().shareCard(this, card);
        }
    }

    /**
     * CardActions toggles the bookmark and updates the button icon; this needs a connection.
     */
    @OnClick(R.id.bookMarkButton)
    public void setAsBookmark() {
        if (!NetworkUtils.isOnline()) {
            showNoConnectionMessage();
        } else {
            Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_save, card.getTitle());
            CardActions.getInstance().toggleBookmark(this, card, bookmarkButton);
        }
    }

    /**
     * Anonymous users are redirected by redirectIfAnonymous; others have the tap tracked and the
     * comment posted.
     */
    @OnClick(R.id.send_comment_imageview)
    public void comment() {
        if (AppHelper.getInstance().redirectIfAnonymous()) {
            return;
        }
        Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click,
                R.string.label_comment);
        postComment();
    }

    @OnClick(R.id.more_comments)
    public void moreCommentClick() {
        openComments();
    }

    /**
     * Text that is empty or only whitespace is rejected with a toast; other text is sent as typed,
     * untrimmed. The field is cleared before the request and refilled on a non-200 reply or a
     * failure, so the user keeps the text. A 200 reply reloads the previews.
     */
    private void postComment() {
        Mawdoo3App.getInstance().trackEvent(R.string.category_comment,
                R.string.action_click,
                R.string.label_send_comment);
        AppHelper.getInstance().hideKeyboard(this);
        if (commentEditText.getText().toString().trim().length() != 0) {
            CommentBody body = new CommentBody();
            body.setCardInterest(card.getCardInterest());
            body.setComment(commentEditText.getText().toString());
            body.setQuestionId(card.getCid());
            body.setUserEmail(RealmHelper.getInstance().getUser().getEmail());
            body.setUserId(RealmHelper.getInstance().getUser().getUid());
            body.setUserName(RealmHelper.getInstance().getUser().getName());
            commentEditText.setText("");
            String tokenHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
            ApiClient.getInstance().getApiInterface()
                    .postComment(tokenHeader, card.getCid(), "full", body)
                    .enqueue(new Callback<CommentData>() {
                        @Override
                        public void onResponse(Call<CommentData> call, Response<CommentData> response) {
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                loadComments();
                            } else {
                                commentEditText.setText(body.getComment());
                                Toast.makeText(CardPageActivity.this, R.string.something_went_wrong,
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<CommentData> call, Throwable t) {
                            commentEditText.setText(body.getComment());
                            Toast.makeText(CardPageActivity.this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                            Log.e("error", t.getLocalizedMessage());
                        }
                    });
        } else {
            Toast.makeText(this, "يرجى كتابة تعليق", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Anonymous users are sent to login. Others open FollowUnfollowActivity with the interest id
     * as a string and the stored interest name.
     */
    @OnClick(R.id.questionCategoryTextView)
    public void setQuestionCategoryTextView() {
        if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            openLogin();
        } else {
            Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click,
                    R.string.label_category);
            startActivity(new Intent(CardPageActivity.this, FollowUnfollowActivity.class)
                    .putExtra("interestId", card.getCardInterest().toString())
                    .putExtra("interestName", RealmHelper.getInstance().getInterest(card.getCardInterest()).getName()));
        }
    }

    /**
     * Only question cards act on this tap. It asks RemoteRequestManager for the article with the
     * reference page id and shows loading; the reply arrives in onCardResponse, which opens it in
     * a new page.
     */
    @OnClick(R.id.referenceTextView)
    public void setReferenceText() {
        Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click,
                R.string.reference);
        if (card.getType().equalsIgnoreCase("question")) {
            RemoteRequestManager.getInstance()
                    .createQuestionCard(String.valueOf(card.getReferencePageId()),
                            "article", "id",
                            false, loadingUtils);
            loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
        }
    }

    /**
     * Anonymous users go to login. When isEmailVerificationRequired returns true, CommentActivity
     * opens with the whole card; otherwise the verify-email dialog is shown.
     */
    private void openComments() {
        if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            openLogin();
        } else if (AppHelper.getInstance().isEmailVerificationRequired()) {
            startActivity(new Intent(this, CommentActivity.class)
                    .putExtra("card", card));
        } else {
            ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
        }
    }

    /**
     * Each tap moves to the next level, wrapping from 2 back to 0. The sizes are 14, 16 and 18 sp.
     * Starting from the default 0, the first tap gives 16. Every level except normal tints the
     * button with the main color.
     */
    @OnClick(R.id.changeTextSizeButton)
    public void changeTextSize() {
        Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click,
                R.string.label_change_text_size);
        if (textSizeLevel == 2) {
            textSizeLevel = 0;
        } else {
            textSizeLevel++;
        }
        switch (textSizeLevel) {
            case 0:
                //normal
                changeTextSizeButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.colorBlack));
                changeTextSizeButton.setImageResource(R.mipmap.img_font_size_off);
                bodyTextView.setTextSize(14.0F);
                break;
            case 1:
                //medium
                changeTextSizeButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.mawdoo3MainColor));
                changeTextSizeButton.setImageResource(R.mipmap.img_font_size_on);
                bodyTextView.setTextSize(16.0F);
                break;
            case 2:
                //large
                changeTextSizeButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.mawdoo3MainColor));
                changeTextSizeButton.setImageResource(R.mipmap.img_font_size_on);
                bodyTextView.setTextSize(18.0F);
                break;
            default:
                break;
        }
    }

    /**
     * On API 23 and above, both storage permissions must be granted before audio plays. If the
     * system asks for a rationale, a snackbar's action requests them; otherwise they are requested
     * at once, and the answer arrives in onRequestPermissionsResult. Taps before the player exists
     * are ignored.
     */
    @OnClick(R.id.playAudioButton)
    public void playAudioButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Snackbar.make(findViewById(android.R.id.content), R.string.enable_permission_from_settings,
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.enable_text, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        ActivityCompat.requestPermissions(CardPageActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                permissionRequestCode);
                                    }
                                }
                            }).show();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                permissionRequestCode);
                    }
                }
            } else {
                if (audioPlayer == null) {
                    return;
                }
                toggleAudio();
            }
        } else {
            if (audioPlayer == null) {
                return;
            }
            toggleAudio();
        }
    }

    /**
     * Opens this app's system details screen in a new task that keeps no history and stays out of
     * recents.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    /**
     * Runs only when isEmailVerificationRequired returns true; otherwise the verify-email dialog
     * is shown. Each call flips headphoneMode. Turning it on with no static AudioPlayer.player
     * sends the trimmed body text to the enqueue endpoint, and the returned key is passed to
     * streamAudio. With an existing player it only toggles playback. Turning it off tints the
     * button black and toggles playback.
     */
    private void toggleAudio() {
        Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click,
                R.string.label_head_phone);
        if (AppHelper.getInstance().isEmailVerificationRequired()) {
            headphoneMode = !headphoneMode;
            if (headphoneMode) {
                playAudioButton.setImageResource(R.drawable.ic_headphones);
                playAudioButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.mawdoo3MainColor));
                if (AudioPlayer.player == null) {
                    // The button stays hidden behind the spinner until streamAudio receives a
                    // stream.
                    audioProgress.show();
                    playAudioButton.setVisibility(View.INVISIBLE);
                    initAudioPlayer();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("text", bodyTextView.getText().toString().trim());
                    ApiClient.getInstance().getApiInterface().getCredTts(getString(R.string.ai_api_key),
                            "application/json", "https://tts.example/enqueue", params)
                            .enqueue(new NetworkCallback<TtsCredResponse>() {
                                @Override
                                public void onSuccess(Response<TtsCredResponse> response) {
                                    TtsCredResponse ttsCredResponse = response.body();
                                    streamAudio(ttsCredResponse.getKey());
                                }

                                @Override
                                public void onError() {
                                }

                                @Override
                                public void onNetworkFailure() {
                                }
                            });
                } else {
                    audioPlayer.togglePlayback(playAudioButton);
                }
            } else {
                playAudioButton.setImageResource(R.drawable.ic_headphones);
                playAudioButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.colorBlack));
                audioPlayer.togglePlayback(playAudioButton);
            }
        } else {
            ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
        }
    }

    /**
     * Requests mp3 audio for the key and reads the stream address from the response string, using
     * the same url= parsing as fetchArticleHtml. It passes an empty completion listener to
     * playFromUrl, restores the button, then toggles playback to start it.
     */
    private void streamAudio(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("text", bodyTextView.getText().toString().trim());
        ApiClient.getInstance().getApiInterface().audioStream(getString(R.string.ai_api_key), "audio/mp3", "https://tts.example/tts", key, true, "mp3")
                .enqueue(new NetworkCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        final String url = response.toString().split("url=")[1].replace("}", "");
                        audioPlayer.playFromUrl(url, playAudioButton, mediaPlayer -> {
                        });
                        audioProgress.hide();
                        playAudioButton.setVisibility(View.VISIBLE);
                        if (audioPlayer != null) {
                            audioPlayer.togglePlayback(playAudioButton);
                        }
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onNetworkFailure() {
                    }
                });
    }

    /**
     * Used for question cards, whose related entries carry a cid. The card is fetched by cid and
     * interest before a new page opens for the returned cid.
     */
    private void openCardDetail(CardData cardData) {
        String tokenHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface().getCardInfo(tokenHeader, cardData.getCid(),
                cardData.getCardInterest(), "full")
                .enqueue(new Callback<SingleCardResponse>() {
                    @Override
                    public void onResponse(Call<SingleCardResponse> call,
                                           Response<SingleCardResponse> response) {
                        // A 200 reply opens a new page for the returned cid. An error reply has
                        // no body, and opens nothing.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            startActivity(new Intent(CardPageActivity.this, CardPageActivity.class)
                                    .putExtra("card_id",
                                            response.body().getData().getCid()));
                        } else if (response.body() != null) {
                            openCardFromResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<SingleCardResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Expects the body to be a SingleCardResponse and opens a new page for its cid.
     */
    private void openCardFromResponse(Response<?> response) {
        startActivity(new Intent(CardPageActivity.this, CardPageActivity.class)
                .putExtra("card_id", ((SingleCardResponse) response.body()).getData().getCid()));
    }

    /**
     * The tapped card is the parameter, while the branch depends on the card shown here. Related
     * entries of an article come from parseRelatedCards and have only titles, so they open by
     * title with spaces turned back into underscores, e.g. "Foo Bar" becomes "Foo_Bar". Other
     * related entries go through openCardDetail.
     */
    @Override
    public void onCardSelected(CardData card) {
        if (NetworkUtils.isOnline()) {
            Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click,
                    R.string.label_read_more);
            if (this.card.getType().equals("article")) {
                Intent intent = new Intent(getApplicationContext(), CardPageActivity.class);
                intent.putExtra("Card_title", card.getTitle().replace(" ", "_"));
                startActivity(intent);
            } else {
                openCardDetail(card);
            }
        } else {
            showNoConnectionMessage();
        }
    }

    @Override
    public void onCardResponse(Response<?> response, String type) {
        // The type argument is unused. The response body must be a SingleCardResponse.
        startActivity(new Intent(CardPageActivity.this, CardPageActivity.class)
                .putExtra("card_id", ((SingleCardResponse) response.body()).getData().getCid()));
    }

    /**
     * Downloads and trims the article page off the main thread, then shows it on the main thread.
     * The document field carries the result from one step to the next.
     */
    private class PageLoadTask extends AsyncTask<String, Void, Void> {

        Document document = null;

        @Override
        protected Void doInBackground(String... strings) {

            try {
                // An IO failure leaves the document null, and onPostExecute then reports the
                // article as not found.
                document = Jsoup.connect(articleUrl).get();
            } catch (IOException e) {
                document = null;
            }
            if (document != null) {
                if (card.getType().equals("article")) {
                    // Removes every element with the mw-cite-backlink class.
                    for (Element element : document.getElementsByClass("mw-cite-backlink")) {
                        document.getElementsByClass("mw-cite-backlink").remove();
                    }
                    // Related titles are read from the page before the table of contents and the
                    // last heading are removed.
                    parseRelatedCards(document);
                }
                if (document.getElementsByClass("toc") != null) {
                    document.getElementsByClass("toc").remove();
                }
                // Removes the last h2 inside the content block. Each step is checked first, so a
                // page without that block or without headings is left alone.
                if (document.getElementById("mw-content-text") != null
                        && document.getElementById("mw-content-text").getElementsByTag("h2") != null
                        && document.getElementById("mw-content-text").getElementsByTag("h2").last() != null) {
                    document.getElementById("mw-content-text").getElementsByTag("h2").last().remove();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // Attaches the card's fields to crash reports before the page content is used.
            Crashlytics.setString("reference",card.getReference());
            Crashlytics.setString("cid",card.getCid());
            Crashlytics.setString("body",card.getBody());
            Crashlytics.setString("title",card.getTitle());
            Crashlytics.setString("type",card.getType());
            if (document == null) {
                getMessageToast(getApplicationContext(),
                        getString(R.string.this_article_not_found)).show();
                finish();
                return;
            }
            Element contentDivision = document.getElementById("mw-content-text");
            if (contentDivision != null) {

                String html = String.valueOf(contentDivision);
                // Take the id of an embedded video, if there is one
                Elements videoElement = document.getElementsByClass("embedvideo");
                // The video source is the first iframe of the last embedvideo element. Its id is
                // the last path segment, so for example .../embed/abc gives abc. The video frame
                // is then shown.
                if (videoElement != null && videoElement.size() > 0) {
                    String url = null;
                    for (Element element : videoElement) {
                        url = element.getElementsByTag("iframe").get(0).attr("src");
                    }
                    String[] tokens = url.split("/");
                    videoId = tokens[tokens.length - 1];
                    layout_video.setVisibility(View.VISIBLE);
                    videoFrameRelativeLayout.setVisibility(View.VISIBLE);
                }
                // Each pass removes one span from the first <script to the first </script>
                // inclusive, until no <script remains.
                while (html.contains("<script")) {
                    html = html.replace(html.substring(html.indexOf("<script"),
                            html.indexOf("</script>") + "</script>".length()), "");
                }
                // Every <ol tag gets a right-to-left direction style, so <ol> becomes <ol
                // style="direction:rtl">.
                String newHtml = html.replace("<ol", "<ol style=\"direction:rtl\"");
                card.setBody(newHtml);
                bodyTextView.setHtml(card.getBody());
                bodyTextView.setMovementMethod(LinkClickMethod.getInstance());
                mainProgress.smoothToHide();
                // The rendered plain text, not the HTML, is cached under the cid plus
                // "articleBodyText".
                CacheHelper.saveToCache(getApplicationContext(),
                        bodyTextView.getText().toString(),
                        card.getCid() + "articleBodyText");
                // The related list is loaded again now that parseRelatedCards has filled
                // relatedCards.
                if (card.getType().equals("article")) {
                    loadRelatedCards();
                }
            } else {
                getMessageToast(getApplicationContext(),
                        getString(R.string.this_article_not_found)).show();
                finish();
            }
        }
    }

    /**
     * Runs on PageLoadTask's background thread. It skips the first anchor in related-list1 and
     * builds a title-only card from each later href, with underscores turned into spaces and
     * slashes removed. For example, href="/Foo_Bar" gives "Foo Bar". A page without the list
     * leaves relatedCards as it was.
     */
    public void parseRelatedCards(Document document) {
        final Element content = document.getElementById("related-list1");
        if (content != null) {
            Elements links = content.getElementsByTag("a");
            Pattern pattern = Pattern.compile(linkPattern);
            relatedCards = new ArrayList<>();
            for (int i = 1; i < links.size(); i++) {
                Matcher matcher = pattern.matcher(links.get(i).toString());
                if (matcher.find()) {
                    CardData cardData = new CardData();
                    cardData.setTitle(matcher.group(1).replace("_", " ").replace("/", ""));
                    relatedCards.add(cardData);
                }
            }
        }
    }

    /**
     * Scrolls the comment previews to the top, then focuses the comment field and opens the
     * keyboard.
     */
    @OnClick(R.id.commentButton)
    public void showKeyboard() {
        commentRecyclerView.smoothScrollToPosition(0);
        AppHelper.focusAndShowKeyboard(commentEditText);
    }

    /**
     * Enables or disables the five action buttons and shows or hides the reference label, the
     * related header and the comments card together.
     */
    private void setButtonsEnabled(boolean enable) {
        bookmarkButton.setEnabled(enable);
        shareButton.setEnabled(enable);
        commentButton.setEnabled(enable);
        voteUpButton.setEnabled(enable);
        playAudioButton.setEnabled(enable);
        if (enable) {
            refGray.setVisibility(View.VISIBLE);
            readMoreTextView.setVisibility(View.VISIBLE);
            commentsLayout.setVisibility(View.VISIBLE);
        } else {
            refGray.setVisibility(View.GONE);
            readMoreTextView.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the video found by PageLoadTask in VideoActivity; this needs a connection.
     */
    @OnClick(R.id.videoFrame)
    public void showVideoPage() {

        if (!NetworkUtils.isOnline()) {
            AppHelper.getCurrentActivity().showNoConnectionMessage();
        } else {
            startActivity(new Intent(AppHelper.getCurrentActivity(), VideoActivity.class)
                    .putExtra("VIDEO_ID", videoId));
        }
    }

    /**
     * Stops and releases audio like system back does, but always opens MainActivity in a new task,
     * clears the activities above it, and finishes.
     */
    @OnClick(R.id.backButton)
    public void onBackImageClick() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        if (ttsTask != null) {
            ttsTask.cancel(true);
        }
        try {
            audioPlayer.release();
        } catch (NullPointerException e) {
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Synthesizes speech on a background thread with a spinner shown. Both text and activity must
     * be set before execute, because every step reads them.
     */
    private class TtsTask extends AsyncTask<String, Void, Void> {

        String text;
        CardPageActivity activity;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.audioProgress.show();
            activity.playAudioButton.setVisibility(View.INVISIBLE);
            activity.initAudioPlayer();
        }

        @Override
        protected Void doInBackground(String... strings) {
            if (text == null) {
                // Without text, the player reference is cleared, so onPostExecute starts no
                // playback.
                activity.audioPlayer = null;
                return null;
            }
            // Text longer than 900 characters is cut to its first 800 before the HTML is turned
            // into plain text. For example, a 1000-character body sends 800, while 900 characters
            // are sent whole.
            if (text.length() > 900) {
                activity.audioData = activity.audioPlayer.synthesize(String.valueOf(Html.fromHtml(text.substring(0, 800))));
            } else {
                activity.audioData = activity.audioPlayer.synthesize(String.valueOf(Html.fromHtml(text)));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            activity.audioProgress.hide();
            activity.playAudioButton.setVisibility(View.VISIBLE);
            // Playback starts only when a player still exists after synthesis.
            if (activity.audioPlayer != null) {
                activity.audioPlayer.togglePlayback(activity.playAudioButton);
            }
        }
    }
}
