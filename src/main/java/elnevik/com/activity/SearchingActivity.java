/*
 * Wires one screen to the RemoteRequestManager singleton. onCreate binds the views, sets up the
 * history list and the result list, and registers this activity for search and card answers; every
 * search then starts from onSearchTermSelected. Results come back in onSearchResponse, which
 * rebuilds or extends the adapter's list and keeps page and totalPages for the load-more callback.
 * Card answers come back in onCardResponse, which opens CardPageActivity. The history list and the
 * result layout take turns on screen, switched by showHistory and onSearchTermSelected, while
 * loadingUtils shows a spinner between a request and its answer.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import elnevik.com.R;
import elnevik.com.adapters.HistoryAndAutoCompleteAdapter;
import elnevik.com.adapters.SearchAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.SearchHistoryModel;
import elnevik.com.model.response.card.SingleCardResponse;
import elnevik.com.model.response.search.SearchResponse;
import elnevik.com.model.search.Article;
import elnevik.com.util.LoadingUtils;
import elnevik.com.util.RemoteRequestManager;
import retrofit2.Response;

/**
 * Searches the cards. While the query is empty the search history is listed; a search lists the
 * server's results under the short answer, with one more page loaded at the end of the list. A
 * tapped result opens its card page, the card being made on the server from the article. A guest
 * is sent to login first, and the search comes back after it with the same query.
 */
public class SearchingActivity extends BaseActivity implements RemoteRequestManager.SearchListener,
        RemoteRequestManager.ArticleCardListener, RemoteRequestManager.QuestionCardListener, SearchAdapter.ArticleClickListener,
        SearchAdapter.ShortAnswerClickListener, HistoryAndAutoCompleteAdapter.SearchTermListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.loading_utils) LoadingUtils loadingUtils;
    @BindView(R.id.no_internet) RelativeLayout noInternetLinearLayout;
    @BindView(R.id.searchHistoryAndAutoCompleteRecyclerView) RecyclerView searchHistoryAndAutoCompleteRecyclerView;
    @BindView(R.id.articlesRecyclerView) RecyclerView articlesRecyclerView;
    @BindView(R.id.backButton) ImageView backButton;
    @BindView(R.id.searchEditText) AutoCompleteTextView searchEditText;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.shortAnswer) TextView shortAnswer;
    @BindView(R.id.shortAnswerCardView) CardView shortAnswerCardView;
    @BindView(R.id.resultLayout) LinearLayout resultLayout;
    @BindView(R.id.shadowBackground) ImageView shadowBackground;
    @BindView(R.id.cardView) CardView cardView;
    @BindView(R.id.noResultFoundView) LinearLayout noResultFoundView;

    /**
     * Created with the activity; its view type and listener are set in onCreate, before it is
     * attached to its list.
     */
    private HistoryAndAutoCompleteAdapter historyAdapter = new HistoryAndAutoCompleteAdapter();
    private SearchAdapter searchAdapter;
    /**
     * The trimmed term of the last search. The load-more callback and the short-answer card reuse
     * it.
     */
    private String query;
    /**
     * The last page number the server returned, starting at 1. With totalPages it decides whether
     * another page may be requested.
     */
    private int page;
    private int totalPages;

    /**
     * Told by SearchAdapter when the end of the result list comes into view.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);

        // View type 22 is the history row of HistoryAndAutoCompleteAdapter.
        historyAdapter.setViewType(22);
        historyAdapter.setListener(this);
        searchHistoryAndAutoCompleteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAndAutoCompleteRecyclerView.setAdapter(historyAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        articlesRecyclerView.setLayoutManager(layoutManager);
        searchAdapter = new SearchAdapter(articlesRecyclerView, layoutManager, this, "");
        searchAdapter.setArticleClickListener(this);
        searchAdapter.setShortAnswerClickListener(this);
        // Asks for the page after the last one received, with the same query. For example, page 2
        // of 3 requests page 3, while page 3 of 3 requests nothing.
        searchAdapter.setLoadMoreListener(() -> {
            if (page < totalPages) RemoteRequestManager.getInstance().search(query, page + 1);
        });
        articlesRecyclerView.setAdapter(searchAdapter);

        // Registered before the search below can start, so its answer has somewhere to arrive.
        RemoteRequestManager.getInstance().setSearchListener(this);
        RemoteRequestManager.getInstance().setArticleCardListener(this);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            onSearchTermSelected(v.getText().toString());
            return true;
        });

        // History is shown first; a query carried in the intent then replaces it with a search.
        showHistory();
        // A search held across login comes back with its query.
        if (getIntent().getStringExtra("SEARCH_QUERY") != null) {
            searchEditText.setText(getIntent().getStringExtra("SEARCH_QUERY"));
            onSearchTermSelected(getIntent().getStringExtra("SEARCH_QUERY"));
        }
    }

    @OnClick(R.id.backButton)
    public void setBackButton() {
        finish();
    }

    @OnTextChanged(R.id.searchEditText)
    public void handleTextChange(Editable text) {
        // Only text that is blank after trimming switches back to history. Typing alone never
        // starts a search.
        if (text.toString().trim().isEmpty()) showHistory();
    }

    private void showHistory() {
        List<String> titles = new ArrayList<>();
        for (SearchHistoryModel item : RealmHelper.getInstance().getSearchHistory()) titles.add(item.getTitle());
        historyAdapter.setItems(titles);
        searchHistoryAndAutoCompleteRecyclerView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        noResultFoundView.setVisibility(View.GONE);
        // DONE hides the spinner that a pending search may have left showing.
        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
    }

    @Override
    public void onSearchTermSelected(String term) {
        // A blank term sends no request and adds nothing to history.
        if (term.trim().isEmpty()) return;
        query = term.trim();
        // A missing or anonymous user is sent to login with the query. Nothing is saved or
        // searched until the search page is opened again with that query.
        if (FirebaseAuth.getInstance().getCurrentUser() == null || FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            startActivity(new Intent(this, LoginActivity.class)
                    .putExtra("OPEN_BY_SEARCH_PAGE", true).putExtra("SEARCH_QUERY", query));
            return;
        }
        SearchHistoryModel history = new SearchHistoryModel();
        history.setTitle(query);
        // The query goes into history before the request is sent.
        RealmHelper.getInstance().saveSearchHistory(history);
        searchHistoryAndAutoCompleteRecyclerView.setVisibility(View.GONE);
        noResultFoundView.setVisibility(View.GONE);
        loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
        // Every new search starts at page 1; later pages come only from the load-more callback.
        RemoteRequestManager.getInstance().search(query, 1);
    }

    @Override
    public void onSearchResponse(Response<?> response) {
        // The body is read as a SearchResponse and its data is taken as present.
        SearchResponse.Data data = ((SearchResponse) response.body()).getData();
        loadingUtils.setState(LoadingUtils.LoadingState.DONE);
        page = data.getPage();
        totalPages = data.getTotalPages();
        // Page 1 starts a fresh list, while later pages extend the adapter's current list.
        List<Article> articles = page == 1 ? new ArrayList<>() : searchAdapter.getArticles();
        // Position 0 holds the short answer row; a null last entry is the load-more row.
        if (page == 1) articles.add(new Article());
        else articles.remove(null);
        articles.addAll(data.getArticles());
        // Example: page 1 of 2 with 10 articles gives [short answer row, 10 articles, null], 12
        // rows. A page 2 with 5 articles then removes the null and adds no new one, giving 16
        // rows.
        if (page < totalPages) articles.add(null);
        if (page == 1) searchAdapter.setShortAnswer(data.getShortAnswer());
        searchAdapter.setArticles(articles);
        searchAdapter.resetLoading();
        // Results count as found when there is more than the short-answer row, or when the short
        // answer has text.
        boolean found = articles.size() > 1 || !TextUtils.isEmpty(data.getShortAnswer());
        resultLayout.setVisibility(found ? View.VISIBLE : View.GONE);
        noResultFoundView.setVisibility(found ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onArticleClicked(Article article) {
        loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
        // The card for the article's page id is made on the server; its answer arrives in
        // onCardResponse.
        RemoteRequestManager.getInstance().createQuestionCard(article.getPage_id(), "article", "id", true, loadingUtils);
    }

    /** The short answer opens the question card of the searched query, made on the server when new. */
    @Override
    public void onShortAnswerClicked() {
        loadingUtils.setState(LoadingUtils.LoadingState.LOADING);
        // The question listener is set here, just before its request, rather than in onCreate.
        RemoteRequestManager.getInstance().setQuestionCardListener(this);
        RemoteRequestManager.getInstance().createQuestionCard(query, "question", "id", false, loadingUtils);
    }

    @Override
    public void onCardResponse(Response<?> response, String type) {
        // The card type is not checked, so article cards and question cards open the same page by
        // their cid.
        startActivity(new Intent(this, CardPageActivity.class)
                .putExtra("card_id", ((SingleCardResponse) response.body()).getData().getCid()));
    }
}
