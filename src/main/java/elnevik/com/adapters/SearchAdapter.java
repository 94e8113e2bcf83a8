/*
 * Shows search results in a RecyclerView. Position 0 is a short-answer card, other non-null
 * entries are article rows or ad slots, and null entries become load-more spinners. A scroll
 * listener set up in the constructor calls the load-more listener near the end of the list, then
 * stays quiet until resetLoading is called. Ad views are kept by position in adViews. Binding an
 * ad row attaches the stored view and asks the AdLoadListener to load it. Article and short-answer
 * binds also send an analytics event.
 */
package elnevik.com.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import elnevik.com.R;
import elnevik.com.activity.SearchingActivity;
import elnevik.com.model.search.Article;
import elnevik.com.util.AnalyticsTracker;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SearchingActivity.OnLoadMoreListener loadMoreListener;
    private ArticleClickListener articleClickListener;
    private ShortAnswerClickListener shortAnswerClickListener;
    private boolean isLoading;
    private int loadMoreThreshold = 2, lastVisibleItem, totalItemCount;
    private String shortAnswer;
    /**
     * setArticles keeps the given list itself, and getArticles returns that same list, so changes
     * made through it show on the next refresh.
     */
    private List<Article> articles = new ArrayList<>();
    private HashMap<String, String> eventParams = new HashMap<>();
    /**
     * Ad views are looked up by adapter position, so a view must be stored under the same index
     * its ad entry holds in articles.
     */
    public HashMap<Integer, PublisherAdView> adViews = new LinkedHashMap<>();
    private AdLoadListener adLoadListener;
    private Context context;

    // The minimum amount of items to have below your current scroll position
    // before loading more.

    public SearchAdapter(RecyclerView recyclerView, final LinearLayoutManager layoutManager, Context context,
                         String text2) {
        // Item ids are plain positions (see getItemId). Stable ids have to be turned on before the
        // adapter is attached to a RecyclerView.
        setHasStableIds(true);
        this.context = context;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires when the item count is at most the last visible position plus
                // loadMoreThreshold, e.g. 12 items, last visible 10, threshold 2. isLoading is then
                // set even with no listener attached, blocking further calls until resetLoading()
                // runs.
                if (!isLoading && (totalItemCount)
                        <= (lastVisibleItem + loadMoreThreshold)) {
                    // End has been reached
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    public void setLoadMoreListener(SearchingActivity.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void resetLoading() {
        this.isLoading = false;
    }

    public void setShortAnswer(String shortAnswer) {
        this.shortAnswer = shortAnswer;
    }

    public List<Article> getArticles() {
        return articles;
    }

    /**
     * Replaces the list and redraws every row; a null entry in the list shows as a load-more row.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public void setArticleClickListener(ArticleClickListener articleClickListener) {
        this.articleClickListener = articleClickListener;
    }

    public void setShortAnswerClickListener(ShortAnswerClickListener shortAnswerClickListener) {
        this.shortAnswerClickListener = shortAnswerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (articles.get(position) != null && position <= 0)
            return 19;
        else if (articles.get(position) != null && position > 0 ) {
            if (articles.get(position).getAdType().equals("adtype") && position > 0) {
                return 40;
            } else {
                return 23;
            }
        } else {
            return 36;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // These view-type numbers must match the ones getItemViewType returns; any other value
        // falls through to a load-more row.
        if (viewType == 19) {
            return new ShortAnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_short_answer, parent, false));
        } else if (viewType == 23) {
            return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_articels, parent, false));
        } else if (viewType == 40) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view_item_a, parent, false));
        } else {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_load_more, parent, false));
        }
    }

    /**
     * Replaces the shared eventParams map on each call and fills it with fixed version, event and
     * content-type keys plus the title of the article at the given position.
     */
    private HashMap<String, String> buildEventParams(List<Article> articleList, int position) {
        eventParams = new HashMap<>();
        eventParams.put("V", "1");
        eventParams.put("event", "CS");
        eventParams.put("CT", "Search");
        eventParams.put("cardTitle", articleList.get(position).getTitle());
        return eventParams;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SearchViewHolder) {

            AnalyticsTracker.getInstance().trackEvent(Tracker.instance(),
                    buildEventParams(articles,
                            position));


            final SearchViewHolder viewHolder = (SearchViewHolder) holder;
            viewHolder.articleTitle.setText(articles.get(position).getTitle());
            viewHolder.articleSummary.setText(articles.get(position).getSummary());
            Glide.with(viewHolder.articelImage.getContext())
                    .load(articles.get(position).getThumbImage())
                    .override(100, 100)
                    .centerCrop()
                    .into(viewHolder.articelImage);
            // The lambda captures the position at bind time, so a click reports whatever article
            // is at that index when it happens.
            viewHolder.articleRow.setOnClickListener(view -> onArticleRowClick(position, view));

        } else if (holder instanceof ShortAnswerViewHolder) {
            // An empty or missing short answer hides the card but keeps the row in place.
            if (null != shortAnswer && !shortAnswer.equalsIgnoreCase("")) {

                // The event uses the title of the article at position 0, the entry that sits
                // behind the short-answer row.
                AnalyticsTracker.getInstance().trackEvent(Tracker.instance(), buildEventParams(articles, position));

                final ShortAnswerViewHolder viewHolder = (ShortAnswerViewHolder) holder;
                viewHolder.shortAnswer.setText(Html.fromHtml(shortAnswer));
                viewHolder.cardRowView.setVisibility(View.VISIBLE);
                viewHolder.shortAnswer.setOnClickListener(view -> onShortAnswerClick(view));
            } else {

                ((ShortAnswerViewHolder) holder).cardRowView.setVisibility(View.GONE);
            }

        } else if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // A position with no stored ad view gets no ad and no load request, and its row is
            // left as it is.
            PublisherAdView adView = adViews.get(position);
            ViewGroup adCardView = (ViewGroup) adHolder.itemView;

            if (adCardView.getChildCount() > 0) {
                for (int i = 0; i < adCardView.getChildCount(); i++) {
                    if (!(adCardView.getChildAt(i) instanceof ProgressBar)) {
                        adCardView.removeViewAt(i);
                    }
                }
            }
            // The same ad view can come back for a recycled holder. addView throws
            // IllegalStateException for a child that still has a parent, so it is first detached.
            if (adView != null) {
                // AdView Already has a parent. Detach it
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            }

            if (adView != null) {
                adCardView.addView(adView);
                // Assumes the ad layout's first child is its progress bar, or the cast throws
                // ClassCastException. adLoadListener must be set before any row with a stored ad
                // view is bound.
                ProgressBar adProgress = (ProgressBar) adCardView.getChildAt(0);
                adLoadListener.loadAd(position, adProgress);
            }
        }
    }

    private void onArticleRowClick(int position, View view) {
        if (articleClickListener != null) {
            articleClickListener.onArticleClicked(articles.get(position));
        }
    }

    private void onShortAnswerClick(View view) {
        if (shortAnswerClickListener != null) {
            shortAnswerClickListener.onShortAnswerClicked();
        }
    }

    public void setAdLoadListener(AdLoadListener mAdLoadListener) {
        this.adLoadListener = mAdLoadListener;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * With stable ids equal to positions, an item's id changes whenever entries before it are
     * inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface ArticleClickListener {
        void onArticleClicked(Article article);
    }

    public interface ShortAnswerClickListener {
        void onShortAnswerClicked();
    }

    public interface AdLoadListener {
        public void loadAd(int position, ProgressBar adProgress);
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.articleImage)
        ImageView articelImage;
        @BindView(R.id.articleTitle)
        TextView articleTitle;
        @BindView(R.id.articleSummary)
        TextView articleSummary;
        @BindView(R.id.articleRow)
        RelativeLayout articleRow;

        SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ShortAnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shortAnswer)
        TextView shortAnswer;
        @BindView(R.id.cardRowView)
        CardView cardRowView;

        ShortAnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loadMoreProgress)
        ProgressBar loadMoreProgress;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

}
