package elnevik.com.network;

import java.util.Map;

import elnevik.com.model.CountryResponse;
import elnevik.com.model.TtsCredResponse;
import elnevik.com.model.UpdateFcmResponse;
import elnevik.com.model.User;
import elnevik.com.model.response.AutoCompleteResponse;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.UpdateResponse;
import elnevik.com.model.response.card.CardsListResponse;
import elnevik.com.model.response.card.SingleCardResponse;
import elnevik.com.model.response.comment.CommentBody;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.model.response.comment.CommentResponse;
import elnevik.com.model.response.comment.SingleCommentResponse;
import elnevik.com.model.response.email.EmailResponse;
import elnevik.com.model.response.notifications.NotificationCountResponse;
import elnevik.com.model.response.notifications.UserNotificationsResponse;
import elnevik.com.model.response.search.SearchResponse;
import elnevik.com.model.response.syncdatafromrealm.UserActionsSynced;
import elnevik.com.model.response.token.TokenResponse;
import elnevik.com.model.response.user.CreateNewUserResponse;
import elnevik.com.model.response.user.UserActionsResponse;
import elnevik.com.model.response.user.UserInterestResponse;
import elnevik.com.model.response.user.UserResponse;
import elnevik.com.model.response.vote.VoteResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Api interface contains all services needed for the app.
 */
public interface ApiInterface {

    /**
     * Update FCM id.
     *
     * @param userToken user auth token
     * @param userId    user id
     * @param token     user device token
     * @param device    user device name
     * @return response UpdateFcmResponse
     */
    @POST("mawdoo3app/v1/fcm")
    @FormUrlEncoded
    Call<UpdateFcmResponse> updateFCM(@Header("Authorization") String userToken, @Field("uid") String userId, @Field("token") String token, @Field("device") String device);

    /**
     * Get user actions.
     *
     * @param userId    user id
     * @param userToken user auth id
     * @return response UserActionsResponse userActions
     */
    @GET("mawdoo3app/v1/users/{uid}/actions")
    Call<UserActionsResponse> getUserActions(@Header("Authorization") String userToken, @Path("uid") String userId);

    /**
     * This is the only call here with a fixed path that sends no Authorization header, so it can
     * be made before any token exists. Like every relative path in this interface, it has no
     * leading slash. Retrofit therefore appends it to the path of the base URL. A leading slash
     * would resolve it from the host root and drop that path.
     */
    @GET("mobile/application/info")
    Call<UpdateResponse> getAppInfo();

    /**
     * set last visit.
     *
     * @param accessToken auth token
     * @param uid         user id
     * @return Meta Response
     */
    @PATCH("mawdoo3app/v1/users/{uid}/visit")
    Call<Meta> setLastVisit(@Header("Authorization") String accessToken, @Path("uid") String uid);

    /**
     * sync user actions.
     *
     * @param token         auth token
     * @param uid           user id
     * @param userActionsList new user actions
     * @return Meta Response
     */
    @Headers("Content-Type: application/json")
    @POST("mawdoo3app/v1/users/{uid}/actions")
    Call<Meta> syncUserActions(@Header("Authorization") String token, @Path("uid") String uid, @Body UserActionsSynced userActionsList);

    /**
     * Gets user interest.
     *
     * @param token auth token
     * @param uid   user id
     * @return response UserInterestResponse interests list
     */
    @GET("mawdoo3app/v1/users/{uid}/interests")
    Call<UserInterestResponse> getUserInterest(@Header("Authorization") String token, @Path("uid") String uid);

    /**
     * Delete single interest.
     *
     * @param token      auth token
     * @param uid        user id
     * @param interestId interest id to be deleted
     * @return Meta Response
     */
    @DELETE("mawdoo3app/v1/users/{uid}/interests/{interestId}")
    Call<Meta> deleteSingleInterest(@Header("Authorization") String token, @Path("uid") String uid, @Path("interestId") int interestId);

    /**
     * Sends interests to server.
     *
     * @param token     auth token
     * @param uid       user id
     * @param interests interests ids
     * @return Meta Response
     */
    @Headers("Content-Type: application/json")
    @PUT("mawdoo3app/v1/users/{uid}/interests")
    Call<Meta> sendInterestsToServer(@Header("Authorization") String token, @Path("uid") String uid, @Body Map<String, int[]> interests);

    /**
     * Add single interest to user.
     *
     * @param token    auth token
     * @param uid      user id
     * @param interest interest id
     * @return Meta Response
     */
    @POST("mawdoo3app/v1/users/{uid}/interests")
    @FormUrlEncoded
    Call<Meta> addSingleInterest(@Header("Authorization") String token, @Path("uid") String uid, @Field("card_interest") int interest);

    /**
     * delete token id ( logout ).
     *
     * @param token auth token
     * @param fcm   token id to be deleted
     * @return Meta Response
     */
    @DELETE("mawdoo3app/v1/fcm/{fcm}")
    Call<Meta> deleteTokenId(@Header("Authorization") String token, @Path("fcm") String fcm);

    /**
     * Creates a new user.
     *
     * @param authToken auth key
     * @param user      user object
     * @return the login service response
     */
    @POST("mawdoo3app/v1/users?")
    @Headers("Content-Type: application/json")
    Call<CreateNewUserResponse> createNewUser(@Header("Authorization") String authToken, @Body User user);

    /**
     * Gets user notifications.
     *
     * @param accessToken auth token
     * @param uid         user id
     * @param count       number of items per page
     * @param returnData  type of returned data
     * @param topId       topId
     * @param belowId     belowId
     * @return the card data response
     */
    @GET("mawdoo3app/v1/users/{uid}/notifications")
    Call<UserNotificationsResponse> getUserNotifications(@Header("Authorization") String accessToken, @Path("uid") String uid, @Query("count") Integer count, @Query("return_data") String returnData, @Query("max_id") String topId, @Query("min_id") String belowId);

    /**
     * Send verification email.
     *
     * @param accessToken auth key
     * @param param       email parameters map
     * @return email response
     */
    @POST("mawdoo3app/email/auth/verification")
    @FormUrlEncoded
    Call<EmailResponse> sendVerificationEmail(@Header("Authorization") String accessToken, @FieldMap Map<String, String> param);

    /**
     * Send general feed back.
     *
     * @param accessToken auth key
     * @param param       feedback parameters map
     * @return feed back response
     */
    @POST("mawdoo3app/email/general")
    @FormUrlEncoded
    Call<EmailResponse> sendFeedBackEmail(@Header("Authorization") String accessToken, @FieldMap Map<String, String> param);

    /**
     * Get card info by card id.
     *
     * @param accessToken auth token
     * @param cardId      card id
     * @param cardType    card type
     * @param returnData  returned data type
     * @return response data
     */
    @GET("mawdoo3app/v1/cards/{cardId}")
    Call<SingleCardResponse> getCardInfo(@Header("Authorization") String accessToken, @Path("cardId") String cardId, @Query("card_interest") Integer cardType, @Query("return_data") String returnData);

    /**
     * Vote up down.
     *
     * @param accessToken auth token
     * @param cardId      card id
     * @param cardType    card type
     * @param voteValue   positive or negative value
     * @return Vote Response
     */
    @POST("mawdoo3app/v1/cards/{cardId}/votes")
    @FormUrlEncoded
    Call<VoteResponse> voteUpDown(@Header("Authorization") String accessToken, @Path("cardId") String cardId, @Query("card_interest") int cardType, @Field("value") int voteValue);

    /**
     * Delete vote Request.
     *
     * @param accessToken auth token
     * @param cardId      card id
     * @param cardType    card type
     * @return Vote Response
     */
    @DELETE("mawdoo3app/v1/cards/{cardId}/votes")
    Call<VoteResponse> deleteVote(@Header("Authorization") String accessToken, @Path("cardId") String cardId, @Query("card_interest") int cardType);

    /**
     * bookmark card via this request.
     *
     * @param accessToken auth token
     * @param cardId      card id
     * @param cardType    card type
     * @return Meta Response
     */
    @POST("mawdoo3app/v1/cards/{card_id}/bookmarks")
    Call<Meta> bookmarkCard(@Header("Authorization") String accessToken, @Path("card_id") String cardId, @Query("card_interest") int cardType);

    /**
     * Remove bookmark.
     *
     * @param accessToken auth token
     * @param cardId      card id
     * @param cardType    card type
     * @return Meta Response
     */
    @DELETE("mawdoo3app/v1/cards/{card_id}/bookmarks")
    Call<Meta> removeBookmark(@Header("Authorization") String accessToken, @Path("card_id") String cardId, @Query("card_interest") int cardType);

    /**
     * Get paging bookmarked cards.
     *
     * @param accessToken auth token
     * @param uid         user id
     * @param count       count
     * @param returnType  returned data type
     * @param topId       top id
     * @return Cards list Response
     */
    @GET("mawdoo3app/v1/users/{uid}/bookmarks")
    Call<CardsListResponse> getPagingBookmarks(@Header("Authorization") String accessToken, @Path("uid") String uid, @Query("count") int count, @Query("return_data") String returnType, @Query("max_id") String topId);

    /**
     * Get read more topics.
     *
     * @param accessToken auth token
     * @param cardId      card id
     * @param cardType    card type
     * @param returnType  returned data type
     * @return Cards list Response
     */
    @GET("mawdoo3app/v1/cards/{cardId}/more")
    Call<CardsListResponse> getReadMoreTopics(@Header("Authorization") String accessToken, @Path("cardId") String cardId, @Query("card_interest") int cardType, @Query("return_data") String returnType);

    /**
     * Get interest cards.
     *
     * @param accessToken      auth token
     * @param cardsType        cards type
     * @param cardsInterest    cards interest
     * @param returnData       returned data type
     * @param count            count
     * @param topId            max id
     * @param belowId          min id
     * @param engagementCards  engagement cards
     * @return Cards list Response
     */
    @GET("mawdoo3app/v1/cards")
    Call<CardsListResponse> getInterestCards(@Header("Authorization") String accessToken, @Query("cards_type") String cardsType, @Query("cards_interest") int cardsInterest, @Query("return_data") String returnData, @Query("count") Integer count, @Query("max_id") String topId, @Query("min_id") String belowId, @Query("engagement_cards") String engagementCards);

    /**
     * Share card.
     *
     * @param accessToken auth token
     * @param cardId      card id
     * @param appName     App name
     * @return Meta Response
     */
    @POST("mawdoo3app/v1/cards/{cid}/shares")
    @FormUrlEncoded
    Call<Meta> shareCard(@Header("Authorization") String accessToken, @Path("cid") String cardId, @Field("application") String appName);

    /**
     * Get auto complete data.
     *
     * @param xApiKey   x api key
     * @param url       auto complete url
     * @param queryText query text
     * @param limits    number of limit
     * @param userId    user id
     * @return the auto complete response
     */
    @GET
    Call<AutoCompleteResponse> getAutoCompleteData(@Header("x-api-key") String xApiKey, @Url String url, @Query("query") String queryText, @Query("limit") String limits, @Query("userId") String userId);

    /**
     * Credentials tts.
     *
     * @param accept          accept header
     * @param xApiKey         x api key
     * @param credentialsPath credentail url
     * @param body            request body
     * @return response TtsCredResponse
     */
    @POST
    Call<TtsCredResponse> getCredTts(@Header("x-api-key") String xApiKey, @Header("Accept") String accept, @Url String credentialsPath, @Body Map<String, String> body);

    /**
     * Gets speech.
     *
     * @param xApiKey  x api key
     * @param accept   accept header
     * @param url      url
     * @param body     request body
     * @param stream   stream read
     * @param download download mp3 file
     * @param encode   encoder
     * @return the speech response
     */
    @POST
    Call<ResponseBody> getSpeech(@Header("x-api-key") String xApiKey, @Header("Accept") String accept, @Url String url, @Body Map<String, String> body, @Query("streaming") boolean stream, @Query("as_attachment") boolean download, @Query("encoding") String encode);

    /**
     * get tts mp3.
     *
     * @param xApiKey api key
     * @param accept     accept header
     * @param url        audio stream url
     * @param key        key that return from getCredTts
     * @param stream     stream read
     * @param encode     encoder mp3
     * @return the audio stream response
     */
    @GET
    Call<ResponseBody> audioStream(@Header("x-api-key") String xApiKey, @Header("Accept") String accept, @Url String url, @Query("key") String key, @Query("streaming") boolean stream, @Query("encoding") String encode);

    /**
     * Gets trending questions.
     *
     * @param authToken auth key
     * @return the card type response
     */
    @GET("mawdoo3app/v1/cards")
    Call<CardsListResponse> getTrendingQuestions(@Header("Authorization") String authToken);

    /**
     * get bluekaiDMP API. Each hint is sent as phint=KEY%3DVALUE, so the hint arguments are
     * "KEY=VALUE" strings: Retrofit would encode an "=" in a query name.
     * @param storeId dmp url
     * @return response
     */
    @GET
    Call<ResponseBody> bluekaiDMP(@Url String storeId, @Query("phint") String publisherF, @Query("phint") String platformF, @Query("phint") String pageType, @Query("phint") String gender, @Query("phint") String age, @Query("phint") String pageCategory, @Query("phint") String pageSubCategory1, @Query("phint") String keyWord, @Query("adid") String adId, @Query("r") int number, @Query("ret") String returnType);

    /**
     * get country info api.
     *
     * @param countryApi country info api
     * @return response country model
     */
    @GET
    Call<CountryResponse> getCountryAPI(@Url String countryApi);

    /**
     * get comments on card.
     *
     * @param auth auth token
     * @param cardId    card id
     * @param count     number of returned comments
     * @param maxId     max comment id
     * @param returnData returned dta
     * @return response CommentResponse
     */
    @GET("mawdoo3app/v1/cards/{cardId}/comments")
    Call<CommentResponse> getAllComments(@Header("Authorization") String auth, @Path("cardId") String cardId,
                                                  @Query("count") Integer count, @Query("max_id") String maxId,
                                                  @Query("return_data") String returnData);


    /**
     * Gets all sub comments on specific comment.
     *
     * @param auth       auth token
     * @param cardId     card id
     * @param commentId  comment id
     * @param count      number of comments
     * @param maxId      max id
     * @param minId      min id
     * @param returnData returned data info
     * @return response CommentResponse
     */
    @GET("mawdoo3app/v1/cards/{cardId}/comments/{ccid}/children")
    Call<CommentResponse> getSubComments(@Header("Authorization") String auth, @Path("cardId") String cardId,
                                                  @Path("ccid") String commentId, @Query("count") Integer count,
                                                  @Query("max_id") String maxId, @Query("min_id") String minId,
                                                  @Query("return_data") String returnData);


    @GET("mawdoo3app/v1/cards/{cardId}/comments/{commentId}")
    Call<SingleCommentResponse> getCommentDetails(@Header("Authorization") String auth, @Path("cardId") String cardId,
                                                           @Path("commentId") String commentId, @Query("return_data") String returnData);


    /**
     * Posts a new comment. The converter factory set in ApiClient writes the CommentBody as JSON.
     * Unlike updateComment and deleteComment, this returns CommentData itself rather than Meta. A
     * returned Call can be executed only once, so a retry needs clone().
     */
    @POST("mawdoo3app/v1/cards/{cardId}/comments")
    @Headers(value = "Content-Type: application/json")
    Call<CommentData> postComment(@Header("Authorization") String auth, @Path("cardId") String cardId,
                                           @Query("return_data") String returnData, @Body CommentBody commentData);


    /**
     * Sends only the keys present in modifiedMessage, as one JSON object. The caller chooses the
     * key names, and nothing here fixes them. Unlike deleteComment, this carries no card_interest.
     * The reply is only Meta, so the edited comment is not returned, and getCommentDetails reads
     * it back.
     */
    @PATCH("mawdoo3app/v1/cards/{cardId}/comments/{commentId}")
    @Headers(value = "Content-Type: application/json")
    Call<Meta> updateComment(@Header("Authorization") String auth, @Path("cardId") String cardId,
                                      @Path("commentId") String commentId, @Body Map<String,String> modifiedMessage);


    /**
     * card_interest is an Integer, so passing null leaves it out. For example, deleting comment 7
     * on card 12 with null requests cards/12/comments/7, while passing 3 adds ?card_interest=3.
     * deleteVote and removeBookmark take an int instead, so they always send the parameter, even
     * when it is 0.
     */
    @DELETE("mawdoo3app/v1/cards/{cardId}/comments/{commentId}")
    Call<Meta> deleteComment(@Header("Authorization") String auth, @Path("cardId") String cardId,
                                      @Path("commentId") String commentId, @Query("card_interest") Integer card_interest);


    /**
     * Gets notifications count.
     *
     * @param accessToken the access token
     * @param uid         the uid
     * @return the notifications count
     */
    @GET("mawdoo3app/v1/users/{uid}/notifications/count")
    Call<NotificationCountResponse> getNotSeenNotificationsCount(@Header("Authorization") String accessToken, @Path("uid") String uid);

    /**
     * Update the seen ID.
     *
     * @param accessToken the access token
     * @param uid         the uid
     * @return the Meta object
     */
    @POST("mawdoo3app/v1/users/{uid}/notifications/count")
    Call<Meta> updateLastSeenNotificationID(@Header("Authorization") String accessToken, @Path("uid") String uid);

    /**
     * Mark a single notification as read.
     *
     * @param accessToken    the access token
     * @param notificationId the notification id
     * @param body           request body
     * @return the Meta object
     */
    @Headers("Content-Type: application/json")
    @PATCH("mawdoo3app/v1/notifications/{nid}")
    Call<Meta> markNotificationAsRead(@Header("Authorization") String accessToken, @Path("nid") String notificationId, @Body Map<String, Integer> body);

    /**
     * Mark notifications as seen.
     *
     * @param accessToken the access token
     * @param body        request body
     * @return the Meta object
     */
    @POST("mawdoo3app/v1/notifications/seen")
    Call<Meta> markNotificationAsRead(@Header("Authorization") String accessToken, @Body Map<String, String> body);

    /**
     * Open article.
     *
     * @param url the url
     * @return the call
     */
    @GET
    Call<ResponseBody> openArticle(@Url String url);


    /**
     * Gets user info by uid.
     *
     * @param accessToken the access token
     * @param uid         the uid
     * @return the user info by uid
     */
    @GET("mawdoo3app/v1/users/{uid}")
    Call<UserResponse> getUserInfoByUid(@Header("Authorization") String accessToken, @Path("uid") String uid);

    /**
     * Update user data meta.
     *
     * @param accessToken the access token
     * @param uid         the uid
     * @param params      the params
     * @return the meta
     */
    @Headers("Content-Type: application/json")
    @PATCH("mawdoo3app/v1/users/{uid}")
    Call<Meta> updateUserData(@Header("Authorization") String accessToken, @Path("uid") String uid, @Body Map<String, Object> params);


    /**
     * Request for new token response.
     *
     * @param accessToken the access token
     * @param encodedUser the encoded user
     * @return the token response
     */
    @FormUrlEncoded
    @POST("mawdoo3app/auth2")
    Call<TokenResponse> requestNewToken(@Header("Authorization") String accessToken, @FieldMap Map<String, String> encodedUser);

    /**
     * Create new article question card.
     *
     * @param accessToken the access token
     * @param fields      the fields
     * @return the single card response
     */
    @POST("mawdoo3app/v1/cards")
    @FormUrlEncoded
    Call<SingleCardResponse> createNewArticleQuestionCard(@Header("Authorization") String accessToken, @FieldMap Map<String, String> fields);

    /**
     * search api service.
     *
     * @param authToken the access token
     * @param word      the search word
     * @param uid       user id
     * @param page      page number
     * @return the search response
     */
    @GET("mawdoo3app/v1/search")
    Call<SearchResponse> searchQuery(@Header("Authorization") String authToken, @Query("query") String word, @Query("uid") String uid, @Query("page") int page);

    /**
     * get article / question info using its title.
     *
     * @param auth auth key
     * @param body request body
     * @return full article/question data with its comments.
     */
    @Headers(value = "Content-Type: application/json")
    @POST("mawdoo3app/v1/cards")
    Call<SingleCardResponse> getCardInfoByTitle(@Header("Authorization") String auth, @Body Map<String, String> body);

}
