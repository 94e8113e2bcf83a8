/*
 * Covers the main screen: its five bottom tabs, the badge counting replies the user has not seen,
 * the visit counter, rotation, guests on member-only tabs, and targets that must open after a
 * login. Replies from another user are made by calling the backend's HTTP API directly with
 * OkHttp. call sends one request and parses the JSON body. repliesFromAnotherPhone gets a token,
 * finds the newest comment on a card and posts replies under it. signedUpUserWhoCommented prepares
 * the user whose comment those replies answer, so the badge has something to count.
 */
package elnevik.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentActivity;
import elnevik.com.activity.CommentReplyActivity;
import elnevik.com.activity.FollowUnfollowActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.activity.SearchingActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.comment.CommentData;
import elnevik.com.splash.RoutingTest;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The main screen's bottom tabs, the unseen-notification badge and the visit count. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** The seed's first card, with a comment (the seed's second) and its reply (the third). */
    private static final String BREAD = "-KSTUB00000000000001";
    private static final String API = "http://api.example/mawdoo3app/";

    /** A signed-up user with five interests, on the home tab, who has commented on the first card of the feed; returns that card's id. */
    private static String signedUpUserWhoCommented(Phone phone, String email) throws Exception {
        RoutingTest.signUp(phone, email);
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        phone.click("commentButton", 0);
        assertEquals(CommentActivity.class, phone.activity().getClass());
        phone.type("commentEditText", "مقال مفيد");
        phone.click("sendButton", 0);
        // The card id is read from the intent that opened the comment screen, before back closes
        // that screen.
        String cid = ((CardData) phone.activity().getIntent().getParcelableExtra("card")).getCid();
        phone.back();
        return cid;
    }

    /** Another user's phone replies to the newest comment on a card, through the backend's API. */
    private static void repliesFromAnotherPhone(String cid, int replies) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        OkHttpClient http = new OkHttpClient();
        // The token is requested with basic credentials from the app's string resources and a
        // fixed seed uid, so the replies come from a user other than the one on the phone.
        String token = call(http, new Request.Builder().url(API + "auth2")
                .header("Authorization", Credentials.basic(app.getString(R.string.LOGIN), app.getString(R.string.PASSWORD)))
                .post(new FormBody.Builder().add("uid", "seed-user-2").add("token", "fcm-token").build())).get("data").getAsString();
        // count=1 asks for a single comment, and its ccid is taken as the newest one, which is the
        // comment the phone's user just wrote.
        String parent = call(http, new Request.Builder().url(API + "v1/cards/" + cid + "/comments?count=1")
                .header("Authorization", "Bearer " + token)).getAsJsonArray("data").get(0).getAsJsonObject().get("ccid").getAsString();
        // Each reply is posted separately under that parent, so replies equals the number of
        // unseen replies added.
        for (int i = 0; i < replies; i++)
            call(http, new Request.Builder().url(API + "v1/cards/" + cid + "/comments").header("Authorization", "Bearer " + token)
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"comment\":\"شكراً\",\"parentId\":\"" + parent + "\"}")));
    }

    private static JsonObject call(OkHttpClient http, Request.Builder request) throws IOException {
        // This blocks on execute and expects a JSON object body, because getAsJsonObject throws on
        // any other JSON type.
        return new JsonParser().parse(http.newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void theTabsShowTheirPagesTheBadgeCountsUnseenRepliesAndVisitsAreCounted() throws Exception {
        Phone phone = new Phone().launch();
        String cid = signedUpUserWhoCommented(phone, "shell1@mail.example");
        // Sign-up counts as the first visit.
        assertEquals(1, RealmHelper.getInstance().getUser().getVisitsCount());
        repliesFromAnotherPhone(cid, 2);

        // Launching again is the second visit, and home must load the unseen count from the
        // server: 2, for the two replies.
        phone.launch();
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertEquals("2", ((TextView) phone.find("tvNotificationCount", 0)).getText().toString());
        assertEquals(2, RealmHelper.getInstance().getUser().getVisitsCount());

        phone.menu("action_notifications");
        String screen = phone.screen();
        // Opening notifications marks the replies as seen, so the badge view leaves the screen.
        assertFalse(screen, screen.contains("tvNotificationCount"));
        assertTrue(screen, screen.contains("notificationRecyclerView"));
        phone.menu("action_bookmarks");
        assertTrue(phone.screen().contains("bookmarkRecyclerView"));
        phone.menu("action_cached");
        assertTrue(phone.screen().contains("cached_articles_recyclerView"));
        phone.menu("action_settings");
        assertTrue(phone.screen().contains("log_out"));
        // Back from a tab returns to home instead of leaving the app.
        phone.back();
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("contentRecyclerView"));
    }

    @Test
    public void aReplyPushReloadsTheBadgeWhichShowsAtMost99AndHidesOnTheTab() throws Exception {
        Phone phone = new Phone().launch();
        String cid = signedUpUserWhoCommented(phone, "shell2@mail.example");
        Map<String, String> push = new HashMap<>();
        push.put("type", "reply");
        push.put("cid", cid);
        push.put("gcm.notification.title", "رد جديد");
        push.put("gcm.notification.body", "شكراً");
        repliesFromAnotherPhone(cid, 1);
        // The push carries no count, so the badge showing 1 means the main screen reloaded the
        // count from the server.
        phone.push(push);
        assertEquals("1", ((TextView) phone.find("tvNotificationCount", 0)).getText().toString());
        // 99 more replies make 1 + 99 = 100 unseen, yet the badge text must stop at 99.
        repliesFromAnotherPhone(cid, 99);
        phone.push(push);
        assertEquals("99", ((TextView) phone.find("tvNotificationCount", 0)).getText().toString());
        phone.menu("action_notifications");
        String screen = phone.screen();
        assertFalse(screen, screen.contains("tvNotificationCount"));
    }

    /** Turned, the main screen shows its tabs once each, the home on top. */
    @Test
    public void turnedTheMainScreenHoldsEachTabOnce() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("close", 0);
        phone.rotate();
        List<String> tabs = new ArrayList<>();
        // Only fragments whose tag ends in Fragment are counted, which leaves out any others the
        // manager holds. After rotation there must be five such tags, all different, so that no
        // tab was added twice.
        for (Fragment f : ((MainActivity) phone.activity()).getSupportFragmentManager().getFragments())
            if (f.getTag() != null && f.getTag().endsWith("Fragment")) tabs.add(f.getTag());
        assertEquals(5, tabs.size());
        assertEquals(5, new HashSet<>(tabs).size());
        assertTrue(phone.screen().contains("contentRecyclerView"));
    }

    @Test
    public void aGuestIsSentToLoginForBookmarksCachedAndNotifications() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("close", 0);
        for (String tab : new String[]{"action_bookmarks", "action_cached", "action_notifications"}) {
            phone.menu(tab);
            assertEquals(tab, LoginActivity.class, phone.activity().getClass());
            phone.back();
            assertTrue(tab, phone.screen().contains("contentRecyclerView"));
        }
    }

    @Test
    public void aTargetHeldAcrossLoginOpensAfterIt() throws Exception {
        Phone phone = new Phone().launch();
        Context app = RuntimeEnvironment.getApplication();
        CommentData reply = new CommentData();
        reply.setCardId(BREAD);
        reply.setParentId("-LCMT000000000000052");
        reply.setCommentId("-LCMT000000000000053");
        // Each target is launched after the session ends, and the matching entry in shown is text
        // that must appear once that target opens.
        Intent[] targets = {new Intent(app, CardPageActivity.class).putExtra("card_id", BREAD),
                new Intent(app, FollowUnfollowActivity.class).putExtra("interestId", "2"),
                new Intent(app, CommentReplyActivity.class).putExtra("CommentData", reply)};
        String[] shown = {"\"طريقة عمل الخبز العربي\"", "\"حول العالم\"", "\"هل يمكن استخدام طحين القمح الكامل؟\""};
        for (int i = 0; i < targets.length; i++) {
            FirebaseAuth.getInstance().signOut(); // the session ends; the stored user stays
            // Without a session the launch must go to login first. Close then signs in as a guest,
            // and the held target opens in place of home.
            phone.launch(targets[i]);
            assertEquals(LoginActivity.class, phone.activity().getClass());
            phone.click("close", 0);
            assertEquals(targets[i].getComponent().getClassName(), phone.activity().getClass().getName());
            assertTrue(phone.screen(), phone.screen().contains(shown[i]));
        }

        // Search also needs a user. Pressing enter sends the guest to login, and after a full
        // sign-up with interests the search screen returns showing its result.
        phone.launch(new Intent(app, SearchingActivity.class));
        phone.type("searchEditText", "البتراء");
        phone.enter("searchEditText");
        assertEquals(LoginActivity.class, phone.activity().getClass());
        RoutingTest.signUp(phone, "shell3@mail.example");
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        assertEquals(SearchingActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("articleTitle AppCompatTextView \"مدينة البتراء\""));
    }
}
