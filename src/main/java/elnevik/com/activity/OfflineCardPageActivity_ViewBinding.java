/*
 * Connects OfflineCardPageActivity's annotated fields to the views of its inflated layout. The
 * constructor, which ButterKnife.bind builds, finds each view by id in source, checks its type and
 * stores it in the activity's field. It also attaches debounced click listeners that call
 * changeTextSize and back. unbind reverses this: it nulls every field it set, detaches both
 * listeners and drops its reference to the activity, and it may run only once.
 */
package elnevik.com.activity;

import android.support.design.widget.CoordinatorLayout;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;
import elnevik.com.util.LoadingUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OfflineCardPageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private OfflineCardPageActivity target;

    /**
     * Kept only so unbind can remove the click listener from the text size button.
     */
    private View changeTextSizeView;

    /**
     * Same role for the back button, which has no field in the activity.
     */
    private View backView;

    /**
     * source must be the root view holding every listed id. A missing id or a view of another type
     * throws IllegalStateException, so the layout must contain all of them. The text argument
     * names the field and is used in that exception's message.
     */
    public OfflineCardPageActivity_ViewBinding(final OfflineCardPageActivity target, View source) {
        this.target = target;

        // Temporary holder reused for the two views that get a click listener.
        View view;
        // Each lookup is independent of the others; their order here has no effect on the result.
        target.loadingUtils = Utils.findRequiredViewAsType(source, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.main_CoordinatorLayout, "field 'rootLayout'", CoordinatorLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.article_title_textView, "field 'titleTextView'", TextView.class);
        target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.article_body_TextView, "field 'bodyTextView'", HtmlTextView.class);
        target.questionCategoryTextView = Utils.findRequiredViewAsType(source, R.id.questionCategoryTextView, "field 'questionCategoryTextView'", TextView.class);
        target.articalImageView = Utils.findRequiredViewAsType(source, R.id.main_imageView_placeholder, "field 'articalImageView'", ImageView.class);
        target.voteUpButton = Utils.findRequiredViewAsType(source, R.id.voteUpButton, "field 'voteUpButton'", ImageView.class);
        target.voteUpCounter = Utils.findRequiredViewAsType(source, R.id.voteUpCounter, "field 'voteUpCounter'", TextView.class);
        target.voteDownButton = Utils.findRequiredViewAsType(source, R.id.voteDownButton, "field 'voteDownButton'", ImageView.class);
        target.voteDownCounter = Utils.findRequiredViewAsType(source, R.id.voteDownCounter, "field 'voteDownCounter'", TextView.class);
        target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
        target.bookmarkButton = Utils.findRequiredViewAsType(source, R.id.bookMarkButton, "field 'bookmarkButton'", ImageView.class);
        target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.referenceTextView, "field 'referenceTextView'", TextView.class);
        target.showAllComment = Utils.findRequiredViewAsType(source, R.id.more_comments, "field 'showAllComment'", TextView.class);
        target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.readMore_RecyclerView, "field 'relatedRecyclerView'", RecyclerView.class);
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_RecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
        target.playAudioButton = Utils.findRequiredViewAsType(source, R.id.playAudioButton, "field 'playAudioButton'", ImageView.class);
        // This view is both a field and a click target, so it is found once untyped, then cast
        // with castView, which checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.changeTextSizeButton, "field 'changeTextSizeButton' and method 'changeTextSize'");
        target.changeTextSizeButton = Utils.castView(view, R.id.changeTextSizeButton, "field 'changeTextSizeButton'", ImageView.class);
        // Keeping the view here lets unbind detach the listener even after the activity's field is
        // nulled.
        changeTextSizeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables it, so a quick double tap changes the size step once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter captured by the listener, not
                // this.target.
                target.changeTextSize();
            }
        });
        target.audioProgress = Utils.findRequiredViewAsType(source, R.id.audioProgress, "field 'audioProgress'", AVLoadingIndicatorView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
        target.refGray = Utils.findRequiredViewAsType(source, R.id.refGray, "field 'refGray'", TextView.class);
        target.readMoreTextView = Utils.findRequiredViewAsType(source, R.id.readMore_header_textView, "field 'readMoreTextView'", TextView.class);
        target.noCommentsTextView = Utils.findRequiredViewAsType(source, R.id.no_comment_textView, "field 'noCommentsTextView'", TextView.class);
        target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_card, "field 'commentsLayout'", CardView.class);
        target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.fluid_view, "field 'publisherAdView'", PublisherAdView.class);
        target.mainProgress = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'mainProgress'", AVLoadingIndicatorView.class);
        target.textProgressRelatedProgressBar = Utils.findRequiredViewAsType(source, R.id.textProgressForRelated, "field 'textProgressRelatedProgressBar'", AVLoadingIndicatorView.class);
        target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", FrameLayout.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareQuestionButton, "field 'shareButton'", ImageView.class);
        target.commentButton = Utils.findRequiredViewAsType(source, R.id.send_comment_imageview, "field 'commentButton'", ImageView.class);
        target.commentEditText = Utils.findRequiredViewAsType(source, R.id.comment_EditText, "field 'commentEditText'", EditText.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cardPage_swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.readMoreCardView = Utils.findRequiredViewAsType(source, R.id.readMore_CardView, "field 'readMoreCardView'", CardView.class);
        target.commentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.main_comment_RelativeLayout, "field 'commentRelativeLayout'", RelativeLayout.class);
        target.videoFrameRelativeLayout = Utils.findRequiredViewAsType(source, R.id.video_frame_relativeLayout, "field 'videoFrameRelativeLayout'", RelativeLayout.class);
        target.cacheLayout = Utils.findRequiredViewAsType(source, R.id.cacheLayout, "field 'cacheLayout'", RelativeLayout.class);
        // backButton has only a click method and no field, so the view is found but never cast or
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    /**
     * Must follow the constructor and may be called at most once. target is read into a local and
     * the field is cleared before any other work, so a second call hits the guard.
     */
    @Override
    public void unbind() {
        OfflineCardPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity holds no views after
        // unbinding; any field read afterwards is null.
        target.loadingUtils = null;
        target.footerLayout = null;
        target.rootLayout = null;
        target.titleTextView = null;
        target.bodyTextView = null;
        target.questionCategoryTextView = null;
        target.articalImageView = null;
        target.voteUpButton = null;
        target.voteUpCounter = null;
        target.voteDownButton = null;
        target.voteDownCounter = null;
        target.commentCounter = null;
        target.bookmarkButton = null;
        target.referenceTextView = null;
        target.showAllComment = null;
        target.relatedRecyclerView = null;
        target.commentRecyclerView = null;
        target.playAudioButton = null;
        target.changeTextSizeButton = null;
        target.audioProgress = null;
        target.typeTextView = null;
        target.refGray = null;
        target.readMoreTextView = null;
        target.noCommentsTextView = null;
        target.commentsLayout = null;
        target.publisherAdView = null;
        target.mainProgress = null;
        target.textProgressRelatedProgressBar = null;
        target.layout_video = null;
        target.shareButton = null;
        target.commentButton = null;
        target.commentEditText = null;
        target.swipeRefreshLayout = null;
        target.readMoreCardView = null;
        target.commentRelativeLayout = null;
        target.videoFrameRelativeLayout = null;
        target.cacheLayout = null;

        // Listeners are removed from the saved views, so later taps no longer call into the
        // activity.
        changeTextSizeView.setOnClickListener(null);
        changeTextSizeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
