/*
 * Wraps a single Realm instance, opened with the default configuration, behind a lazily created
 * singleton. The app reads and writes its stored user, token, votes, bookmarks, interests,
 * countries, search history and offline cards through it. Each public write runs a synchronous
 * transaction and hands the work to a private helper, while reads return live Realm objects or
 * results from the shared instance. A Realm instance belongs to the thread that opened it, so
 * calls must come from the thread that first called getInstance. Users are deleted before a new
 * one is written, and single-object reads take the first match.
 */
package elnevik.com.data;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

import elnevik.com.model.Interests;
import elnevik.com.model.realm.BookmarkModel;
import elnevik.com.model.realm.Country;
import elnevik.com.model.realm.OfflineCards;
import elnevik.com.model.realm.SearchHistoryModel;
import elnevik.com.model.realm.Token;
import elnevik.com.model.realm.Users;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.user.UserData;
import elnevik.com.util.AppHelper;

/**
 * This {@code RealmHelper} wraps {@link Realm} instance to do all realm queries
 */
public class RealmHelper {
    /**
     * Set on the first getInstance call and then reused. Creation takes no lock.
     */
    private static RealmHelper instance = null;
    /**
     * Opened once, when the singleton is built, which binds the shared instance to the thread that
     * built it.
     */
    private final Realm realm = Realm.getDefaultInstance();

    private RealmHelper() {
    }

    public static RealmHelper getInstance() {
        if (instance == null) {
            instance = new RealmHelper();
        }
        return instance;
    }

    public boolean hasUsers() {
        return !realm.where(Users.class).findAll().isEmpty();
    }

    /**
     * Queries the Realm passed in rather than the shared one, for callers inside a transaction or
     * on another thread.
     */
    public boolean hasUsers(Realm bgRealm) {
        return !bgRealm.where(Users.class).findAll().isEmpty();
    }

    /**
     * Returns null when no user is stored. Methods that chain a setter onto this result therefore
     * need a user to exist.
     */
    public Users getUser() {
        return realm.where(Users.class).findFirst();
    }

    public void updateCardVote(CardData cardData, int status, int countVoteUp, int countVoteDown) {
        // executeTransaction runs the lambda on this thread with this same Realm instance. It
        // commits when the lambda returns and cancels the transaction if the lambda throws.
        realm.executeTransaction(bgRealm -> applyCardVote(cardData, status, countVoteDown, countVoteUp, bgRealm));
    }

    private void applyCardVote(CardData cardData, int status, int countVoteDown, int countVoteUp, Realm bgRealm) {
        // The existence check reads the shared instance while the update goes through bgRealm.
        // Both see the open transaction, because they are the same instance.
        if (getVote(cardData.getCid()) != null) {
            VoteModel vote = bgRealm.where(VoteModel.class).equalTo("cid", cardData.getCid()).findFirst();
            vote.setVoteStatus(status);
            vote.setVoteDown(countVoteDown);
            vote.setVoteUp(countVoteUp);
        } else {
            // Creating an object with a primary key throws if a row with that cid already exists,
            // which is why the check above picks between update and create.
            VoteModel vote = bgRealm.createObject(VoteModel.class, cardData.getCid());
            vote.setVoteStatus(status);
            vote.setVoteDown(countVoteDown);
            vote.setVoteUp(countVoteUp);
        }
    }

    public void saveVote(VoteModel data) {
        realm.executeTransaction(bgRealm -> insertVote(data, bgRealm));
    }

    private static void insertVote(VoteModel data, Realm bgRealm) {
        // copyToRealmOrUpdate replaces any stored vote with the same primary key, so saving twice
        // for one card still leaves a single row.
        bgRealm.copyToRealmOrUpdate(data);
    }

    public VoteModel getVote(String cid) {
        return realm.where(VoteModel.class).equalTo("cid", cid).findFirst();
    }

    public void saveUser(Users user) {
        realm.executeTransaction(bgRealm -> writeUser(user, bgRealm));
    }

    private void writeUser(Users user, Realm bgRealm) {
        // Only one user is kept. Every existing row is removed first, which also frees the uid key
        // so that createObject below cannot collide with it.
        if (hasUsers())
            bgRealm.delete(Users.class);

        Users dbUser = bgRealm.createObject(Users.class, user.getUid());

        dbUser.setName(user.getName());
        // Email is copied only when it is non-empty, so a null or blank value leaves the new row's
        // email at its default.
        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
            dbUser.setEmail(user.getEmail());
        }
        dbUser.setGender(user.getGender());
        dbUser.setImage(user.getImage());
        dbUser.setFcm(user.getFcm());
        dbUser.setYob(user.getYob());
        dbUser.setOptCommentNotification(user.getOptCommentNotification());
        dbUser.setCountry(user.getCountry());
        dbUser.setProvider(user.getProvider());
        dbUser.setVerifyProfile(user.isVerifyProfile());
        dbUser.setVerifyEmail(user.isVerifyEmail());
        dbUser.setVisitsCount(user.getVisitsCount());
    }

    public void saveUserData(UserData user) {
        realm.executeTransaction(bgRealm -> writeUserData(user, bgRealm));
    }

    /**
     * Mirrors writeUser, but reads from the response model and copies no visitsCount. The fresh
     * row therefore keeps that field's default.
     */
    private void writeUserData(UserData user, Realm bgRealm) {
        if (hasUsers())
            bgRealm.delete(Users.class);

        Users dbUser = bgRealm.createObject(Users.class, user.getUid());

        dbUser.setName(user.getName());
        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
            dbUser.setEmail(user.getEmail());
        }
        dbUser.setGender(user.getGender());
        dbUser.setImage(user.getImage());
        dbUser.setFcm(user.getFcm());
        dbUser.setYob(user.getYob());
        dbUser.setOptCommentNotification(user.getOptCommentNotification());
        dbUser.setCountry(user.getCountry());
        dbUser.setProvider(user.getProvider());
        dbUser.setVerifyProfile(user.getVerifyProfile());
        dbUser.setVerifyEmail(user.getVerifyEmail());
    }

    public void saveInterestIds(String uid, List<Integer> interestIds) {
        realm.executeTransaction(bgRealm -> writeInterestIds(interestIds, uid, bgRealm));
    }

    /**
     * The list is replaced wholesale: a new empty RealmList is assigned before each id is added,
     * so earlier ids are dropped and duplicates in the input are kept. With a stored user, uid is
     * ignored and the first user is updated. With none, a bare user keyed by uid is created to
     * hold the list.
     */
    private void writeInterestIds(List<Integer> interestIds, String uid, Realm bgRealm) {
        if (hasUsers()) {
            Users user = bgRealm.where(Users.class).findFirst();
            user.setInterestIdsList(new RealmList<>());
            for (int id : interestIds) {
                user.getInterestIdsList().add(id);
            }
        } else {
            Users user = bgRealm.createObject(Users.class, uid);
            user.setInterestIdsList(new RealmList<>());
            for (int id : interestIds) {
                user.getInterestIdsList().add(id);
            }
        }

    }


    public void updateVerifyProfile(boolean verify) {
        realm.executeTransaction(bgRealm -> writeVerifyProfile(verify, bgRealm));
    }

    private static void writeVerifyProfile(boolean verify, Realm bgRealm) {
        // Throws a NullPointerException when no user is stored, because findFirst returns null.
        bgRealm.where(Users.class).findFirst().setVerifyProfile(verify);
    }

    public boolean hasToken() {
        return !realm.where(Token.class).findAll().isEmpty();
    }

    private static void insertToken(Token data, Realm bgRealm) {
        bgRealm.copyToRealmOrUpdate(data);
    }

    /**
     * Upserts by the token's primary key, so a token with a different value is added as a new row
     * rather than replacing the old one.
     */
    public void saveToken(Token data) {
        realm.executeTransaction(bgRealm -> insertToken(data, bgRealm));
    }

    public void replaceToken(Token data) {
        realm.executeTransaction(bgRealm -> writeToken(data, bgRealm));
    }

    /**
     * Deletes the first stored token, then creates a row keyed by the new token string and copies
     * its status. Starting from a single token, this leaves exactly one.
     */
    private static void writeToken(Token data, Realm bgRealm) {
        if (bgRealm.where(Token.class).findFirst() != null) {
            bgRealm.where(Token.class).findFirst().deleteFromRealm();
        }
        Token token = bgRealm.createObject(Token.class, data.getToken());
        token.setStatus(data.getStatus());
    }

    public Token getToken() {
        return realm.where(Token.class).findFirst();
    }

    public RealmResults<Interests> getInterests() {
        return realm.where(Interests.class).findAll();
    }

    public void clearInterests() {
        realm.executeTransaction(bgRealm -> removeAllInterests(bgRealm));
    }

    private static void removeAllInterests(Realm bgRealm) {
        bgRealm.delete(Interests.class);
    }

    /**
     * Returns null for an unknown id. The id is not a primary key here, so if one id was saved
     * twice, the first match is returned.
     */
    public Interests getInterest(int interestId) {
        return realm.where(Interests.class).equalTo("id", interestId).findFirst();
    }

    public boolean hasCountries() {
        return !realm.where(Country.class).findAll().isEmpty();
    }

    /**
     * Both country lookups compare exactly and return null when nothing matches.
     */
    public Country getCountryByCode(String countryCode) {
        return realm.where(Country.class).equalTo("code", countryCode).findFirst();
    }

    public RealmResults<Country> getCountries() {
        return realm.where(Country.class).findAll();
    }

    public Country getCountryByName(String countryName) {
        return realm.where(Country.class).equalTo("name", countryName).findFirst();
    }

    private static void insertCountry(Country data, Realm bgRealm) {
        bgRealm.copyToRealmOrUpdate(data);
    }

    public void saveCountry(Country data) {
        realm.executeTransaction(bgRealm -> insertCountry(data, bgRealm));
    }

    private static void insertSearchHistory(SearchHistoryModel data, Realm bgRealm) {
        bgRealm.copyToRealmOrUpdate(data);
    }

    public void saveSearchHistory(SearchHistoryModel data) {
        realm.executeTransaction(bgRealm -> insertSearchHistory(data, bgRealm));
    }

    public RealmResults<SearchHistoryModel> getSearchHistory() {
        return realm.where(SearchHistoryModel.class).findAll();
    }

    private static void insertBookmark(BookmarkModel data, Realm bgRealm) {
        bgRealm.copyToRealmOrUpdate(data);
    }

    public void saveBookmark(BookmarkModel data) {
        realm.executeTransaction(bgRealm -> insertBookmark(data, bgRealm));
    }

    public void toggleBookmark(String cId) {
        realm.executeTransaction(bgRealm -> writeBookmarkToggle(cId, bgRealm));
    }

    /**
     * If a bookmark exists for the cid it is deleted; otherwise a new one with only the cid set is
     * written. Calling this twice restores the starting state.
     */
    private static void writeBookmarkToggle(String cId, Realm bgRealm) {
        BookmarkModel bookmark = bgRealm.where(BookmarkModel.class).equalTo("cid", cId).findFirst();
        if (bookmark != null) {
            bookmark.deleteFromRealm();
        } else {
            BookmarkModel model = new BookmarkModel();
            model.setCid(cId);
            bgRealm.copyToRealmOrUpdate(model);
        }
    }

    public BookmarkModel getBookmark(String cId) {
        return realm.where(BookmarkModel.class).equalTo("cid", cId).findFirst();
    }

    public void saveOfflineCards(final OfflineCards data) {
        // runOnUiThread runs the write at once when called on the UI thread and otherwise posts
        // it, so a caller on another thread returns before the card is saved. The write works only
        // if the shared instance was opened on the UI thread.
        AppHelper.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realm.executeTransaction(bgRealm -> insertOfflineCard(data, bgRealm));
            }

            private void insertOfflineCard(OfflineCards data, Realm bgRealm) {
                bgRealm.copyToRealmOrUpdate(data);

            }
        });
    }

    public OfflineCards getOfflineCard(String cId) {
        return realm.where(OfflineCards.class).equalTo("cid", cId).findFirst();
    }

    public RealmResults<OfflineCards> getOfflineCards() {
        return realm.where(OfflineCards.class).findAll();
    }

    public void deleteOfflineCard(String cId) {
        realm.executeTransaction(bgRealm -> removeOfflineCard(cId, bgRealm));
    }

    private static void removeOfflineCard(String cId, Realm bgRealm) {
        // An unknown cid is ignored, so deleting a card that is already gone does nothing.
        OfflineCards offlineCard = bgRealm.where(OfflineCards.class).equalTo("cid", cId).findFirst();
        if (offlineCard != null)
            offlineCard.deleteFromRealm();
    }

    public void clearUserData() {
        realm.executeTransaction(bgRealm -> removeUserData(bgRealm));
    }

    /**
     * Clears the account-bound tables only. Interests, countries, search history and offline cards
     * stay stored.
     */
    private static void removeUserData(Realm bgRealm) {
        bgRealm.delete(Users.class);
        bgRealm.delete(Token.class);
        bgRealm.delete(VoteModel.class);
        bgRealm.delete(BookmarkModel.class);
    }

    public void clearSearchHistory() {
        realm.executeTransaction(bgRealm -> removeSearchHistory(bgRealm));
    }

    private static void removeSearchHistory(Realm bgRealm) {
        bgRealm.delete(SearchHistoryModel.class);
    }

    public void updateVerifyEmail(boolean verify) {
        realm.executeTransaction(bgRealm -> writeVerifyEmail(verify, bgRealm));
    }

    private void writeVerifyEmail(boolean verify, Realm bgRealm) {
        // getUser reads the shared instance, which is the one with the open transaction, so this
        // setter is part of the transaction. It throws if no user is stored.
        getUser().setVerifyEmail(verify);
    }

    public void saveInterest(int interestId, String interestName, String interestDesc, String interestColor, int coloredImg, int whiteImg, int grayImg) {
        realm.executeTransaction(bgRealm -> writeInterest(interestId, interestName, interestDesc, interestColor, coloredImg, whiteImg, grayImg, bgRealm));
    }

    private static void writeInterest(int interestId, String interestName, String interestDesc, String interestColor, int coloredImg, int whiteImg, int grayImg, Realm bgRealm) {
        // Created without a primary key, so every call inserts a new row even when the id already
        // exists. Running clearInterests first keeps one row per id.
        Interests interest = bgRealm.createObject(Interests.class);
        interest.setId(interestId);
        interest.setName(interestName);
        interest.setDesc(interestDesc);
        interest.setColor(interestColor);
        interest.setColoredImage(coloredImg);
        interest.setWhiteImage(whiteImg);
        interest.setGrayImage(grayImg);
    }

    public void updateInterestState(int interestId, boolean interestState) {
        realm.executeTransaction(bgRealm -> writeInterestState(interestId, interestState, bgRealm));
    }

    private static void writeInterestState(int interestId, boolean interestState, Realm bgRealm) {
        // Goes through the singleton, which holds the same instance as bgRealm, so the change is
        // made inside this transaction. An unknown id gives null and throws.
        getInstance().getInterest(interestId).setInterest(interestState);
    }

    public void updateVisitsCount(int visitsCount) {
        realm.executeTransaction(bgRealm -> writeVisitsCount(visitsCount, bgRealm));
    }

    private void writeVisitsCount(int visitsCount, Realm bgRealm) {
        // Same pattern as writeVerifyEmail: the change lands in the open transaction and needs a
        // stored user.
        getUser().setVisitsCount(visitsCount);
    }

    /**
     * Reads the first user from the Realm passed in, so code holding a background or transaction
     * instance does not touch the shared one.
     */
    public Users getUserFromRealm(Realm bgRealm) {
        return bgRealm.where(Users.class).findFirst();
    }

    /**
     * Returns the first token in the Realm passed in, or null when none is stored.
     */
    public Token getTokenFromRealm(Realm bgRealm) {
        return bgRealm.where(Token.class).findFirst();
    }
}
