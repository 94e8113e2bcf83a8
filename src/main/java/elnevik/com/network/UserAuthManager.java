/*
 * Handles Firebase sign-in (email, anonymous, or Facebook, Twitter and Google credentials) and
 * then syncs the account with the app's backend, storing the user, interests, bookmarks and votes
 * in Realm. The lazily created singleton keeps two listeners: authListener gets Firebase sign-in
 * outcomes tagged with a provider string, and syncListener gets the succeeded or failed signal of
 * a sync chain. A found user syncs as syncUser, then syncUserInterest, then syncUserActions, each
 * started only on the previous HTTP 200. Email sign-up refreshes the token and then runs
 * createRemoteUser. Each backend call builds its Bearer header from the token RealmHelper has
 * stored.
 */
package elnevik.com.network;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.TwitterAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.util.List;

import elnevik.com.activity.Mawdoo3App;
import elnevik.com.listeners.ResponseCallback;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.FcmToken;
import elnevik.com.model.UpdateFcmResponse;
import elnevik.com.model.User;
import elnevik.com.model.realm.BookmarkModel;
import elnevik.com.model.realm.Token;
import elnevik.com.model.realm.Users;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.user.CreateNewUserResponse;
import elnevik.com.model.response.user.UserActionVotesList;
import elnevik.com.model.response.user.UserActionsResponse;
import elnevik.com.model.response.user.UserActionsSynced;
import elnevik.com.model.response.user.UserBookmarkList;
import elnevik.com.model.response.user.UserData;
import elnevik.com.model.response.user.UserInterestResponse;
import elnevik.com.model.response.user.UserResponse;
import elnevik.com.util.RemoteRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAuthManager {

    /**
     * Created on the first getInstance call; listeners set on it are shared by every caller, so
     * setting one replaces the previous one.
     */
    private static UserAuthManager instance;

    /**
     * Receives the outcome of the create and fetch sync chains; setSyncListener overwrites it
     * rather than adding a second listener.
     */
    private SyncCallback syncListener;
    /**
     * Receives Firebase sign-in outcomes together with a provider tag: "email", "FACEBOOK",
     * "TWITTER", "GOOGLE" or "anonymous".
     */
    private AuthCallback authListener;

    public static UserAuthManager getInstance() {
        if (instance == null) {
            instance = new UserAuthManager();
        }

        return instance;
    }


    public void setAuthListener(AuthCallback authListener) {
        this.authListener = authListener;
    }

    public void setSyncListener(SyncCallback syncListener) {
        this.syncListener = syncListener;
    }

    /**
     * Creates the Firebase account and hands the finished task to handleEmailSignUp; the email is
     * also attached to Crashlytics reports under its own key.
     */
    public void signUpWithEmail(Users user, final String password) {

        Crashlytics.setString("signUpNewUserWithEmail email", user.getEmail());
        FirebaseAuth.getInstance()
                .createUserWithEmailAndPassword(user.getEmail(), password)
                .addOnCompleteListener(task -> handleEmailSignUp(user, task));
    }

    /**
     * On success the Firebase uid and provider "LOCAL" are written onto the local Users and saved
     * before any backend call, so later failure paths call clearUserData to remove it. Only a
     * failed task reaches authListener; a successful one is followed by the token refresh and
     * backend creation.
     */
    private void handleEmailSignUp(Users user, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            String uid = task.getResult().getUser().getUid();
            user.setUid(uid);
            user.setProvider("LOCAL");
            RealmHelper.getInstance().saveUser(user);

            // Get token first before creating new user
            RemoteRequestManager.getInstance().refreshToken(new ResponseCallback() {
                @Override
                public void onResponse(Response response) {
                    // setCrashlyticsUser also sends a verification email to the newly created
                    // Firebase user.
                    setCrashlyticsUser();
                    createRemoteUser(user);
                }

                @Override
                public void onFailure() {
                    // The token refresh failed, so the user saved a moment ago is removed and no
                    // backend account is created.
                    RealmHelper.getInstance().clearUserData();
                    if (syncListener != null) syncListener.onSyncFailed();
                }
            });

        } else {
            if (authListener != null) {
                authListener.onAuthResult(task, "email");
            }
        }
    }

    /**
     * Copies the local Users fields into the backend User model and posts it with the stored
     * token. A null user returns without notifying any listener, while a missing uid reports a
     * failed sync.
     */
    private void createRemoteUser(Users tempUser) {
        if (tempUser == null) return;
        if (tempUser.getUid() != null) {
            User user = new User();
            user.setUid(tempUser.getUid());
            user.setName(tempUser.getName());
            user.setEmail(tempUser.getEmail());
            user.setImage(tempUser.getImage());
            user.setFcm(tempUser.getFcm());
            user.setVerifyEmail(tempUser.isVerifyEmail());
            user.setGender(tempUser.getGender());
            user.setCountry(tempUser.getCountry());
            user.setYob(tempUser.getYob());
            user.setProvider(tempUser.getProvider());
            user.setOptCommentNotification(tempUser.getOptCommentNotification());

            String authHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
            ApiClient.getInstance()
                    .getApiInterface()
                    .createNewUser(authHeader, user)
                    .enqueue(new Callback<CreateNewUserResponse>() {
                        @Override
                        public void onResponse(Call<CreateNewUserResponse> call, Response<CreateNewUserResponse> response) {
                            // HTTP 400 is handled exactly like 200: the local user is saved again
                            // and the sync is reported as succeeded.
                            if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                                RealmHelper.getInstance().saveUser(tempUser);
                                if (syncListener != null) syncListener.onSyncSucceeded();
                            } else {
                                // Any other status removes the local user that sign-up saved.
                                RealmHelper.getInstance().clearUserData();
                                syncListener.onSyncFailed();
                            }
                        }

                        @Override
                        public void onFailure(Call<CreateNewUserResponse> call, Throwable t) {
                            syncListener.onSyncFailed();
                        }
                    });
        } else {
            syncListener.onSyncFailed();
        }
    }

    /**
     * Looks up the user on the backend by uid. A 200 with data saves the profile and continues to
     * syncUserInterest. A 404 creates the remote user unless the provider is "email". Anything
     * else fails the sync.
     */
    public void syncUser(Users tempUser) {

        String authHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance()
                .getApiInterface()
                .getUserInfoByUid(authHeader, tempUser.getUid())
                .enqueue(new Callback<UserResponse>() {

                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // User exists & fetched successfully
                            UserData user = response.body().getData();
                            if (user != null) {
                                RealmHelper.getInstance().saveUserData(user);
                                // The chain continues only from here, so a found user's sync
                                // reports success only after both syncUserInterest and
                                // syncUserActions have received HTTP 200.
                                syncUserInterest(tempUser.getUid());
                            } else {
                                if (syncListener != null) syncListener.onSyncFailed();
                            }
                        } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            // User does not exist -> create new user, except for the email provider
                            if (tempUser.getProvider().equals("email")) {
                                if (syncListener != null) syncListener.onSyncFailed();
                            } else createRemoteUser(tempUser);
                        } else {
                            if (syncListener != null) syncListener.onSyncFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        syncListener.onSyncFailed();
                    }
                });
    }

    /**
     * Final step of the fetch chain: reads the uid from the Realm-stored user, copies the
     * backend's bookmarks and votes into Realm, then reports success. Each saved record carries
     * its list's version field v, which is shared by every item in that list.
     */
    private void syncUserActions() {
        String authHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();


        ApiClient.getInstance().getApiInterface()
                .getUserActions(authHeader, uid)
                .enqueue(new Callback<UserActionsResponse>() {
                    @Override
                    public void onResponse(Call<UserActionsResponse> call, Response<UserActionsResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            UserActionsSynced actions = response.body().data;

                            // Example: bookmarks with v=3 and ids [10, 11] produce two
                            // BookmarkModel rows, both with version 3.
                            List<UserBookmarkList> savedBookmarks = actions.bookmarks.data;
                            for (int j = 0; j < savedBookmarks.size(); j++) {
                                BookmarkModel bookmarkModel = new BookmarkModel();
                                bookmarkModel.setVersion(actions.bookmarks.v);
                                bookmarkModel.setCid(savedBookmarks.get(j).id);
                                RealmHelper.getInstance().saveBookmark(bookmarkModel);
                            } // end of loop

                            List<UserActionVotesList> userActionVotesLists = actions.votes.data;
                            for (int j = 0; j < userActionVotesLists.size(); j++) {
                                VoteModel voteModel = new VoteModel();
                                voteModel.setCid(userActionVotesLists.get(j).id);
                                voteModel.setVersion(actions.votes.v);
                                // The item's val is stored as the vote status for that content id.
                                voteModel.setVoteStatus(userActionVotesLists.get(j).val);
                                RealmHelper.getInstance().saveVote(voteModel);
                            } // end of loop

                            syncListener.onSyncSucceeded();
                        } else {
                            syncListener.onSyncFailed();
                        }

                    }

                    @Override
                    public void onFailure(Call<UserActionsResponse> call, Throwable t) {
                        syncListener.onSyncFailed();
                    }
                });
    }

    /**
     * Middle step of the fetch chain: saves the interest ids under uid, then calls
     * syncUserActions. A non-200 response or a transport failure ends the chain with onSyncFailed.
     */
    public void syncUserInterest(final String uid) {
        String authHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();

        ApiClient.getInstance().getApiInterface()
                .getUserInterest(authHeader, uid)
                .enqueue(new Callback<UserInterestResponse>() {
                    @Override
                    public void onResponse(Call<UserInterestResponse> call, Response<UserInterestResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            RealmHelper.getInstance().saveInterestIds(uid, response.body().getData());
                            syncUserActions();
                        } else {
                            syncListener.onSyncFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInterestResponse> call, Throwable t) {
                        syncListener.onSyncFailed();
                    }
                });
    }


    /**
     * Both conditions must hold, so a Firebase session without a user in the default Realm counts
     * as logged out.
     */
    public boolean isUserLoggedIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        return (auth.getCurrentUser() != null && RealmHelper.getInstance().hasUsers(Realm.getDefaultInstance()));
    }

    /**
     * Exchanges the access token for a Firebase credential. The completion listener fires on
     * success and on failure, so a failed sign-in reaches authListener twice: through onAuthResult
     * and through onAuthError with the exception message.
     */
    public void signInWithFacebook(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());

        FirebaseAuth.getInstance()
                .signInWithCredential(credential)
                .addOnCompleteListener(task -> handleFacebookSignIn(task))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        authListener.onAuthError(e.getMessage());
                    }
                });

    }

    private void handleFacebookSignIn(Task<AuthResult> task) {
        if (authListener != null)
            authListener.onAuthResult(task, "FACEBOOK");
    }


    /**
     * Same flow as the Facebook sign-in, built from a token and secret pair.
     */
    public void signInWithTwitter(String token, String secret) {
        AuthCredential credential = TwitterAuthProvider.getCredential(token, secret);

        FirebaseAuth.getInstance()
                .signInWithCredential(credential)
                .addOnCompleteListener(task -> handleTwitterSignIn(task))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        authListener.onAuthError(e.getMessage());
                    }
                });

    }

    private void handleTwitterSignIn(Task<AuthResult> task) {
        if (authListener != null)
            authListener.onAuthResult(task, "TWITTER");
    }

    /**
     * Same flow again; both strings are passed to GoogleAuthProvider.getCredential as its two
     * token arguments.
     */
    public void signInWithGoogle(String token, String secret) {
        AuthCredential credential = GoogleAuthProvider.getCredential(token, secret);

        FirebaseAuth.getInstance()
                .signInWithCredential(credential)
                .addOnCompleteListener(task -> handleGoogleSignIn(task))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        authListener.onAuthError(e.getMessage());
                    }
                });

    }

    private void handleGoogleSignIn(Task<AuthResult> task) {
        if (authListener != null)
            authListener.onAuthResult(task, "GOOGLE");
    }

    /**
     * Like the provider flows, a failed email sign-in reaches authListener both through
     * onAuthResult and through onAuthError.
     */
    public void signInWithEmail(String email, String password) {

        Crashlytics.setString("email", email);

        FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> handleEmailSignIn(task))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        authListener.onAuthError(e.getMessage());
                    }
                });
    }

    private void handleEmailSignIn(Task<AuthResult> task) {
        if (authListener != null)
            authListener.onAuthResult(task, "email");
    }

    /**
     * A failure is reported through handleAuthError in addition to the completion handler.
     */
    public void signInAnonymously() {
        FirebaseAuth.getInstance()
                .signInAnonymously()
                .addOnCompleteListener(task -> handleAnonymousSignIn(task))
                .addOnFailureListener(e -> handleAuthError(e));
    }

    private void handleAnonymousSignIn(Task<AuthResult> task) {
        if (authListener != null)
            authListener.onAuthResult(task, "anonymous");
    }

    private void handleAuthError(Exception e) {
        authListener.onAuthError(e.getMessage());
    }

    /**
     * Sends the device's messaging token to the backend only when Firebase has a current user and
     * Realm holds both an auth token and a user. On HTTP 200 it stores the returned tokenId in
     * preferences, subscribes to the default topic if one is set, then checks the
     * daily-notification opt-in. Failures are ignored.
     */
    public void updateFcmToken(String fcmToken) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final Token token = RealmHelper.getInstance().getTokenFromRealm(realm);
            final Users user = RealmHelper.getInstance().getUserFromRealm(realm);

            if (FirebaseAuth.getInstance().getCurrentUser() != null && token != null && user != null) {
                // The uid and header are copied into plain Strings because the Realm objects
                // cannot be read once the finally block closes the Realm, which happens before the
                // callback runs.
                final String uid = user.getUid();
                String authHeader = "Bearer " + token.getToken();

                ApiClient.getInstance()
                        .getApiInterface()
                        .updateFCM(authHeader, uid, fcmToken, "android")
                        .enqueue(new Callback<UpdateFcmResponse>() {
                            @Override
                            public void onResponse(Call<UpdateFcmResponse> call, Response<UpdateFcmResponse> response) {
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    FcmToken updatedFCMToken = response.body().getData();
                                    Mawdoo3App.getInstance().getPreferences().putString("tokenId", updatedFCMToken.tokenId);

                                    // Start Push notification filter
                                    if (!Mawdoo3App.defaultFilter.isEmpty()) {
                                        FirebaseMessaging.getInstance().subscribeToTopic(Mawdoo3App.defaultFilter);
                                    }
                                    subscribeDailyNotifications();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateFcmResponse> call, Throwable t) {

                            }
                        });
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Fetches the user profile again only to read the daily-notification opt-in, subscribing to
     * dailyTopic when it is set and the topic name is non-empty.
     */
    private void subscribeDailyNotifications() {
        String authHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();

        ApiClient.getInstance()
                .getApiInterface()
                .getUserInfoByUid(authHeader, uid)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Any exception while reading the body, such as a null body or null
                            // data, is caught and only printed, so the subscription is skipped.
                            try {
                                if (response.body().getData().getOptDailyNotification() && !Mawdoo3App.dailyTopic.isEmpty()) {
                                    FirebaseMessaging.getInstance().subscribeToTopic(Mawdoo3App.dailyTopic);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Tags crash reports with the current Firebase user's provider id, uid and email, then sends
     * that user a verification email. It is called only after a successful email sign-up and token
     * refresh.
     */
    private void setCrashlyticsUser() {
        Crashlytics.setString("provider", FirebaseAuth.getInstance().getCurrentUser().getProviderId());
        Crashlytics.setUserIdentifier(FirebaseAuth.getInstance().getCurrentUser().getUid());
        Crashlytics.setUserEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail());

        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth != null) {
            FirebaseUser currentUser = auth.getCurrentUser();
            if (currentUser != null) {
                currentUser.sendEmailVerification();
            }
        }
    }


    /**
     * Signals the end of a backend sync chain to whichever screen set the listener.
     */
    public interface SyncCallback {
        void onSyncSucceeded();

        void onSyncFailed();
    }

    /**
     * onAuthResult receives the Firebase task whether it succeeded or failed, together with the
     * provider tag; onAuthError receives only the exception message.
     */
    public interface AuthCallback {
        void onAuthResult(Task<AuthResult> task, String provider);

        void onAuthError(String error);
    }


}
