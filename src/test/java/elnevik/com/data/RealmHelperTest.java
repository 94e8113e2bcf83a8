/*
 * Checks the app's local Realm database through RealmHelper. Two TestApp subclasses fill the store
 * in beforeStart, ahead of the app's own start. That way startup seeding runs over stale data and
 * migration runs over an older schema. store() sets the default configuration to a schema version
 * and opens that file. The other tests use the store as the app seeded it and check that each
 * RealmHelper write reads back, and what clearUserData leaves.
 */
package elnevik.com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.TestApp;
import elnevik.com.model.Interests;
import elnevik.com.model.realm.Country;
import elnevik.com.model.realm.OfflineCards;
import elnevik.com.model.realm.SearchHistoryModel;
import elnevik.com.model.realm.Token;
import elnevik.com.model.realm.Users;
import elnevik.com.model.response.card.CardData;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/** The local database as the app uses it through RealmHelper. */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    /** The phone holds this build's database from an earlier run: two interests of an older list, one country. */
    public static class EarlierRunApp extends TestApp {
        @Override
        protected void beforeStart() {
            // Version 14 is the version the migration test expects after upgrading, so this store
            // needs no migration.
            Realm realm = store(14);
            realm.executeTransaction(r -> {
                // Ids 30 and 31 lie outside the 1 to 22 the app seeds, and the test expects them
                // gone.
                r.createObject(Interests.class).setId(30);
                r.createObject(Interests.class).setId(31);
                r.createObject(Country.class, "JO").setName("Jordan");
            });
            // Closes this instance before the app opens the same file.
            realm.close();
        }
    }

    /** The phone holds the database of an older build (schema version 12) with its signed-in user. */
    public static class Version12App extends TestApp {
        @Override
        protected void beforeStart() {
            Realm realm = store(12);
            realm.executeTransaction(r -> {
                r.createObject(Users.class, "old-user").setName("Sara");
                r.createObject(Token.class, "old-token");
            });
            realm.close();
            // Version 12 had no offline cards: the step to 14 adds them.
            DynamicRealm dynamic = DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(12).build());
            dynamic.getSchema().remove("CardData");
            dynamic.getSchema().remove("OfflineCards");
            dynamic.close();
        }
    }

    private static Realm store(long version) {
        // Sets the version that later default opens use; getDefaultInstance then opens or creates
        // that file.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(version).build());
        return Realm.getDefaultInstance();
    }

    @Test
    @Config(application = EarlierRunApp.class)
    public void startSeedsTheInterestsAfreshAndKeepsStoredCountries() {
        RealmHelper db = RealmHelper.getInstance();
        // Exactly 22 interests with ids 1 to 22 in order: 30 and 31 were replaced, not kept
        // alongside.
        assertEquals(22, db.getInterests().size());
        for (int id = 1; id <= 22; id++) assertEquals(id, db.getInterests().get(id - 1).getId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.stories), db.getInterest(22).getName());
        // In a fresh store JO carries the app's own name, as a later test shows; here the stored
        // name and the count of 1 remain, so the seeded list neither replaced nor joined the
        // stored row.
        assertEquals(1, db.getCountries().size());
        assertEquals("Jordan", db.getCountryByCode("JO").getName());
    }

    @Test
    @Config(application = Version12App.class)
    public void anOlderDatabaseIsMigratedAndKeepsItsUser() {
        // DynamicRealm opens the file without checking it against the model classes, so the
        // version on disk can be read.
        DynamicRealm dynamic = DynamicRealm.getInstance(new RealmConfiguration.Builder().build());
        // Startup migrated 12 to 14 and added OfflineCards.
        assertEquals(14, dynamic.getVersion());
        assertNotNull(dynamic.getSchema().get("OfflineCards"));
        // The user and token written at version 12 survive the migration.
        assertEquals("Sara", RealmHelper.getInstance().getUser().getName());
        assertEquals("old-token", RealmHelper.getInstance().getToken().getToken());
    }

    @Test
    public void theUsersDataIsSavedReadBackAndCleared() throws Exception {
        Phone phone = new Phone().launch();
        RealmHelper db = RealmHelper.getInstance();
        Users user = new Users();
        user.setUid("u1");
        user.setName("Sara");
        db.saveUser(user);
        db.saveInterestIds("u1", Arrays.asList(3, 7));
        db.saveToken(new Token("t1", "200"));
        // replaceToken overwrites the saved token, so t2 is read back.
        db.replaceToken(new Token("t2", "200"));
        CardData card = new CardData();
        card.setCid("c1");
        card.setTitle("Title");
        // The arguments are vote status, up count and down count, as the vote test reads them.
        db.updateCardVote(card, 1, 5, 2);
        db.toggleBookmark("c1");
        OfflineCards offline = new OfflineCards();
        offline.setCid("c1");
        offline.setCardData(card);
        offline.setCached(true);
        db.saveOfflineCards(offline);
        // Lets pending work on the phone finish before the reads below.
        phone.settle();
        SearchHistoryModel search = new SearchHistoryModel();
        search.setTitle("q");
        db.saveSearchHistory(search);

        assertEquals("Sara", db.getUser().getName());
        assertEquals(Arrays.asList(3, 7), db.getUser().getInterestIdsList());
        assertEquals("t2", db.getToken().getToken());
        assertEquals(1, db.getVote("c1").getVoteStatus());
        assertNotNull(db.getBookmark("c1"));
        assertEquals("Title", db.getOfflineCard("c1").getCardData().getTitle());
        assertEquals("q", db.getSearchHistory().get(0).getTitle());

        // clearUserData removes the user, token, votes and bookmarks but keeps offline cards and
        // search history, one of each.
        db.clearUserData();
        assertFalse(db.hasUsers());
        assertFalse(db.hasToken());
        assertNull(db.getVote("c1"));
        assertNull(db.getBookmark("c1"));
        assertEquals(1, db.getOfflineCards().size());
        assertEquals(1, db.getSearchHistory().size());
    }

    @Test
    public void toggleBookmarkAddsThenRemoves() {
        RealmHelper db = RealmHelper.getInstance();
        db.toggleBookmark("c1");
        assertEquals("c1", db.getBookmark("c1").getCid());
        // A second toggle on the same id removes the bookmark.
        db.toggleBookmark("c1");
        assertNull(db.getBookmark("c1"));
    }

    @Test
    public void updateCardVoteCreatesThenUpdatesTheOneVote() {
        RealmHelper db = RealmHelper.getInstance();
        CardData card = new CardData();
        card.setCid("c1");
        db.updateCardVote(card, 1, 5, 2);
        assertEquals(5, db.getVote("c1").getVoteUp());
        assertEquals(2, db.getVote("c1").getVoteDown());
        // With the same cid the one vote row is updated, and no second row is added.
        db.updateCardVote(card, -1, 4, 3);
        assertEquals(-1, db.getVote("c1").getVoteStatus());
        assertEquals(4, db.getVote("c1").getVoteUp());
        assertEquals(3, db.getVote("c1").getVoteDown());
    }

    @Test
    public void saveUserReplacesTheStoredUser() {
        RealmHelper db = RealmHelper.getInstance();
        Users first = new Users();
        first.setUid("u1");
        db.saveUser(first);
        Users second = new Users();
        second.setUid("u2");
        // Only one user is held, so the second save replaces the first.
        db.saveUser(second);
        assertEquals("u2", db.getUser().getUid());
    }

    @Test
    public void countriesAreFoundByCodeAndByName() {
        RealmHelper db = RealmHelper.getInstance();
        // The app seeds the country list, and JO is found both by code and by its seeded name.
        assertEquals("الأردن", db.getCountryByCode("JO").getName());
        assertEquals("JO", db.getCountryByName("الأردن").getCode());
        // An unknown code or name gives null.
        assertNull(db.getCountryByCode("XX"));
        assertNull(db.getCountryByName("Atlantis"));
    }
}
