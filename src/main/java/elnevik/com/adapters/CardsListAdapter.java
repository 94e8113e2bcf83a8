/*
 * Turns a list of CardData into RecyclerView rows. getItemViewType maps each card to a numeric
 * code, and onCreateViewHolder inflates the matching layout and ButterKnife-bound holder.
 * onBindViewHolder then fills that holder from the card, from local Realm state (offline copies,
 * votes, bookmarks) and, for ad rows, from a PublisherAdView looked up in adViews by position.
 * Taps inside rows go from the holders' handlers to the CardActionListener together with the row's
 * adapter position. Ad rows hand their progress bar to the AdProgressListener. A card list must be
 * supplied through setCards or updateCards before rows are bound.
 */
package elnevik.com.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.card.CardData;
import elnevik.com.util.AnalyticsTracker;
import elnevik.com.util.AppHelper;
import elnevik.com.util.TimeAgoFormatter;

/**
 * Adapter that shows the cards list: questions, articles, cached articles and ads.
 */

public class CardsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate row layouts and to resolve tint colors.
     */
    private Context context;
    /**
     * Receives row clicks. It may stay null, because every click handler checks it first.
     */
    private CardActionListener listener;
    /**
     * Holds the caller's list itself, not a copy. Later changes to that list are seen at the next
     * count or bind.
     */
    private ArrayList<CardData> cards;
    /**
     * Not null-checked before use, so it must be set before any ad row is bound.
     */
    private AdProgressListener adProgressListener;
    /**
     * Logged with each card title. It is also compared with the topic_page string to decide
     * whether analytics include RelatedTopic. It stays empty when the one-argument constructor is
     * used.
     */
    private String topic = "";
    /**
     * buildAnalyticsParams replaces this with a fresh map on every call, so it only ever holds the
     * most recent card's parameters.
     */
    private HashMap<String, String> analyticsParams = new HashMap<>();
    /**
     * Ad views keyed by adapter position. onBindViewHolder looks up an ad row by its own position,
     * so callers must fill this map with the same indices as cards.
     */
    public HashMap<Integer,PublisherAdView> adViews = new LinkedHashMap<>();

    public CardsListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * The topic is used only for logging and for the RelatedTopic analytics check.
     */
    public CardsListAdapter(Context context , String topic) {
        super();
        this.context = context;
        this.topic = topic;
    }

    /**
     * The codes come from getItemViewType: 10 question, 20 article, 40 ad, 50 cached article. Code
     * 30 inflates read_more_button, and every other code, including the 0 given to unrecognised
     * cards, inflates row_card_extra; both build a CardExtraViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == 10) {
            // Passing parent with attachToRoot false gives the row the parent's layout params,
            // while leaving the attaching to RecyclerView.
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.row_card_question, parent, false);
            viewHolder = new CardQuestionViewHolder(itemView);
        } else if (viewType == 20) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.row_card_article, parent, false);
            viewHolder = new CardArticleViewHolder(itemView);
        } else if (viewType == 30) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.read_more_button, parent, false);
            viewHolder = new CardExtraViewHolder(itemView);
        } else if (viewType == 40) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.ad_view_item_a, parent, false);
            // AdViewHolder binds no views. Its item view is filled with the ad during
            // onBindViewHolder.
            viewHolder = new AdViewHolder(itemView);
        } else if (viewType == 50) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.cached_article_item, parent, false);
            viewHolder = new CachedArticleViewHolder(itemView);
        }
        else{
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.row_card_extra, parent, false);
            viewHolder = new CardExtraViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Dispatch is on the holder's class rather than the view type code, so both code 30 and code 0
     * rows reach bindExtra. A null card is skipped entirely. Every non-ad row logs topic and title
     * and sends one analytics event per bind, so a card scrolled back into view is reported again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (cards.get(position) != null) {
            if (holder instanceof CardQuestionViewHolder){
                Log.i("card name" , topic + "   " + cards.get(position).getTitle());
                AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), buildAnalyticsParams(cards, position));
                bindQuestion((CardQuestionViewHolder) holder, cards.get(position));
            }
            else if (holder instanceof  CardArticleViewHolder){
                Log.i("card name" , topic + "   " + cards.get(position).getTitle());
                AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), buildAnalyticsParams(cards, position));
                bindArticle((CardArticleViewHolder) holder, cards.get(position));
            }
            else if (holder instanceof CachedArticleViewHolder){
                Log.i("card name" , topic + "   " + cards.get(position).getTitle());
                AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), buildAnalyticsParams(cards, position));
                bindCachedArticle((CachedArticleViewHolder) holder, cards.get(position));
            }

            else if (holder instanceof AdViewHolder){

                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // Looks up the ad stored for this exact adapter position.
                PublisherAdView adView = adViews.get(position);
                ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;


                // keep only the progress bar, drop any previously attached ad
                if(adCardView.getChildCount() > 0) {
                    for (int i = 0 ; i < adCardView.getChildCount() ; i++){
                        if (!(adCardView.getChildAt(i) instanceof ProgressBar)){
                            adCardView.removeViewAt(i);
                        }
                    }
                }

                // A view can have only one parent. If this ad was last shown in another holder, it
                // must be detached from there before addView, or Android throws
                // IllegalStateException.
                if (adView != null && adView.getParent() != null) {
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);
                // Relies on the progress bar being the ad layout's first child.
                ProgressBar bar = (ProgressBar) adCardView.getChildAt(0);
                // Hands this row's position and progress bar to the ad progress listener.
                adProgressListener.onAdProgress(position, bar);
            }
            else{
                Log.i("card name" , topic + "   " + cards.get(position).getTitle());
                AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), buildAnalyticsParams(cards, position));
                bindExtra((CardExtraViewHolder) holder, cards.get(position), position);
            }
        }
    }

    /**
     * Fills a cached-article row from the card and the offline store only; unlike question and
     * article rows, it sets no votes, bookmark or engagement line. createdAt is parsed as a long,
     * so a non-numeric value throws NumberFormatException. In the regex "\\n", each line feed in
     * the snippet becomes a space, so the description reads as one flowing line.
     */
    private void bindCachedArticle(final CachedArticleViewHolder holder, CardData data) {
        holder.questionTextView.setText(data.getTitle());
        holder.dateTextView.setText(TimeAgoFormatter.formatTimeAgo(Long.parseLong(data.getCreatedAt())));
        holder.desc.setText(data.getSnippet().replaceAll("\\n", " "));
        // A stored offline copy for this cid turns the control into removal: the Arabic label
        // reads "delete article" and the icon is tinted with mawdoo3MainColor. Otherwise the label
        // reads "download article", the icon is reset to the downloaded drawable and tinted gray.
        // Both branches set the label and tint because holders are recycled between cards.
        if (RealmHelper.getInstance().getOfflineCard(data.getCid()) != null) {
            holder.downloadArticleTextView.setText("حذف المقال");
            holder.downloadArticleImageView.setColorFilter(ContextCompat.getColor(context, R.color.mawdoo3MainColor), PorterDuff.Mode.SRC_IN);
        } else {
            holder.downloadArticleTextView.setText("تحميل المقال");
            holder.downloadArticleImageView.setImageResource(R.drawable.downloaded);
            holder.downloadArticleImageView.setColorFilter(ContextCompat.getColor(context, R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        // A thumbnail URL containing "nopic" hides both the image and its shadow overlay. Both
        // branches set visibility because a recycled holder may carry the other state.
        if (data.getThumbImage().contains("nopic")) {
            holder.questionImageView.setVisibility(View.GONE);
            holder.shadowImg.setVisibility(View.GONE);
        } else {
            holder.questionImageView.setVisibility(View.VISIBLE);
            holder.shadowImg.setVisibility(View.VISIBLE);
            // Glide loads the image at a 250 by 150 override with center crop. Loading into a view
            // cancels any earlier request for that view, so a recycled row does not end up showing
            // the previous card's image.
            Glide.with(holder.questionImageView.getContext()).load(data.getThumbImage()).override(250, 150).centerCrop().into(holder.questionImageView);
        }
    }

    /**
     * Builds the event map sent for each bound card: fixed V=1, event=CS and CT=trend, plus the
     * card title. RelatedTopic is added only when this adapter's topic equals the topic_page
     * string of the current activity. Its value is the name of the interest looked up by the
     * card's interest id.
     */
    private HashMap<String, String> buildAnalyticsParams(ArrayList<CardData> cardsList, int position) {
        analyticsParams = new HashMap<>();
        analyticsParams.put("V", "1");
        analyticsParams.put("event", "CS");

        analyticsParams.put("CT", "trend");

        analyticsParams.put("cardTitle", cardsList.get(position).getTitle());

        if (topic.equals(AppHelper.getCurrentActivity().getString(R.string.topic_page)))
            analyticsParams.put("RelatedTopic", RealmHelper.getInstance().getInterest(cardsList.get(position).getCardInterest()).getName());

        return analyticsParams;
    }

    /**
     * A null list reports zero rows, so the adapter can be attached before setCards is called.
     */
    @Override
    public int getItemCount() {
        return (cards != null) ? cards.size() : 0;
    }

    /**
     * The custom view type is checked before the card type, so ad and cached entries get 40 or 50
     * whatever their type field says. Example: customViewType "cacheddata" with type "article"
     * gives 50, not 20. Type matching ignores case ("Question" gives 10), while the custom view
     * type is compared exactly. Null cards and unmatched types give 0.
     */
    @Override
    public int getItemViewType(int position) {

        if (cards != null && cards.size() > 0) {
            CardData data = cards.get(position);
            if (data != null) {
                if(data.realmGet$customViewType().equals("adtype")) {
                    return 40;
                }

                if(data.realmGet$customViewType().equals("cacheddata")) {
                    return 50;
                }

                if (data.getType().equalsIgnoreCase("question"))
                    return 10;

                if (data.getType().equalsIgnoreCase("article"))
                    return 20;

                return 0;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Fills a question row from the card and from local Realm state. bindArticle performs the same
     * steps on article holders.
     */
    private void bindQuestion(final CardQuestionViewHolder holder, CardData data) {

        if (RealmHelper.getInstance().getOfflineCard(data.getCid()) != null) {
            holder.downloadArticleTextView.setText("حذف المقال");
            holder.downloadArticleImageView.setColorFilter(ContextCompat.getColor(context, R.color.mawdoo3MainColor), PorterDuff.Mode.SRC_IN);
        } else {
            holder.downloadArticleTextView.setText("تحميل المقال");
            holder.downloadArticleImageView.setImageResource(R.drawable.downloaded);
            holder.downloadArticleImageView.setColorFilter(ContextCompat.getColor(context, R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        holder.questionTextView.setText(data.getTitle());
        holder.dateTextView.setText(TimeAgoFormatter.formatTimeAgo(Long.parseLong(data.getCreatedAt())));

        // An engagement of 0 hides the line. Any other value, including a negative one, shows
        // getEngagementMessage.
        if(data.getEngagement() != 0) {
            holder.engagmentTextView.setVisibility(View.VISIBLE);
            holder.engagmentTextView.setText(data.getEngagementMessage());
        } else{
            holder.engagmentTextView.setVisibility(View.GONE);
        }
        holder.desc.setText(data.getSnippet().replaceAll("\\n", " "));
        // The comment count is shown as a plain number; for example, 12 becomes "12".
        holder.commentCounter.setText(String.valueOf(data.getCountComment()));


        if (data.getThumbImage().contains("nopic")) {
            holder.questionImageView.setVisibility(View.GONE);
            holder.shadowImg.setVisibility(View.GONE);
        } else {
            holder.questionImageView.setVisibility(View.VISIBLE);
            holder.shadowImg.setVisibility(View.VISIBLE);
            Glide.with(holder.questionImageView.getContext()).load(data.getThumbImage()).override(250, 150).centerCrop().into(holder.questionImageView);
        }


        // Vote and bookmark views are set only when a user is stored locally.
        if (RealmHelper.getInstance().getUser() != null) {

            VoteModel vote = RealmHelper.getInstance().getVote(data.getCid());
            if (vote != null) {

                // A locally stored vote takes precedence over the card's own counts: it is written
                // back onto the card through updateCardVote, and its totals are displayed. Status
                // 1 highlights up, -1 highlights down, and 0 greys both. Example: status -1 with 3
                // up and 5 down shows the gray up icon, the selected down icon, "3" and "5".
                RealmHelper.getInstance().updateCardVote(data, vote.getVoteStatus(), vote.getVoteUp(), vote.getVoteDown());
                if (vote.getVoteStatus() == 1) { // vote up
                    holder.voteUpButton.setImageResource(R.drawable.vote_up_selected);
                    holder.voteDownButton.setImageResource(R.drawable.ic_mood_bad_gray);
                } else if (vote.getVoteStatus() == 0) {
                    holder.voteUpButton.setImageResource(R.drawable.ic_mood_gray);
                    holder.voteDownButton.setImageResource(R.drawable.ic_mood_bad_gray);
                } else if (vote.getVoteStatus() == -1) { // down vote
                    holder.voteUpButton.setImageResource(R.drawable.ic_mood_gray);
                    holder.voteDownButton.setImageResource(R.drawable.vote_down_selected);
                }

                holder.voteUpCounter.setText(String.valueOf(vote.getVoteUp()));
                holder.voteDownCounter.setText(String.valueOf(vote.getVoteDown()));

            } else {

                // With no local vote, both icons are grey and the counts come from the card
                // itself.
                holder.voteUpButton.setImageResource(R.drawable.ic_mood_gray);
                holder.voteDownButton.setImageResource(R.drawable.ic_mood_bad_gray);

                holder.voteUpCounter.setText(String.valueOf(data.getCountVoteUp()));
                holder.voteDownCounter.setText(String.valueOf(data.getCountVoteDown()));
            }

            // A stored bookmark for this cid shows the filled icon; otherwise the outline icon is
            // shown.
            if (RealmHelper.getInstance().getBookmark(data.getCid()) != null) {
                holder.bookMarkButton.setImageResource(R.drawable.ic_bookmark_filled);
            } else {
                holder.bookMarkButton.setImageResource(R.drawable.ic_bookmark_outline);
            }
        }
    }

    /**
     * Same steps as bindQuestion, applied to the article holder's identically named views for rows
     * with code 20.
     */
    private void bindArticle(final CardArticleViewHolder holder, CardData data) {

        if (RealmHelper.getInstance().getOfflineCard(data.getCid()) != null) {
            holder.downloadArticleTextView.setText("حذف المقال");
            holder.downloadArticleImageView.setColorFilter(ContextCompat.getColor(context, R.color.mawdoo3MainColor), PorterDuff.Mode.SRC_IN);
        } else {
            holder.downloadArticleTextView.setText("تحميل المقال");
            holder.downloadArticleImageView.setImageResource(R.drawable.downloaded);
            holder.downloadArticleImageView.setColorFilter(ContextCompat.getColor(context, R.color.gray), PorterDuff.Mode.SRC_IN);
        }

        holder.questionTextView.setText(data.getTitle());
        holder.dateTextView.setText(TimeAgoFormatter.formatTimeAgo(Long.parseLong(data.getCreatedAt())));

        if(data.getEngagement() != 0) {
            holder.engagmentTextView.setVisibility(View.VISIBLE);
            holder.engagmentTextView.setText(data.getEngagementMessage());
        } else{
            holder.engagmentTextView.setVisibility(View.GONE);
        }

        holder.desc.setText(data.getSnippet().replaceAll("\\n", " "));
        holder.commentCounter.setText(String.valueOf(data.getCountComment()));


        if (data.getThumbImage().contains("nopic")) {
            holder.questionImageView.setVisibility(View.GONE);
            holder.shadowImg.setVisibility(View.GONE);
        } else {
            holder.questionImageView.setVisibility(View.VISIBLE);
            holder.shadowImg.setVisibility(View.VISIBLE);
            Glide.with(holder.questionImageView.getContext()).load(data.getThumbImage()).override(250, 150).centerCrop().into(holder.questionImageView);
        }


        // As with questions, vote and bookmark state come from Realm only when a user is stored.
        if (RealmHelper.getInstance().getUser() != null) {

            VoteModel vote = RealmHelper.getInstance().getVote(data.getCid());
            if (vote != null) {

                RealmHelper.getInstance().updateCardVote(data, vote.getVoteStatus(), vote.getVoteUp(), vote.getVoteDown());
                if (vote.getVoteStatus() == 1) { // vote up
                    holder.voteUpButton.setImageResource(R.drawable.vote_up_selected);
                    holder.voteDownButton.setImageResource(R.drawable.ic_mood_bad_gray);
                } else if (vote.getVoteStatus() == 0) {
                    holder.voteUpButton.setImageResource(R.drawable.ic_mood_gray);
                    holder.voteDownButton.setImageResource(R.drawable.ic_mood_bad_gray);
                } else if (vote.getVoteStatus() == -1) { // down vote
                    holder.voteUpButton.setImageResource(R.drawable.ic_mood_gray);
                    holder.voteDownButton.setImageResource(R.drawable.vote_down_selected);
                }

                holder.voteUpCounter.setText(String.valueOf(vote.getVoteUp()));
                holder.voteDownCounter.setText(String.valueOf(vote.getVoteDown()));

            } else {

                holder.voteUpButton.setImageResource(R.drawable.ic_mood_gray);
                holder.voteDownButton.setImageResource(R.drawable.ic_mood_bad_gray);

                holder.voteUpCounter.setText(String.valueOf(data.getCountVoteUp()));
                holder.voteDownCounter.setText(String.valueOf(data.getCountVoteDown()));
            }

            if (RealmHelper.getInstance().getBookmark(data.getCid()) != null) {
                holder.bookMarkButton.setImageResource(R.drawable.ic_bookmark_filled);
            } else {
                holder.bookMarkButton.setImageResource(R.drawable.ic_bookmark_outline);
            }
        }
    }

    private void bindExtra(CardExtraViewHolder holder, CardData data, int position) {
    }


    /**
     * Handlers read this field at click time, so a listener set after rows exist still receives
     * their clicks.
     */
    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    public void setAdProgressListener(AdProgressListener adProgressListener) {
        this.adProgressListener = adProgressListener;
    }

    /**
     * Stores the list without notifying RecyclerView. Use it before the adapter is attached, or
     * follow it with a notify call; updateCards does the notifying itself.
     */
    public void setCards(ArrayList<CardData> cards) {
        this.cards = cards;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also sends a new analytics event for
     * each of them.
     */
    public void updateCards(ArrayList<CardData> cardsData) {
        cards = cardsData;
        notifyDataSetChanged();
    }

    /**
     * Callbacks receive the position from getAdapterPosition, which is RecyclerView.NO_POSITION
     * (-1) while the row is being removed or updates are pending. The vote callbacks also get the
     * row's icons and counters, so the receiver can change them directly.
     */
    public interface CardActionListener {
        void onCardClicked(int position);

        void onSaveClicked(int position, ImageView view);

        void onVoteUpClicked(int position, ImageView ivVoteUP, ImageView ivVoteDown, TextView tvVoteUpCounter, TextView tvVoteDownCounter);

        void onVoteDownClicked(int position, ImageView ivVoteUP, ImageView ivVoteDown, TextView tvVoteUpCounter, TextView tvVoteDownCounter);

        void onShareClicked(int position);

        void onDownloadClicked(int position);

        void onCommentClicked(int position);
    }

    /**
     * Row for entries whose custom view type is "cacheddata". Only the card and the download area
     * respond to clicks.
     */
    class CachedArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rowItem)
        CardView rowItem;

        @BindView(R.id.questionTextView)
        TextView questionTextView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.desc)
        TextView desc;

        @BindView(R.id.questionImageView)
        ImageView questionImageView;

        @BindView(R.id.download_article_linearLayout)
        LinearLayout downloadArticle;

        @BindView(R.id.download_imageView)
        ImageView downloadArticleImageView;


        @BindView(R.id.download_article_textView)
        TextView downloadArticleTextView;

        @BindView(R.id.shadowImg)
        ImageView shadowImg;


        @BindView(R.id.engagmentTextView)
        TextView engagementTextView;

        public CachedArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rowItem)
        void setOnCardButton() {
            if (listener != null)
                listener.onCardClicked(getAdapterPosition());
        }

        @OnClick(R.id.download_article_linearLayout)
        void setOnDownloadArticle() {
            if (listener != null)
                listener.onDownloadClicked(getAdapterPosition());
        }
    }

    /**
     * Question row. The comment button and counter are bound but have no click handler here,
     * unlike in the article row.
     */
    class CardQuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowItem)
        CardView rowItem;


        @BindView(R.id.questionTextView)
        TextView questionTextView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.desc)
        TextView desc;

        @BindView(R.id.questionImageView)
        ImageView questionImageView;

        @BindView(R.id.download_article_linearLayout)
        LinearLayout downloadArticle;

        @BindView(R.id.download_imageView)
        ImageView downloadArticleImageView;

        @BindView(R.id.download_article_textView)
        TextView downloadArticleTextView;
        @BindView(R.id.shadowImg)
        ImageView shadowImg;

        @BindView(R.id.bookMarkButton)
        ImageView bookMarkButton;

        @BindView(R.id.voteUpButton)
        ImageView voteUpButton;

        @BindView(R.id.voteDownButton)
        ImageView voteDownButton;

        @BindView(R.id.shareQuestionButton)
        ImageView shareQuestionButton;

        @BindView(R.id.commentButton)
        ImageView commentButton;

        @BindView(R.id.engagmentTextView)
        TextView engagmentTextView;

        @BindView(R.id.commentCounter)
        TextView commentCounter;

        @BindView(R.id.voteUpCounter)
        TextView voteUpCounter;

        @BindView(R.id.voteDownCounter)
        TextView voteDownCounter;

        CardQuestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Passes both vote buttons and both counters, so the listener can switch one highlight off
         * while switching the other on.
         */
        @OnClick(R.id.voteUpButton)
        void setVoteUpButton() {

            if (listener != null)
                listener.onVoteUpClicked(getAdapterPosition(), voteUpButton, voteDownButton, voteUpCounter, voteDownCounter);
        }

        @OnClick(R.id.voteDownButton)
        void setVoteDownButton() {
            if (listener != null)
                listener.onVoteDownClicked(getAdapterPosition(), voteUpButton, voteDownButton, voteUpCounter, voteDownCounter);
        }

        @OnClick(R.id.bookMarkButton)
        void setSaveButton() {
            if (listener != null)
                listener.onSaveClicked(getAdapterPosition(), bookMarkButton);
        }

        @OnClick(R.id.shareQuestionButton)
        void setShareButtom() {
            if (listener != null)
                listener.onShareClicked(getAdapterPosition());
        }

        @OnClick(R.id.rowItem)
        void setOnCardButton() {
            if (listener != null)
                listener.onCardClicked(getAdapterPosition());
        }

        @OnClick(R.id.download_article_linearLayout)
        void setOnDownloadArticle() {
            if (listener != null)
                listener.onDownloadClicked(getAdapterPosition());
        }
    }

    /**
     * Article row. Both the comment icon and the comment counter lead to onCommentClicked.
     */
    class CardArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rowItem)
        CardView rowItem;

        @BindView(R.id.questionTextView)
        TextView questionTextView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.desc)
        TextView desc;

        @BindView(R.id.questionImageView)
        ImageView questionImageView;

        @BindView(R.id.download_article_linearLayout)
        LinearLayout downloadArticle;

        @BindView(R.id.download_imageView)
        ImageView downloadArticleImageView;

        @BindView(R.id.voteUpCounter)
        TextView voteUpCounter;

        @BindView(R.id.voteDownCounter)
        TextView voteDownCounter;

        @BindView(R.id.download_article_textView)
        TextView downloadArticleTextView;

        @BindView(R.id.engagmentTextView)
        TextView engagmentTextView;

        @BindView(R.id.shadowImg)
        ImageView shadowImg;

        @BindView(R.id.bookMarkButton)
        ImageView bookMarkButton;

        @BindView(R.id.voteUpButton)
        ImageView voteUpButton;

        @BindView(R.id.voteDownButton)
        ImageView voteDownButton;

        @BindView(R.id.shareQuestionButton)
        ImageView shareQuestionButton;

        @BindView(R.id.commentButton)
        ImageView commentButton;

        @BindView(R.id.commentCounter)
        TextView commentCounter;

        CardArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.voteUpButton)
        void setVoteUpButton() {
            if (listener != null)
                listener.onVoteUpClicked(getAdapterPosition(), voteUpButton, voteDownButton, voteUpCounter, voteDownCounter);
        }

        @OnClick(R.id.voteDownButton)
        void setVoteDownButton() {
            if (listener != null)
                listener.onVoteDownClicked(getAdapterPosition(), voteUpButton, voteDownButton, voteUpCounter, voteDownCounter);
        }

        @OnClick(R.id.bookMarkButton)
        void setSaveButton() {
            if (listener != null)
                listener.onSaveClicked(getAdapterPosition(), bookMarkButton);
        }

        @OnClick(R.id.shareQuestionButton)
        void setShareButtom() {
            if (listener != null)
                listener.onShareClicked(getAdapterPosition());
        }

        /**
         * The comment icon and the comment counter report the same callback, so either tap opens
         * comments for this position.
         */
        @OnClick(R.id.commentButton)
        void setCommentButtom() {
            if (listener != null)
                listener.onCommentClicked(getAdapterPosition());
        }

        @OnClick(R.id.commentCounter)
        void setCommentCounter() {
            if (listener != null)
                listener.onCommentClicked(getAdapterPosition());
        }

        @OnClick(R.id.rowItem)
        void setOnCardButton() {
            if (listener != null)
                listener.onCardClicked(getAdapterPosition());
        }

        @OnClick(R.id.download_article_linearLayout)
        void setOnDownloadArticle() {
            if (listener != null)
                listener.onDownloadClicked(getAdapterPosition());
        }
    }

    /**
     * Used for code 30 and for every unrecognised code. It binds its views by id but has no click
     * handlers, so taps on these rows reach no listener.
     */
    class CardExtraViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowItem)
        CardView rowItem;

        @BindView(R.id.questionTextView)
        TextView questionTextView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.votingCounter)
        TextView votingCounterTextView;

        @BindView(R.id.interesteColorImageView)
        ImageView interesteColorImageView;

        @BindView(R.id.questionImageView)
        ImageView questionImageView;

        @BindView(R.id.bookMarkButton)
        ImageView bookMarkButton;

        @BindView(R.id.voteUpButton)
        ImageView voteUpButton;

        @BindView(R.id.voteDownButton)
        ImageView voteDownButton;

        @BindView(R.id.shareQuestionButton)
        ImageView shareQuestionButton;

        public CardExtraViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no bound views. Its itemView is used as the ViewGroup that onBindViewHolder fills with
     * the ad, so the ad layout's root must be a ViewGroup whose first child is a ProgressBar.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called on every ad row bind with that row's position and progress bar.
     */
    public interface AdProgressListener {
        void onAdProgress(int position, ProgressBar bar);
    }
}
