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

/**
 * Shows a card passed in the "card" extra without fetching anything. It reuses activity_card_page,
 * hides the network-only parts of that layout and disables pull-to-refresh.
 */
public class OfflineCardPageActivity extends BaseActivity {
    @BindView
    TextView titleTextView;
    @BindView
    ImageView changeTextSizeButton;
    @BindView
    LoadingUtils loadingUtils;
    @BindView
    HtmlTextView bodyTextView;
    @BindView
    TextView questionCategoryTextView;
    @BindView
    RecyclerView relatedRecyclerView;
    @BindView
    ImageView articalImageView;
    @BindView
    CardView readMoreCardView;
    @BindView
    TextView noCommentsTextView;
    @BindView
    ImageView voteUpButton;
    @BindView
    TextView voteUpCounter;
    @BindView
    ImageView voteDownButton;
    @BindView
    TextView voteDownCounter;
    @BindView
    ImageView bookmarkButton;
    @BindView
    ImageView commentButton;
    @BindView
    TextView commentCounter;
    @BindView
    TextView referenceTextView;
    @BindView
    TextView showAllComment;
    @BindView
    RecyclerView commentRecyclerView;
    @BindView
    TextView readMoreTextView;
    @BindView
    CardView commentsLayout;
    @BindView
    ImageView playAudioButton;
    @BindView
    AVLoadingIndicatorView audioProgress;
    @BindView
    TextView typeTextView;
    @BindView
    TextView refGray;
    @BindView
    LinearLayout footerLayout;
    @BindView
    RelativeLayout commentRelativeLayout;
    @BindView
    RelativeLayout videoFrameRelativeLayout;
    @BindView
    PublisherAdView publisherAdView;
    @BindView
    CoordinatorLayout rootLayout;
    @BindView
    AVLoadingIndicatorView mainProgress;
    @BindView
    AVLoadingIndicatorView textProgressRelatedProgressBar;
    @BindView
    FrameLayout layout_video;
    @BindView
    ImageView shareButton;
    @BindView
    EditText commentEditText;

    @BindView
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView
    RelativeLayout cacheLayout;
    private CardData card;
    private int textSizeStep;
    private String cardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the user is logged in, this extra must hold a CardData; titleTextView and
        // populateCard() dereference it.
        card = getIntent().getParcelableExtra("card");
        // A logged-out user is sent to LoginActivity with the task cleared. This activity finishes
        // before setContentView() and bind(), so no view field is set on that path.
        if (!UserAuthManager.getInstance().isUserLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra("OPEN_BY_CARD_PAGE", true)
                    .putExtra("card_id", cardId)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            setContentView(R.layout.activity_card_page);
            ButterKnife.bind(this);
            // The shared layout holds cache, audio, video, read-more, comment and footer sections
            // that have no data here, so they are hidden. Swipe refresh is off because there is
            // nothing to reload.
            cacheLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(false);
            playAudioButton.setVisibility(View.GONE);
            videoFrameRelativeLayout.setVisibility(View.GONE);
            readMoreTextView.setVisibility(View.GONE);
            commentRelativeLayout.setVisibility(View.GONE);
            readMoreCardView.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            titleTextView.setText(card.getTitle());
            // Tables in the HTML body are shown as a link with this label instead of inline. The
            // span is set before populateCard() calls setHtml().
            DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
            drawTableLinkSpan.setTableLinkText("[عرض الجدول]");
            bodyTextView.setDrawTableLinkSpan(drawTableLinkSpan);
            populateCard();
        }

    }

    @OnClick
    public void back() {
        // Goes back through the activity AppHelper reports as current, not through this instance
        // directly.
        AppHelper.getCurrentActivity().onBackPressed();
    }

    @Override
    protected void onResume() {
        setConnectionListener(this);
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void populateCard() {
        bodyTextView.setHtml(card.getBody());
        loadThumbnail();
        // A NullPointerException while filling the counters is ignored, so mainProgress below is
        // still hidden.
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

        // isDestroyed() exists only from API 17. Glide.with() rejects a destroyed activity, so the
        // load is skipped then; older versions load without the check.
        if (Build.VERSION.SDK_INT >= 17) {  // VERSION_CODES.JELLY_BEAN_MR1
            if (isDestroyed()) {
                return;
            }
        }
        // Decodes at 250 x 150 px rather than the source size.
        Glide.with(this)
                .load(card.getThumbImage())
                .override(250, 150)
                .d()
                .into(articalImageView);
    }

    @OnClick
    public void changeTextSize() {
        Mawdoo3App.getInstance().trackEvent(R.string.cardDetails, R.string.action_click, R.string.label_change_text_size);
        // textSizeStep starts at the field default 0 and cycles 0→1→2→0. Three taps give 16sp,
        // 18sp, then back to 14sp. Steps 1 and 2 share the same "on" icon and colour.
        if (textSizeStep == 2) textSizeStep = 0;
        else textSizeStep += 1;
        switch (textSizeStep) {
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
