/*
 * Sends the app's authenticated API calls and hands the results to registered listeners.
 * refreshToken exchanges the signed-in Firebase user's ID token for an API token, which is stored
 * through RealmHelper. search and createQuestionCard read that stored token and the stored user's
 * uid to build Bearer requests. Each listener type has a single slot, so only the most recently
 * registered search, article or question listener receives results. All calls run asynchronously
 * through enqueue, and their callbacks arrive later.
 */
package elnevik.com.util;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

import elnevik.com.R;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.listeners.ResponseCallback;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.Token;
import elnevik.com.model.response.card.SingleCardResponse;
import elnevik.com.model.response.search.SearchResponse;
import elnevik.com.model.response.token.TokenResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import okhttp3.Credentials;
import retrofit2.Response;

public class RemoteRequestManager {

    private static final String TAG = "p";
    private static RemoteRequestManager instance;
    /**
     * Each listener type has a single slot; registering a new listener replaces the previous one.
     */
    private SearchListener searchListener;
    private ArticleCardListener articleCardListener;
    private QuestionCardListener questionCardListener;

    public static RemoteRequestManager getInstance() {
        if (instance == null) instance = new RemoteRequestManager();
        return instance;
    }

    public void setQuestionCardListener(QuestionCardListener cardListener) {
        this.questionCardListener = cardListener;
    }


    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setArticleCardListener(ArticleCardListener articleCardListener) {
        this.articleCardListener = articleCardListener;
    }


    public void refreshToken(ResponseCallback responseCallback) {

        // With no signed-in user, nothing is sent and the callback is not called.
        if (FirebaseAuth.getInstance().getCurrentUser() != null ) {
            // getIdToken(false) reuses the cached Firebase token unless it has expired. Only
            // success is handled, so on a Firebase failure the callback is not called.
            FirebaseAuth.getInstance().getCurrentUser().getIdToken(false)
                    .addOnSuccessListener(tokenResult -> exchangeToken(responseCallback, tokenResult));
        }
    }

    private void exchangeToken(ResponseCallback responseCallback, com.google.firebase.auth.GetTokenResult tokenResult) {

        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
        requestBody.put("token", tokenResult.getToken());

        // The basic-auth header is built from the LOGIN and PASSWORD string resources after they
        // pass through com.d.a.a_2.a.
        String credentials = Credentials.basic(com.d.a.a_2.a(R.string.LOGIN),
                com.d.a.a_2.a(R.string.PASSWORD));

        ApiClient.getInstance().getApiInterface().requestNewToken(credentials, requestBody).enqueue(
                new NetworkCallback<TokenResponse>() {
                    @Override
                    public void onSuccess(Response<TokenResponse> response) {
                        Token token = new Token();
                        // The token record stores the response's meta code as its status and the
                        // response data as the token string.
                        token.setStatus(response.body().getMeta().getCode());
                        token.setToken(response.body().getData());

                        // Keeps a single stored token: an existing one is replaced, otherwise the
                        // new one is saved.
                        if (RealmHelper.getInstance().hasToken()) {
                            RealmHelper.getInstance().replaceToken(token);
                        } else {
                            RealmHelper.getInstance().saveToken(token);
                        }

                        // The caller is told only after the token is stored, so a request it
                        // retries will read the new token.
                        if (responseCallback != null) responseCallback.onResponse(response);

                    }

                    @Override
                    public void onError() {
                        responseCallback.onFailure();
                    }

                    @Override
                    public void onNetworkFailure() {
                        responseCallback.onFailure();
                    }
                });
    }

    public void search(String query, final int pageNo) {
        // Records a screen view named by the search_of string followed by the query before the
        // request is sent.
        Mawdoo3App.getInstance().trackScreen(AppHelper.getCurrentActivity().getString(R.string.search_of) + query);

        // If no token is stored, getToken() returns null and the chained call throws; the catch
        // lets the request go out with no Bearer value.
        String authToken = "";

        try {
            authToken = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        } catch (NullPointerException ex) {

        }

        // The uid comes from the user stored in RealmHelper, and pageNo is passed through
        // unchanged.
        ApiClient.getInstance().getApiInterface().searchQuery(
                authToken, query, RealmHelper.getInstance().getUser().getUid() , pageNo
        ).enqueue(new NetworkCallback<SearchResponse>() {
            @Override
            public void onSuccess(Response<SearchResponse> response) {
                searchListener.onSearchResponse(response);
            }

            // Errors and network failures are dropped, so the search listener hears only about
            // successful responses.
            @Override
            public void onError() {

            }

            @Override
            public void onNetworkFailure() {

            }
        });
    }

    public void createQuestionCard(String query, final String type, String refType, final boolean isArticle, LoadingUtils loadingUtils) {

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("query", query);
        requestBody.put("type", type);
        requestBody.put("uid", RealmHelper.getInstance().getUser().getUid());
        requestBody.put("return_data", "full");
        // ref_type is sent only when type is "article", compared ignoring case; other types leave
        // it out even when refType is given.
        if (type.equalsIgnoreCase("article"))
            requestBody.put("ref_type", refType);

        // Unlike search, the token read here has no guard, so a missing stored token throws
        // NullPointerException before the request is sent.
        ApiClient.getInstance().getApiInterface().createNewArticleQuestionCard(
                "Bearer " + RealmHelper.getInstance().getToken().getToken(), requestBody
        ).enqueue(new NetworkCallback<SingleCardResponse>() {
            @Override
            public void onSuccess(Response<SingleCardResponse> response) {
                // isArticle, not type, decides which listener hears the result; if that listener
                // is missing, delivery is skipped.
                if (isArticle) {
                    if (articleCardListener != null)
                        articleCardListener.onCardResponse(response, type);
                } else {
                    if (questionCardListener != null)
                        questionCardListener.onCardResponse(response, type);
                }
                // Each of the three outcomes (success, error and network failure) sets the loading
                // state to DONE, so loading ends whatever happens.
                loadingUtils.setState(LoadingUtils.LoadingState.DONE);
            }

            @Override
            public void onError() {
                loadingUtils.setState(LoadingUtils.LoadingState.DONE);
            }

            @Override
            public void onNetworkFailure() {
                loadingUtils.setState(LoadingUtils.LoadingState.DONE);
            }

        });
    }

    /**
     * Listeners receive the raw Retrofit response and read its body themselves.
     */
    public interface SearchListener {
        public void onSearchResponse(Response<?> call);
    }

    public interface ArticleCardListener {
        public void onCardResponse(Response<?> call, String type);
    }

    public interface QuestionCardListener {
        public void onCardResponse(Response<?> call, String type);
    }
}
