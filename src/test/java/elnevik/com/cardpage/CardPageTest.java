/*
 * Exercises the card page end to end through Phone: two helpers put a guest or a newly signed-up
 * user on the first card of the home feed, the World Cup article, and each test taps, types or
 * follows links. It then checks the screen, the store behind RealmHelper, toasts, dialogs and the
 * server's own answers fetched with the app's token. The tests above the divider cover what works;
 * those below cover refusals, failures and blank input.
 */
package elnevik.com.cardpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import elnevik.com.Phone;
import elnevik.com.SignIn;
import elnevik.com.activity.BrowserActivity;
import elnevik.com.activity.CardPageActivity;
import elnevik.com.activity.CommentActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.MainActivity;
import elnevik.com.activity.VideoActivity;
import elnevik.com.activity.WebViewActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.util.audio.AudioPlayer;

/** The card page: an article and a question card, what the user does on them, and what opens from them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so a tap lands on the link under it, as in the start
public class CardPageTest {

    /**
     * Related-question rows show a title with a dot added, hence CUP + "." below.
     */
    private static final String CUP = "تاريخ كأس العالم لكرة القدم";

    @Test
    public void anArticleShowsItsCleanedPageRelatedCardsVideoAndTextSizes() throws Exception {
        Phone phone = guestOnTheCupArticle();
        assertEquals(CUP, text(phone, "article_title_textView"));
        String body = text(phone, "article_body_TextView");
        assertTrue(body, body.contains("البرازيل أكثر المنتخبات فوزاً") && body.contains("[عرض الجدول]"));
        // The contents heading, the up arrows, the references heading and the page script must all
        // be gone from the body.
        for (String removed : new String[]{"المحتويات", "↑", "المراجع", "window.pageTitle"})
            assertFalse(removed, body.contains(removed));
        TextView bodyView = (TextView) phone.find("article_body_TextView", 0);
        float sp = bodyView.getResources().getDisplayMetrics().scaledDensity;
        // Sizes are compared in pixels, sp times scaledDensity, to within 0.01: the body starts at
        // 14 sp, and three taps go to 16, 18, then back to 14.
        assertEquals(14 * sp, bodyView.getTextSize(), 0.01);
        for (int size : new int[]{16, 18, 14}) {
            phone.click("changeTextSizeButton", 0);
            assertEquals(size * sp, bodyView.getTextSize(), 0.01);
        }

        phone.click("videoFrame", 0);
        assertEquals(VideoActivity.class, phone.activity().getClass());
        // The video tap opens VideoActivity, whose full-screen WebView loads the card's embed URL.
        WebView player = (WebView) phone.find("videoViewFullScreen", 0);
        assertEquals("http://video.example/embed/x7cup30", shadowOf(player).getLastLoadedUrl());
        phone.back();

        assertEquals("فوائد السباحة.", text(phone, "relatedQuestionTextView"));
        phone.click("rowItem", 0);
        assertEquals("فوائد السباحة", text(phone, "article_title_textView"));
        // The related row opens its card; the intent's Card_title carries the title with
        // underscores for spaces.
        assertEquals("فوائد_السباحة", phone.activity().getIntent().getStringExtra("Card_title"));
    }

    @Test
    public void aQuestionListsRelatedCardsFromTheServerAndItsReferenceOpensTheArticle() throws Exception {
        Phone phone = signedUpOnTheCupArticle();
        phone.click("questionCategoryTextView", 0);
        // Row 1 of the category list is the basketball question; the server gives it two related
        // cards, with the World Cup article first.
        phone.click("rowItem", 1);
        assertEquals("كم عدد لاعبي فريق كرة السلة؟", text(phone, "article_title_textView"));
        assertEquals(2, ((RecyclerView) phone.find("readMore_RecyclerView", 0)).getAdapter().getItemCount());
        assertEquals(CUP + ".", text(phone, "relatedQuestionTextView"));

        phone.click("rowItem", 0);
        assertEquals(CUP, text(phone, "article_title_textView"));
        phone.back();
        // Back on the question, its reference link opens the article in a CardPageActivity.
        phone.click("referenceTextView", 0);
        assertEquals(CardPageActivity.class, phone.activity().getClass());
        assertEquals(CUP, text(phone, "article_title_textView"));
    }

    @Test
    public void votesBookmarksAndCommentsReachTheServer() throws Exception {
        Phone phone = signedUpOnTheCupArticle();
        String cid = ReflectionHelpers.<String>getField(phone.activity(), "cardId");
        // One up-vote takes the count from 30 to 31 on screen and on the server, and stores the
        // vote with status 1.
        phone.click("voteUpButton", 0);
        assertEquals("31", text(phone, "voteUpCounter"));
        assertEquals(1, RealmHelper.getInstance().getVote(cid).getVoteStatus());
        phone.click("bookMarkButton", 0);
        assertNotNull(RealmHelper.getInstance().getBookmark(cid));
        assertEquals(RuntimeEnvironment.getApplication().getString(elnevik.com.R.string.addedSussful), ShadowToast.getTextOfLatestToast());
        JsonObject card = api("mawdoo3app/v1/cards/" + cid).getAsJsonObject("data");
        assertEquals(31, card.get("count_vote_up").getAsInt());
        String uid = RealmHelper.getInstance().getUser().getUid();
        assertTrue(api("mawdoo3app/v1/users/" + uid + "/bookmarks").toString().contains(cid));

        // The server already holds one comment, so after five more it has 6; the page lists only
        // the newest 3, newest first, and shows more_comments from the third on.
        for (int n = 1; n <= 5; n++) {
            phone.type("comment_EditText", "تعليق رقم " + n);
            phone.click("send_comment_imageview", 0);
            assertEquals(n >= 3, phone.screen().contains("more_comments"));
        }
        assertEquals(3, ((RecyclerView) phone.find("comments_RecyclerView", 0)).getAdapter().getItemCount());
        assertEquals("تعليق رقم 5", text(phone, "commentTextView"));
        assertEquals(6, api("mawdoo3app/v1/cards/" + cid + "/comments").getAsJsonArray("data").size());
        phone.click("more_comments", 0);
        assertEquals(CommentActivity.class, phone.activity().getClass());
    }

    @Test
    public void linksInTheArticleOpenTheirCardTheBrowserAndTheTable() throws Exception {
        Phone phone = guestOnTheCupArticle();
        // phone.link taps the given link text in the body; this one opens that article's card, and
        // back returns to the World Cup article.
        phone.link("article_body_TextView", "المتنبي");
        assertEquals("المتنبي", text(phone, "article_title_textView"));
        phone.back();

        phone.link("article_body_TextView", "نصف الأهداف"); // its target holds a lone "%": the link does nothing
        assertEquals(CUP, text(phone, "article_title_textView"));

        // An outside address opens BrowserActivity, which shows the URL as its title and loads it.
        phone.link("article_body_TextView", "موقع البطولة");
        assertEquals(BrowserActivity.class, phone.activity().getClass());
        assertEquals("http://www.football.example/worldcup", text(phone, "title"));
        assertEquals("http://www.football.example/worldcup", shadowOf((WebView) phone.find("web_view", 0)).getLastLoadedUrl());
        phone.back();

        phone.link("article_body_TextView", "[عرض الجدول]");
        Dialog table = ShadowDialog.getLatestDialog();
        assertTrue(table.isShowing());
        // The table link opens a dialog whose WebView gets the table as HTML data, styled right to
        // left.
        String html = shadowOf((WebView) table.findViewById(elnevik.com.R.id.web_view)).getLastLoadData().data;
        assertTrue(html, html.contains("<td>البرازيل</td>") && html.contains("direction: rtl"));
    }

    @Test
    public void listenSendsTheTextToSpeechAndPlaysItsStreamUntilTheSecondTap() throws Exception {
        Phone phone = guestOnTheCupArticle();
        phone.waitSeconds(1);
        phone.click("playAudioButton", 0);
        MediaPlayer player = AudioPlayer.player;
        // The URL the player was given is read from the data source's private field.
        String url = ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource");
        // The key is 36 characters of hex digits and dashes; the URL is then fetched directly,
        // through the proxy TestApp sets for tts.example, to check that the stream answers 200.
        assertTrue(url, url.matches("https://tts\\.example/tts\\?key=[-0-9a-f]{36}&streaming=true&encoding=mp3"));
        HttpURLConnection stream = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, stream.getResponseCode());
        assertEquals("audio/wav", stream.getContentType());
        assertTrue(player.isPlaying());
        // While playing, the button is selected; the second tap below stops the player and clears
        // it.
        assertTrue(phone.find("playAudioButton", 0).isSelected());

        phone.click("playAudioButton", 0);
        assertFalse(player.isPlaying());
        assertFalse(phone.find("playAudioButton", 0).isSelected());
    }

    @Test
    public void shareCountsOnTheServerAndGoesToMessenger() throws Exception {
        Phone phone = guestOnTheCupArticle();
        String cid = ReflectionHelpers.<String>getField(phone.activity(), "cardId");
        phone.click("shareQuestionButton", 0);
        // The share tap is counted on the server before any app is chosen, bringing count_share to
        // 13.
        assertEquals(13, api("mawdoo3app/v1/cards/" + cid).getAsJsonObject("data").get("count_share").getAsInt());
        phone.choose(1); // after the other share app: the in-app Messenger screen
        // phone.outside collects intents sent outside the app; the last one targets Messenger's
        // package, and its text ends with the card's share link.
        Intent sent = phone.outside.get(phone.outside.size() - 1);
        assertEquals("com.facebook.orca", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://cards.example/share/17/" + cid));
        assertEquals(CardPageActivity.class, phone.activity().getClass());
    }

    @Test
    public void privacyAndTermsOpenInTheWebView() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("relativeLayoutSignUp", 0);
        // Both links sit on the sign-up screen, and each loads its page into the WebViewActivity's
        // webView.
        phone.click("privacyPolicyTV", 0);
        assertEquals(WebViewActivity.class, phone.activity().getClass());
        assertEquals("http://content.example/privacy", shadowOf((WebView) phone.find("webView", 0)).getLastLoadedUrl());
        phone.back();
        phone.click("termsTV", 0);
        // After back, the terms link loads its own page the same way.
        assertEquals("http://content.example/terms", shadowOf((WebView) phone.find("webView", 0)).getLastLoadedUrl());
    }

    // ---- rules and error paths

    /** The download button comes back when the article is stored, also after the user left the app and came back, and when the download fails. */
    @Test
    public void theDownloadEndsOnThePageWhenItIsStoredOrFails() throws Exception {
        Phone phone = signedUpOnTheCupArticle();
        phone.home();
        // The tap after home covers leaving the app and coming back; afterwards the article is
        // stored once, and the button, not the progress view, is shown.
        phone.click("downloadButton", 0);
        assertEquals(1, RealmHelper.getInstance().getOfflineCards().size());
        assertTrue(phone.screen().contains("downloadButton") && !phone.screen().contains("cacheProgress"));

        phone.click("downloadButton", 0); // the stored copy is deleted
        Phone.server.stop(); // the server can't be reached, though the phone is online
        phone.click("downloadButton", 0);
        // The failed download stores nothing, brings the button back and posts no notification.
        assertEquals(0, RealmHelper.getInstance().getOfflineCards().size());
        assertTrue(phone.screen().contains("downloadButton") && !phone.screen().contains("cacheProgress"));
        assertEquals(0, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /** A related card that the server refuses to give opens nothing; a card of an interest not stored here still loads. */
    @Test
    public void aRefusedRelatedCardOpensNothingAndACardOfAnUnknownInterestLoads() throws Exception {
        Phone phone = signedUpOnTheCupArticle();
        phone.click("questionCategoryTextView", 0);
        phone.click("rowItem", 1);
        String question = text(phone, "article_title_textView");
        SignIn.refuse();
        // With the token refused, the related row opens nothing and the question stays on screen.
        phone.click("rowItem", 0);
        assertEquals(question, text(phone, "article_title_textView"));

        SignIn.accept();
        RealmHelper.getInstance().clearInterests();
        // With the token accepted and the stored interests cleared, the same row loads the
        // article.
        phone.click("rowItem", 0);
        assertEquals(CUP, text(phone, "article_title_textView"));
    }

    @Test
    public void aGuestWhoVotesIsSentToLogin() throws Exception {
        Phone phone = guestOnTheCupArticle();
        phone.click("voteUpButton", 0);
        assertEquals(LoginActivity.class, phone.activity().getClass());
        assertTrue(phone.activity().getIntent().getBooleanExtra("OPEN_BY_CARD_PAGE", false));
    }

    @Test
    public void secondTapsTakeTheVoteAndBookmarkBackAndABlankCommentIsNotSent() throws Exception {
        Phone phone = signedUpOnTheCupArticle();
        String cid = ReflectionHelpers.<String>getField(phone.activity(), "cardId");
        phone.click("voteUpButton", 0);
        phone.click("voteUpButton", 0);
        // Two taps cancel out: the count is 30 again here and on the server.
        assertEquals("30", text(phone, "voteUpCounter"));
        assertEquals(30, api("mawdoo3app/v1/cards/" + cid).getAsJsonObject("data").get("count_vote_up").getAsInt());
        phone.click("bookMarkButton", 0);
        phone.click("bookMarkButton", 0);
        assertEquals(null, RealmHelper.getInstance().getBookmark(cid));
        assertEquals(RuntimeEnvironment.getApplication().getString(elnevik.com.R.string.removeSussful), ShadowToast.getTextOfLatestToast());

        // A comment of spaces only is refused with a toast, so the server keeps its one comment.
        phone.type("comment_EditText", "   ");
        phone.click("send_comment_imageview", 0);
        assertEquals("يرجى كتابة تعليق", ShadowToast.getTextOfLatestToast());
        assertEquals(1, api("mawdoo3app/v1/cards/" + cid + "/comments").getAsJsonArray("data").size());
    }

    @Test
    public void aCardTheServerDoesNotHaveSaysNotFoundAndCloses() throws Exception {
        Phone phone = new Phone().launch();
        // close enters as a guest; the card id is one the server has no card for, so the page
        // toasts and MainActivity is left showing.
        phone.click("close", 0);
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), CardPageActivity.class).putExtra("card_id", "-KSTUB99999999999999"));
        assertEquals("المقال غير موجود", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void withoutMessengerTheShareSaysItIsNotFound() throws Exception {
        Phone phone = guestOnTheCupArticle();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.facebook.orca");
        android.content.ComponentName sms = new android.content.ComponentName("com.example.sms", "com.example.sms.Send");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sms);
        android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sms, send);
        phone.click("shareQuestionButton", 0);
        phone.choose(2);
        assertEquals("تطبيق المراسلة غير موجود", ShadowToast.getTextOfLatestToast());
        assertEquals(CardPageActivity.class, phone.activity().getClass());
    }

    // ---- helpers

    /** A guest (the login screen's close button) opens the first card of the home feed, the World Cup article. */
    private static Phone guestOnTheCupArticle() throws Exception {
        Phone phone = new Phone().launch();
        // close on the login screen skips sign-in, so the guest feed opens.
        phone.click("close", 0);
        phone.click("rowItem", 0);
        return phone;
    }

    /** A new user signs up, follows every interest and opens the first card of the home feed. */
    private static Phone signedUpOnTheCupArticle() throws Exception {
        Phone phone = new Phone().launch();
        SignIn.signUp(phone);
        phone.click("selectAllCheckBox", 0);
        phone.click("saveButton", 0);
        // Saving with every interest opens the feed, whose first row is the World Cup article.
        phone.click("rowItem", 0);
        return phone;
    }

    private static String text(Phone phone, String id) {
        // Reads the first view with that id, which must be a TextView.
        return ((TextView) phone.find(id, 0)).getText().toString();
    }

    /** The server's answer to a GET with the signed-in app token. */
    private static JsonObject api(String path) throws Exception {
        // Uses java.net rather than the app's client, so it sees the server's own data; plain http
        // to api.example goes through the JVM's http proxy, and an error status makes
        // getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + RealmHelper.getInstance().getToken().getToken());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
