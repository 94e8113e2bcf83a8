/*
 * Shows one stored card without loading anything from the network. The card arrives as the "card"
 * parcelable extra. onCreate either sends a logged-out user to LoginActivity with the card's id,
 * or inflates the card page, hides its audio, video, related, comment and footer sections and
 * fills it in. populateCard writes the HTML body, thumbnail and counters, and loadThumbnail hands
 * the image to Glide. changeTextSize cycles the body text through three sizes, driven by
 * textSizeStep.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;
import elnevik.com.model.response.card.CardData;
import elnevik.com.network.UserAuthManager;
import elnevik.com.util.AppHelper;
import elnevik.com.util.LoadingUtils;

import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OfflineCardPageActivity extends BaseActivity {
    @BindView(R.id.article_title_textView)
    TextView titleTextView;
    @BindView(R.id.changeTextSizeButton)
    ImageView changeTextSizeButton;
    @BindView(R.id.loading_utils)
    LoadingUtils loadingUtils;
    @BindView(R.id.article_body_TextView)
    HtmlTextView bodyTextView;
    @BindView(R.id.questionCategoryTextView)
    TextView questionCategoryTextView;
    @BindView(R.id.readMore_RecyclerView)
    RecyclerView relatedRecyclerView;
    @BindView(R.id.main_imageView_placeholder)
    ImageView articalImageView;
    @BindView(R.id.readMore_CardView)
    CardView readMoreCardView;
    @BindView(R.id.no_comment_textView)
    TextView noCommentsTextView;
    @BindView(R.id.voteUpButton)
    ImageView voteUpButton;
    @BindView(R.id.voteUpCounter)
    TextView voteUpCounter;
    @BindView(R.id.voteDownButton)
    ImageView voteDownButton;
    @BindView(R.id.voteDownCounter)
    TextView voteDownCounter;
    @BindView(R.id.bookMarkButton)
    ImageView bookmarkButton;
    @BindView(R.id.send_comment_imageview)
    ImageView commentButton;
    @BindView(R.id.commentCounter)
    TextView commentCounter;
    @BindView(R.id.referenceTextView)
    TextView referenceTextView;
    @BindView(R.id.more_comments)
    TextView showAllComment;
    @BindView(R.id.comments_RecyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.readMore_header_textView)
    TextView readMoreTextView;
    @BindView(R.id.comments_card)
    CardView commentsLayout;
    @BindView(R.id.playAudioButton)
    ImageView playAudioButton;
    @BindView(R.id.audioProgress)
    AVLoadingIndicatorView audioProgress;
    @BindView(R.id.typeTextView)
    TextView typeTextView;
    @BindView(R.id.refGray)
    TextView refGray;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.main_comment_RelativeLayout)
    RelativeLayout commentRelativeLayout;
    @BindView(R.id.video_frame_relativeLayout)
    RelativeLayout videoFrameRelativeLayout;
    @BindView(R.id.fluid_view)
    PublisherAdView publisherAdView;
    @BindView(R.id.main_CoordinatorLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.mainProgress)
    AVLoadingIndicatorView mainProgress;
    @BindView(R.id.textProgressForRelated)
    AVLoadingIndicatorView textProgressRelatedProgressBar;
    @BindView(R.id.layout_video)
    FrameLayout layout_video;
    @BindView(R.id.shareQuestionButton)
    ImageView shareButton;
    @BindView(R.id.comment_EditText)
    EditText commentEditText;

    @BindView(R.id.cardPage_swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.cacheLayout)
    RelativeLayout cacheLayout;
    /**
     * Read from the intent at the top of onCreate; every later method reads it, so it must be set
     * before populateCard runs.
     */
    private CardData card;
    /**
     * Holds 0, 1 or 2; as an int field it starts at 0, so the first tap moves to step 1.
     */
    private int textSizeStep;
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        card = getIntent().getParcelableExtra("card");
        // The login check comes before setContentView, so on the redirect path no layout is
        // inflated, ButterKnife is never bound and the view fields stay null; finish() then closes
        // this screen at once.
        if (!UserAuthManager.getInstance().isUserLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra("OPEN_BY_CARD_PAGE", true)
                    .putExtra("card_id", card.getCid())
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            setContentView(R.layout.activity_card_page);
            ButterKnife.bind(this);
            // The layout also holds the cache banner, audio, video, related reading, comment and
            // footer sections; all of them are hidden here and pull-to-refresh is disabled.
            cacheLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(false);
            playAudioButton.setVisibility(View.GONE);
            videoFrameRelativeLayout.setVisibility(View.GONE);
            readMoreTextView.setVisibility(View.GONE);
            commentRelativeLayout.setVisibility(View.GONE);
            readMoreCardView.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            titleTextView.setText(card.getTitle());
            // The table link label is set on bodyTextView before populateCard calls setHtml, so
            // tables in the body are rendered with this label.
            DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
            drawTableLinkSpan.setTableLinkText("[عرض الجدول]");
            bodyTextView.setDrawTableLinkSpan(drawTableLinkSpan);
            populateCard();
        }

    }

    @OnClick(R.id.backButton)
    public void back() {
        AppHelper.getCurrentActivity().onBackPressed();
    }

    @Override
    protected void onResume() {
        // Registers this activity through BaseActivity's setConnectionListener on every resume,
        // before super.onResume() runs.
        setConnectionListener(this);
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void populateCard() {
        // The body is set first and outside the try, so it is shown even when a counter throws
        // below.
        bodyTextView.setHtml(card.getBody());
        loadThumbnail();
        // A NullPointerException from any getter skips the remaining counters and leaves them as
        // the layout had them; the progress indicator is hidden either way because it sits outside
        // the try.
        try {
            questionCategoryTextView.setText("");
            commentCounter.setText(String.valueOf(card.getCountComment()));
            voteUpCounter.setText(String.valueOf(card.getCountVoteUp()));
            voteDownCounter.setText(String.valueOf(card.getCountVoteDown()));
        } catch (NullPointerException ignored) {
        }
        mainProgress.smoothToHide();
    }


    private void loadThumbnail() {

        // isDestroyed() exists only from API 17, so older devices skip the check. Glide refuses to
        // start a load for a destroyed activity, and this return avoids that when the page is
        // already gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        // The image is resized to 250 by 150 pixels and shown without Glide's default animation.
        Glide.with(this)
                .load(card.getThumbImage())
                .override(250, 150)
                .dontAnimate()
                .into(articalImageView);
    }

    @OnClick(R.id.changeTextSizeButton)
    public void changeTextSize() {
        // The tap is tracked before the step changes.
        Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click, R.string.label_change_text_size);
        // Steps wrap 0, 1, 2, 0: from step 2 a tap returns to 0, and otherwise the step rises by
        // one. For example, step 1 becomes 2 and the body is set to 18sp.
        if (textSizeStep == 2) textSizeStep = 0;
        else textSizeStep += 1;
        switch (textSizeStep) {
            // Step 0 is the smallest size, 14sp, marked by the "off" icon tinted black. Steps 1
            // and 2 share the "on" icon in the main colour and differ only in text size.
            case 0:
                changeTextSizeButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.colorBlack));
                changeTextSizeButton.setImageResource(R.mipmap.img_font_size_off);
                bodyTextView.setTextSize(14f);
                break;
            case 1:
                changeTextSizeButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.mawdoo3MainColor));
                changeTextSizeButton.setImageResource(R.mipmap.img_font_size_on);
                bodyTextView.setTextSize(16f);
                break;
            case 2:
                changeTextSizeButton.setColorFilter(ContextCompat.getColor(AppHelper.getCurrentActivity(), R.color.mawdoo3MainColor));
                changeTextSizeButton.setImageResource(R.mipmap.img_font_size_on);
                bodyTextView.setTextSize(18f);
                break;
        }
    }
}
