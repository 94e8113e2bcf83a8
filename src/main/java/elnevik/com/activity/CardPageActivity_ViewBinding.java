/*
 * ButterKnife binding that connects CardPageActivity to its layout. The constructor finds each
 * view id under the source view and casts it to the field's declared type. Fifteen views get a
 * debouncing click listener that calls the matching activity method; ten of them are also stored
 * in fields and five are bound for clicks only. unbind nulls every view field, then removes each
 * listener it installed and drops that view reference, so those views can no longer call the
 * activity's handlers.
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

public class CardPageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private CardPageActivity target;

  /**
   * One reference per click-bound view. Each is set once in the constructor and kept only so
   * unbind can remove the listener on that view.
   */
  private View questionCategoryView;
  private View voteUpView;
  private View bookmarkView;
  private View referenceView;
  private View moreCommentsView;
  private View playAudioView;
  private View changeTextSizeView;
  private View shareView;
  private View commentView;
  private View downloadView;
  private View searchEditTextView;
  private View searchBarLayoutView;
  private View showKeyboardView;
  private View videoFrameView;
  private View backButtonView;

  /**
   * A missing id or a wrong view type throws during construction. So a layout change that drops
   * any of these ids fails the whole screen at bind time, not later when the view is used.
   */
  public CardPageActivity_ViewBinding(final CardPageActivity target, View source) {
    this.target = target;

    // LoadingUtils is a project view class, so the layout must declare the loading_utils view with
    // that type.
    target.loadingUtils = Utils.findRequiredViewAsType(source, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.main_CoordinatorLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.article_title_textView, "field 'titleTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.article_body_TextView, "field 'bodyTextView'", HtmlTextView.class);
    // This variable is reused for every view that has a listener, both the ones also stored in a
    // field and the click-only ones further down.
    View view;
    // The view is first found without a type so the same object can be cast for the field and also
    // kept as the listener owner. The description covers both uses in any error message.
    view = Utils.findRequiredView(source, R.id.questionCategoryTextView, "field 'questionCategoryTextView' and method 'setQuestionCategoryTextView'");
    target.questionCategoryTextView = Utils.castView(view, R.id.questionCategoryTextView, "field 'questionCategoryTextView'", TextView.class);
    questionCategoryView = view;
    // Each listener captures the final target, so it calls straight into the activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setQuestionCategoryTextView();
      }
    });
    target.articalImageView = Utils.findRequiredViewAsType(source, R.id.main_imageView_placeholder, "field 'articalImageView'", ImageView.class);
    // The up-vote button is click-bound here. voteDownButton below is bound as a field only, and
    // this class gives it no listener.
    view = Utils.findRequiredView(source, R.id.voteUpButton, "field 'voteUpButton' and method 'setVoteUp'");
    target.voteUpButton = Utils.castView(view, R.id.voteUpButton, "field 'voteUpButton'", ImageView.class);
    voteUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVoteUp();
      }
    });
    target.voteUpCounter = Utils.findRequiredViewAsType(source, R.id.voteUpCounter, "field 'voteUpCounter'", TextView.class);
    target.voteDownButton = Utils.findRequiredViewAsType(source, R.id.voteDownButton, "field 'voteDownButton'", ImageView.class);
    target.voteDownCounter = Utils.findRequiredViewAsType(source, R.id.voteDownCounter, "field 'voteDownCounter'", TextView.class);
    target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
    // The field is spelled bookmarkButton but the id is bookMarkButton. The cast and the error
    // text use the id as it appears in R.
    view = Utils.findRequiredView(source, R.id.bookMarkButton, "field 'bookmarkButton' and method 'setAsBookmark'");
    target.bookmarkButton = Utils.castView(view, R.id.bookMarkButton, "field 'bookmarkButton'", ImageView.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAsBookmark();
      }
    });
    view = Utils.findRequiredView(source, R.id.referenceTextView, "field 'referenceTextView' and method 'setReferenceText'");
    target.referenceTextView = Utils.castView(view, R.id.referenceTextView, "field 'referenceTextView'", TextView.class);
    referenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setReferenceText();
      }
    });
    // The field showAllComment and the handler moreCommentClick both use the more_comments view.
    view = Utils.findRequiredView(source, R.id.more_comments, "field 'showAllComment' and method 'moreCommentClick'");
    target.showAllComment = Utils.castView(view, R.id.more_comments, "field 'showAllComment'", TextView.class);
    moreCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreCommentClick();
      }
    });
    // Two RecyclerViews are bound: related articles under readMore_RecyclerView and comments under
    // comments_RecyclerView. This class sets no adapter on either.
    target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.readMore_RecyclerView, "field 'relatedRecyclerView'", RecyclerView.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_RecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    // The field and the handler are both named playAudioButton. Java keeps them apart because one
    // is a field and the other a method.
    view = Utils.findRequiredView(source, R.id.playAudioButton, "field 'playAudioButton' and method 'playAudioButton'");
    target.playAudioButton = Utils.castView(view, R.id.playAudioButton, "field 'playAudioButton'", ImageView.class);
    playAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAudioButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeTextSizeButton, "field 'changeTextSizeButton' and method 'changeTextSize'");
    target.changeTextSizeButton = Utils.castView(view, R.id.changeTextSizeButton, "field 'changeTextSizeButton'", ImageView.class);
    changeTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeTextSize();
      }
    });
    // Four fields use AVLoadingIndicatorView. Each one must be declared in the layout with that
    // class, or the cast throws.
    target.audioProgress = Utils.findRequiredViewAsType(source, R.id.audioProgress, "field 'audioProgress'", AVLoadingIndicatorView.class);
    target.cacheProgress = Utils.findRequiredViewAsType(source, R.id.cacheProgress, "field 'cacheProgress'", AVLoadingIndicatorView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.refGray = Utils.findRequiredViewAsType(source, R.id.refGray, "field 'refGray'", TextView.class);
    target.readMoreTextView = Utils.findRequiredViewAsType(source, R.id.readMore_header_textView, "field 'readMoreTextView'", TextView.class);
    target.noCommentsTextView = Utils.findRequiredViewAsType(source, R.id.no_comment_textView, "field 'noCommentsTextView'", TextView.class);
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_card, "field 'commentsLayout'", CardView.class);
    // Binding only assigns the PublisherAdView; this class makes no ad request.
    target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.fluid_view, "field 'publisherAdView'", PublisherAdView.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'mainProgress'", AVLoadingIndicatorView.class);
    target.textProgressRelatedProgressBar = Utils.findRequiredViewAsType(source, R.id.textProgressForRelated, "field 'textProgressRelatedProgressBar'", AVLoadingIndicatorView.class);
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.shareQuestionButton, "field 'shareButton' and method 'share'");
    target.shareButton = Utils.castView(view, R.id.shareQuestionButton, "field 'shareButton'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // The commentButton field is the send_comment_imageview view, not the view whose id is
    // commentButton. That id is bound further down to showKeyboard.
    view = Utils.findRequiredView(source, R.id.send_comment_imageview, "field 'commentButton' and method 'comment'");
    target.commentButton = Utils.castView(view, R.id.send_comment_imageview, "field 'commentButton'", ImageView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comment();
      }
    });
    // The comment input is bound as a field only. Sending happens through comment() when
    // send_comment_imageview is tapped.
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.comment_EditText, "field 'commentEditText'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cardPage_swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The handler name dowloadArticle must match the activity method exactly, because it is called
    // directly here.
    view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadBtn' and method 'dowloadArticle'");
    target.downloadBtn = Utils.castView(view, R.id.downloadButton, "field 'downloadBtn'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dowloadArticle();
      }
    });
    target.videoFrameRelativeLayout = Utils.findRequiredViewAsType(source, R.id.video_frame_relativeLayout, "field 'videoFrameRelativeLayout'", RelativeLayout.class);
    // From here on, views are bound for clicks only. The search field, the search bar, the
    // commentButton id and the video frame each pass a tap to an activity method without being
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.searchEditText, "method 'searchEditText'");
    searchEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBarLayout, "method 'searchBarLayout'");
    searchBarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBarLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentButton, "method 'showKeyboard'");
    showKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showKeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoFrame, "method 'showVideoPage'");
    videoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showVideoPage();
      }
    });
    // backButton calls onBackImageClick instead of going straight to the default back handling.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackImageClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    CardPageActivity target = this.target;
    // Guards against a second unbind: the first call set target to null, so a repeat call throws
    // instead of touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity. After this, any activity code that
    // reads these fields sees null.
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
    target.cacheProgress = null;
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
    target.downloadBtn = null;
    target.videoFrameRelativeLayout = null;

    // Each listener is removed before its reference is dropped. In the reverse order, the view
    // needed to detach the listener would already be gone, and the listener would still hold
    // target.
    questionCategoryView.setOnClickListener(null);
    questionCategoryView = null;
    voteUpView.setOnClickListener(null);
    voteUpView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    referenceView.setOnClickListener(null);
    referenceView = null;
    moreCommentsView.setOnClickListener(null);
    moreCommentsView = null;
    playAudioView.setOnClickListener(null);
    playAudioView = null;
    changeTextSizeView.setOnClickListener(null);
    changeTextSizeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    searchEditTextView.setOnClickListener(null);
    searchEditTextView = null;
    searchBarLayoutView.setOnClickListener(null);
    searchBarLayoutView = null;
    showKeyboardView.setOnClickListener(null);
    showKeyboardView = null;
    videoFrameView.setOnClickListener(null);
    videoFrameView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
