/*
 * Tests the search screen against server results, driving the app from launch: signing up, tapping
 * the home search bar, typing a query and pressing enter. searching bundles those steps for a
 * fresh phone, while text and rows read a view's text and an adapter's row count for the
 * assertions. Search history is checked both in RealmHelper and in the list shown when the search
 * bar is opened again.
 */
package elnevik.com.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.activity.SearchingActivity;
import elnevik.com.data.RealmHelper;

/** Search from the home search bar: history, results from the server, load more, opening a result, login first for a guest. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Signs a new user up from the login screen with every interest, as far as the home feed. */
    static void signUp(Phone phone) throws Exception {
        SignIn.signUp(phone);
        // Selecting every interest at once, instead of clicking five, takes the new user to home.
        phone.click("selectAllCheckBox", 0);
        phone.click("saveButton", 0);
    }

    static Phone searching(String query) throws Exception {
        Phone phone = new Phone().launch();
        signUp(phone);
        phone.click("searchBarLayout", 0);
        phone.type("searchEditText", query);
        // The search runs on enter, so each query below is followed by phone.enter.
        phone.enter("searchEditText");
        return phone;
    }

    static String text(Phone phone, String id, int n) {
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    static int rows(Phone phone, String id) {
        return ((RecyclerView) phone.find(id, 0)).getAdapter().getItemCount();
    }

    @Test
    public void aUserSearchesOpensAResultAndFindsTheQueryInTheHistory() throws Exception {
        Phone phone = searching("ساعة النوم");
        assertEquals(SearchingActivity.class, phone.activity().getClass());
        // trim drops surrounding whitespace from the short answer before it is compared.
        assertEquals("توصي الجهات الصحية بأن ينام البالغ سبع ساعات على الأقل كل ليلة.", text(phone, "shortAnswer", 0).trim());
        assertEquals("فوائد النوم المبكر", text(phone, "articleTitle", 0));
        // The query is saved as the newest history entry, at index 0.
        assertEquals("ساعة النوم", RealmHelper.getInstance().getSearchHistory().get(0).getTitle());

        phone.click("articleRow", 0);
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertEquals("فوائد النوم المبكر", text(phone, "article_title_textView", 0));
        phone.back();
        // Back from the result returns to the results screen, and backButton from there returns to
        // home.
        assertEquals(SearchingActivity.class, phone.activity().getClass());
        phone.click("backButton", 0);
        assertEquals(MainActivity.class, phone.activity().getClass());

        phone.click("searchBarLayout", 0);
        assertEquals("ساعة النوم", text(phone, "searchTitle", 0));
    }

    @Test
    public void moreResultsLoadAtTheEndAndNothingFoundShowsTheNoResultView() throws Exception {
        Phone phone = searching("في");
        // The first page has 12 results; scrolling to the end loads more, reaching 20 for this
        // query.
        assertEquals(12, rows(phone, "articlesRecyclerView"));
        phone.scroll("articlesRecyclerView");
        assertEquals(20, rows(phone, "articlesRecyclerView"));

        phone.type("searchEditText", "xyzzy");
        phone.enter("searchEditText");
        // A query with no matches replaces the result list with the no-result view, so the list's
        // id must be gone from the screen.
        assertTrue(phone.screen().contains("noResultFoundView"));
        assertTrue(!phone.screen().contains("articlesRecyclerView"));

        phone.type("searchEditText", "يتثاءب");
        phone.enter("searchEditText");
        // Tapping this short answer opens a card page titled with the query itself.
        assertTrue(text(phone, "shortAnswer", 0).startsWith("لا يوجد تفسير قاطع"));

        phone.click("shortAnswer", 0);
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertEquals("يتثاءب", text(phone, "article_title_textView", 0));
    }

    @Test
    public void aGuestLogsInFirstAndTheSearchComesBackAfterIt() throws Exception {
        Phone phone = new Phone().launch();
        // close leaves the first screen, so the search bar is reached without signing in.
        phone.click("close", 0);
        phone.click("searchBarLayout", 0);
        phone.type("searchEditText", "النوم");
        phone.enter("searchEditText");
        assertEquals(LoginActivity.class, phone.activity().getClass());

        signUp(phone);
        // After sign-up the app returns to the search screen with the query kept and its results
        // loaded.
        assertEquals(SearchingActivity.class, phone.activity().getClass());
        assertEquals("النوم", text(phone, "searchEditText", 0));
        assertEquals("فوائد النوم المبكر", text(phone, "articleTitle", 0));
    }

    @Test
    public void settingsClearTheHistory() throws Exception {
        Phone phone = searching("النوم");
        phone.click("backButton", 0);
        phone.menu("action_settings");
        phone.click("delete_search_history", 0);
        // button1 is the dialog's positive button, which confirms the deletion.
        phone.click("button1", 0);
        assertEquals(0, RealmHelper.getInstance().getSearchHistory().size());

        phone.menu("action_home");
        phone.click("searchBarLayout", 0);
        // With the history emptied, the list shown under the search bar has no rows.
        assertEquals(0, rows(phone, "searchHistoryAndAutoCompleteRecyclerView"));
    }
}
