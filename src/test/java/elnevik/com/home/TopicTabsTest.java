package elnevik.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.SignIn;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.data.RealmHelper;
import elnevik.com.fragments.CardFragment;
import elnevik.com.model.Interests;
import rx.Subscription;
import okhttp3.FormBody;

/** The topic tabs of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class TopicTabsTest {

    private static String title(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString();
    }

    /** The tab titles after the edit tab, sorted. */
    private static List<String> topics(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i < tabs.getTabCount(); i++) names.add(title(tabs, i));
        Collections.sort(names);
        return names;
    }

    private static int tabOf(TabLayout tabs, int interest) {
        for (int i = 0; ; i++) if (title(tabs, i).equals(RealmHelper.getInstance().getInterest(interest).getName())) return i;
    }

    /** The list of the tab on show, and its place among the lists of the pager's pages. */
    private static RecyclerView shownList() {
        return Mawdoo3App.cardFragment.getView().findViewById(R.id.cardRecyclerView);
    }

    private static int placeOf(Phone phone, RecyclerView list) {
        for (int n = 0; ; n++) if (phone.find("cardRecyclerView", n) == list) return n;
    }

    /** A tab per interest of the user; a tab shows its cards from the server, read-more at the end opens the topic, the edit tab opens interest selection. */
    @Test
    public void userHasATabPerInterestShowingItsCards() throws Exception {
        Phone phone = Steps.signUp();
        TabLayout tabs = (TabLayout) phone.find("mainTabLayout", 0);
        List<String> mine = new ArrayList<>();
        for (int id : RealmHelper.getInstance().getUser().getInterestIdsList()) mine.add(RealmHelper.getInstance().getInterest(id).getName());
        Collections.sort(mine);
        assertEquals(mine, topics(tabs));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_more_interestes), title(tabs, 0));

        phone.click("background", tabOf(tabs, 4));
        JsonArray cards = Steps.get("mawdoo3app/v1/cards?cards_type=interest&cards_interest=4").getAsJsonArray("data");
        RecyclerView list = shownList();
        assertEquals(cards.size() + 1, list.getAdapter().getItemCount());
        assertEquals(40, list.getAdapter().getItemViewType(1));
        assertEquals(cards.get(0).getAsJsonObject().get("title").getAsString(),
                ((TextView) Steps.row(shownList(), 0).findViewById(R.id.questionTextView)).getText().toString());

        phone.scroll("cardRecyclerView", placeOf(phone, list));
        phone.click("readMoreButton", 0);
        assertEquals(FollowUnfollowActivity.class, phone.activity().getClass());
        assertEquals("4", phone.activity().getIntent().getStringExtra("interestId"));
        phone.back();
        int toasts = ShadowToast.shownToastCount();
        phone.click("background", 0);
        assertEquals(InterestsActivity.class, phone.activity().getClass());
        assertEquals(7, phone.activity().getIntent().getIntExtra("COME_FROM", 0));
        phone.back();
        assertEquals(toasts, ShadowToast.shownToastCount()); // the edit tab's blank page asks the server for nothing
    }

    /** A guest gets a tab for every interest, and the edit tab asks to log in. */
    @Test
    public void guestHasEveryInterestAsATabAndTheEditTabAsksToLogIn() throws Exception {
        Phone phone = Steps.guest();
        TabLayout tabs = (TabLayout) phone.find("mainTabLayout", 0);
        List<String> all = new ArrayList<>();
        for (Interests interest : RealmHelper.getInstance().getInterests()) all.add(interest.getName());
        Collections.sort(all);
        assertEquals(all, topics(tabs));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.edit_interests), title(tabs, 0));
        phone.click("background", 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());
    }

    /** Away from the app, the tab checks for no new cards and the home sends no views; back, both start again. A refresh that
     *  the server refuses ends. */
    @Test
    public void theTimersStopWhileAwayAndARefusedRefreshEnds() throws Exception {
        Phone phone = Steps.signUp();
        TabLayout tabs = (TabLayout) phone.find("mainTabLayout", 0);
        phone.click("background", tabOf(tabs, 4));
        CardFragment tab = Mawdoo3App.cardFragment;
        Subscription views = ReflectionHelpers.getField(((MainActivity) phone.activity()).getSupportFragmentManager()
                .findFragmentByTag("homeFragment"), "timerSubscription");
        assertTrue(tab.hasTimers());
        phone.leave();
        assertFalse(tab.hasTimers());
        assertTrue(views.isUnsubscribed());
        phone.comeBack();
        assertTrue(tab.hasTimers());

        SignIn.refuse();
        RecyclerView list = shownList();
        phone.refresh("swiperefresh", placeOf(phone, list));
        assertFalse(((SwipeRefreshLayout) tab.getView().findViewById(R.id.swiperefresh)).isRefreshing());
    }

    /** The tab's check for new cards finds one that another user added: the new-cards button shows it on top. */
    @Test
    public void theCheckForNewCardsShowsTheNewCardsButton() throws Exception {
        Phone phone = Steps.signUp();
        TabLayout tabs = (TabLayout) phone.find("mainTabLayout", 0);
        phone.click("background", tabOf(tabs, 4));
        Steps.post(Steps.otherUser("seed-user-2"), "mawdoo3app/v1/cards",
                new FormBody.Builder().add("query", "ميزانية شخصية للطلاب").add("type", "question").build());
        // What the tab's timer does each minute.
        CardFragment tab = Mawdoo3App.cardFragment;
        tab.getHandler().post(tab.getRunnable());
        phone.settle();
        assertTrue(phone.screen().contains("newQuestionButton"));
        phone.click("newQuestionButton", 0);
        assertEquals("ميزانية شخصية للطلاب",
                ((TextView) Steps.row(shownList(), 0).findViewById(R.id.questionTextView)).getText().toString());
    }
}
