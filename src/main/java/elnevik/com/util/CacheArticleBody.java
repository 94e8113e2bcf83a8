/*
 * Runs one download per intent: it reads a card from the intent, fetches the full card from the
 * API, and for non-question cards follows the card's reference to a web page. That page is fetched
 * and trimmed with jsoup on an AsyncTask. Its script blocks are then stripped on the main thread,
 * and the result becomes the card body. All steps share notification id 0, which onCacheComplete
 * replaces and onCacheFailed cancels. The steps share the card, reference and articleUrl fields
 * and must run in order: fetchCard, loadArticle, the parse task, then onCacheComplete.
 */
package elnevik.com.util;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import io.realm.Realm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.NotifyDownloadButton;
import elnevik.com.model.realm.OfflineCards;
import elnevik.com.model.realm.Token;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.card.SingleCardResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Response;

/**
 * IntentService that loads one card and stores it as an offline card. For non-question cards it
 * also downloads and trims the referenced article page. It finishes by posting a
 * NotifyDownloadButton event: true once stored, false when a request failed.
 */
public class CacheArticleBody extends IntentService {
    private ParseArticleTask parseTask;

    private CardData card;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private String articleUrl;
    private int progressPercent;
    private String reference;

    public CacheArticleBody(String name) {
        super(name);
    }

    public CacheArticleBody() {
        super("CacheArticleBody");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onHandleIntent(Intent intent) {
        // The card from the intent supplies the cid for the request, and for non-question cards it
        // is also the object that is later given the body and saved.
        card = intent.getParcelableExtra("card");

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle("تحميل المقال")
                .setAutoCancel(true);

        // Id 0 is reused by updateProgress, onCacheComplete and onCacheFailed, so they all update
        // or cancel this same notification.
        notificationManager.notify(0, notificationBuilder.build());
        fetchCard();
    }

    private void fetchCard() {
        updateProgress(0);

        String authHeader;
        Realm realm = Realm.getDefaultInstance();
        try {
            // The token string is built into the header before the finally block closes the Realm,
            // because Realm objects can't be read once their instance is closed.
            authHeader = "Bearer " + realm.where(Token.class).findFirst().getToken();
        } finally {
            realm.close();
        }

        ApiClient.getInstance().getApiInterface()
                .getCardInfo(authHeader, card.getCid(), null, "full")
                .enqueue(new NetworkCallback<SingleCardResponse>() {

                    @Override
                    public void onSuccess(Response<SingleCardResponse> response) {
                        CardData cardData = response.body().getData();

                        // A question card is saved exactly as the API returns it. Other types keep
                        // the card from the intent and take only the reference from the response.
                        if (cardData.getType().equals("question")) {
                            card = cardData;
                            onCacheComplete();
                        } else {
                            reference = cardData.getReference();
                            loadArticle();
                        }

                    }

                    @Override
                    public void onError() {
                        onCacheFailed();
                    }

                    @Override
                    public void onNotFound() {
                        onCacheFailed();
                    }

                    @Override
                    public void onNetworkFailure() {
                        onCacheFailed();
                    }
                });

    }

    /**
     * Depends on reference being set by fetchCard's success callback, so it must not run before
     * that callback.
     */
    public void loadArticle() {

        ApiClient.getInstance().getApiInterface()
                .openArticle(reference)
                .enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {

                    @Override
                    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {

                        // Takes the text after the first "url=" in the response's string form and
                        // removes every "}". The result is URL-decoded as UTF-8 and becomes the
                        // page the parse task downloads.
                        String url = response.toString().split("url=")[1].replace("}", "");
                        try {
                            articleUrl = URLDecoder.decode(url, "UTF-8");

                            parseTask = (ParseArticleTask) new ParseArticleTask().execute();

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                        onCacheFailed();
                    }
                });

    }

    @SuppressLint("RestrictedApi")
    private void updateProgress(int progress) {
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void onCacheComplete() {
        notificationManager.cancel(0);

        // A progress of 0 out of 0 removes the bar, so the re-posted notification shows only the
        // finished text.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("تم تحميل المقال");
        notificationManager.notify(0, notificationBuilder.build());

        // The saved card is marked "cacheddata" and stored under its cid with cached set to true.
        // The success event is posted only after the save.
        card.setCustomViewType("cacheddata");

        OfflineCards offlineCards = new OfflineCards();
        offlineCards.setCardData(card);
        offlineCards.setCid(card.getCid());
        offlineCards.setCached(true);
        RealmHelper.getInstance().saveOfflineCards(offlineCards);

        postDownloadEvent();
    }

    private void postDownloadEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new NotifyDownloadButton(true));
    }

    private void onCacheFailed() {
        // The progress notification goes, and the page gets its download button back.
        notificationManager.cancel(0);
        org.greenrobot.eventbus.EventBus.getDefault().post(new NotifyDownloadButton(false));
    }

    @SuppressLint("StaticFieldLeak")
    private class ParseArticleTask extends AsyncTask<String, Void, Void> {
        /**
         * Written by doInBackground on a worker thread and read by onPostExecute on the main
         * thread once it finishes.
         */
        Document document = null;

        ParseArticleTask() {
            super();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // On IOException the document stays null, and onPostExecute then ends the
                // download as failed.
                document = Jsoup.connect(articleUrl).get();
            } catch (IOException e) {
                document = null;
            }

            if (document != null) {
                // Trimming runs off the main thread. Every element with class "references" or
                // "toc" is removed, then the last h2 inside mw-content-text. The last() check
                // covers content with no h2, where it returns null.
                if (document.getElementsByClass("references") != null)
                    document.getElementsByClass("references").remove();
                if (document.getElementsByClass("toc") != null)
                    document.getElementsByClass("toc").remove();
                if (document.getElementById("mw-content-text") != null
                        && document.getElementById("mw-content-text").getElementsByTag("h2") != null
                        && document.getElementById("mw-content-text").getElementsByTag("h2").last() != null)
                    document.getElementById("mw-content-text").getElementsByTag("h2").last().remove();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (document == null) {
                onCacheFailed();
                return;
            }

            Element contentElement = document.getElementById("mw-content-text");

            // When the page has no mw-content-text element, neither onCacheComplete nor
            // onCacheFailed runs here, so no NotifyDownloadButton event is posted.
            if (contentElement != null) {
                // String.valueOf on a jsoup Element gives its outer HTML, so the body keeps the
                // wrapping mw-content-text element.
                String body = String.valueOf(contentElement);

                // progress counts how many script blocks have been stripped so far.
                long progress = 0;
                String script;
                int nextCount = 1;
                long start = System.currentTimeMillis();

                // Strip every <script> block, updating the notification about once a second
                while (body.contains("<script")) {
                    // Each pass cuts from the first "<script" to the first "</script>", tag
                    // included. replace then removes every identical copy of that block.
                    script = body.substring(body.indexOf("<script"), body.indexOf("</script>"));
                    script += "</script>";

                    body = body.replace(script, "");

                    progress++;

                    progressPercent = (int) (3 / (Math.pow(1024, 2)));

                    long mb = Math.round(progress / (Math.pow(1024, 2)));
                    // Integer math: 2 stripped blocks give 200 / 3 = 66.
                    long perc = (progress * 100) / 3;

                    // Updates are rate-limited by elapsed time. With nextCount 1, the first update
                    // fires once more than 1000 ms have passed, and the next once more than 2000
                    // ms have passed.
                    if (System.currentTimeMillis() - start > (nextCount * 1000)) {
                        updateProgress((int) perc);
                        nextCount++;
                    }
                }

                // Every "<ol" gains an inline right-to-left direction, so lists in the stored HTML
                // lay out right to left.
                body = body.replace("<ol", "<ol style=\"direction:rtl\"");

                // The body must be on the card before onCacheComplete copies the card into
                // OfflineCards.
                card.setBody(body);
                onCacheComplete();
            }

        }
    }
}
