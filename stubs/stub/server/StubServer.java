/*
 * Stand-in for the app's backend and for the outside hosts (content.example, cards.example, tts.example).
 * Written for this project from the app's callers; state lives in memory, seeded from seed.json beside this file.
 *
 * Base URL: http://127.0.0.1:<port>/  (API paths below are relative to it). The *.example hosts are served when
 * requests arrive as an HTTP proxy (absolute URI) or with that Host header; any other host gives 404.
 *
 * Envelopes: META = {"code": <int>, "message": "..."}.  LIST = {"meta": META, "data": [...], "pagination":
 * {"next_id": "<cursor or empty>", "prev_id": "<cursor or empty>"}}: max_id=<next_id> gives the items after that
 * one, min_id=<id> the items before (newer than) it; an empty next_id means no more pages.  Errors (401 missing or
 * unknown Bearer token, 404 unknown user/card/comment/key, 400 bad input, 403 not the author): {"meta": META}.
 * Endpoints whose return type is Meta answer a bare META.  CARD = the CardData keys (cid, title, type, snippet, body
 * [omitted for return_data=basic], thumb_image, reference, reference_page_id, reference_page_title, source,
 * created_at and updated_at [epoch ms as strings], card_interest, uid, sub_cats, engagement, engagement_message,
 * count_comment, count_vote, count_vote_up, count_vote_down, count_share, count_search_click, count_view).
 * COMMENT = {ccid, parent_ccid ("" at top level), cid, body, created_at, user_name, user_image, uid, total_children}.
 * NOTE = {nid, type ("reply"), title, body, seen (0|1), cid, ccid, parent_ccid, created_at}.
 *
 *  POST   mawdoo3app/auth2  (Basic LOGIN:PASSWORD; form uid, token)        {"meta":META,"data":"<app token>"}
 *  GET    mobile/application/info  (no auth)                              {"meta":META,"data":ConfigData from seed}
 *  POST   mawdoo3app/v1/users  (json User)                                {"meta":META,"data":UserData}; 400 if it exists
 *  GET    mawdoo3app/v1/users/{uid}                                       {"meta":META,"data":UserData}
 *  PATCH  mawdoo3app/v1/users/{uid}  (json map of UserData keys)          META
 *  PATCH  mawdoo3app/v1/users/{uid}/visit                                 META (verifyCount + 1)
 *  GET    mawdoo3app/v1/users/{uid}/interests                             {"meta":META,"data":[1,5,..]}
 *  PUT    .../interests (json {"card_interests":[..]}) | POST (form card_interest) | DELETE .../interests/{id}   META
 *  GET    mawdoo3app/v1/users/{uid}/actions     {"meta":META,"data":{"bookmarks":{"v":n,"data":[{"id":cid}]},
 *                                                "votes":{"v":n,"data":[{"id":cid,"val":1|-1}]}}}
 *  POST   .../actions (json {"bookmarks":{"v","data":[{"action":"add|delete","params":cid}]},
 *                            "votes":{"v","data":[{"action":"add|delete","params":"cid,1|-1"}]}})  META
 *  GET    mawdoo3app/v1/users/{uid}/bookmarks  ?count&return_data&max_id  LIST of CARD (newest bookmark first)
 *  GET    mawdoo3app/v1/users/{uid}/notifications ?count&max_id&min_id    LIST of NOTE (newest first)
 *  GET    mawdoo3app/v1/users/{uid}/notifications/count                   {"meta":META,"data":{"count":n}} (new since last POST)
 *  POST   mawdoo3app/v1/users/{uid}/notifications/count                   META (marks all as counted)
 *  PATCH  mawdoo3app/v1/notifications/{nid}  (json {"seen":1})            META
 *  POST   mawdoo3app/v1/notifications/seen (json {type_key,type_value,target_key,target_value})  META
 *  POST   mawdoo3app/v1/fcm  (form uid, token, device)                    {"meta":META,"data":{"token_id":"<id>"}}
 *  DELETE mawdoo3app/v1/fcm/{token_id}                                    META
 *  GET    mawdoo3app/v1/cards                                             trending: LIST of CARD by engagement score
 *  GET    mawdoo3app/v1/cards ?cards_type=interest&cards_interest&return_data&count&max_id&min_id&engagement_cards
 *                                                   LIST of CARD, newest first (engagement_cards only: engagement>0, none: 0)
 *  POST   mawdoo3app/v1/cards  form {query,type,uid,return_data,ref_type}: article by reference_page_id (ref_type=id) or
 *                              title; a question by title, created when new       {"meta":META,"data":CARD}
 *  POST   mawdoo3app/v1/cards  json {type,query (title, "_" for spaces),query_type:"title",uid?}   {"meta":META,"data":CARD}
 *  GET    mawdoo3app/v1/cards/{cid} ?card_interest&return_data            {"meta":META,"data":CARD}
 *  GET    mawdoo3app/v1/cards/{cid}/more                                  LIST of CARD (same interest)
 *  POST   .../cards/{cid}/votes (form value=1|-1) | DELETE                {"meta":META,"data":{"count_vote","count_vote_up",
 *                                                                           "count_vote_down","user_value"}}
 *  POST | DELETE .../cards/{cid}/bookmarks                                META
 *  POST   .../cards/{cid}/shares (form application)                       META
 *  GET    .../cards/{cid}/comments ?count&max_id                          LIST of COMMENT (top level, newest first)
 *  GET    .../cards/{cid}/comments/{ccid}/children ?count&max_id&min_id   LIST of COMMENT (replies, oldest first)
 *  GET    .../cards/{cid}/comments/{ccid}                                 {"meta":META,"data":COMMENT}
 *  POST   .../cards/{cid}/comments  json {comment, parentId?, cardInterest?, questionId, userId, userName, userEmail}
 *                                   bare COMMENT (a reply notifies the parent's author)
 *  PATCH  .../cards/{cid}/comments/{ccid}  json {"comment":..}  | DELETE   META (author only)
 *  GET    mawdoo3app/v1/search ?query&uid&page (1-based, 10 a page)       {"meta":META,"data":{"short_answer":"<html or empty>",
 *                         "articles":[{"thumb_image","title","link","page_id","summary","cid","type"}],"page":p,"total_pages":n}}
 *                         (the articles that hold every word; the short answer is the best match's body when that is a question)
 *  http://content.example/wiki/<Title_with_underscores> (also /<Title>)   article HTML: #mw-content-text, .embedvideo, #related-list1
 *  http://content.example/img/<n>.png, /thumbs/fit630x300/nopic.png      generated PNG
 *  http://cards.example/share/<interest>/<cid>                            HTML share page
 *  GET http://elnevik.example/impression?app&screen&key                  204, kept in the impressions list
 *  POST https://tts.example/enqueue {"text":..} -> {"key":".."};  GET https://tts.example/tts?key=..  audio/wav (espeak-ng or silence)
 *
 * https hosts (tts.example): startTls opens a second port that takes them as an HTTPS proxy does (CONNECT), ends TLS
 * with the certificate in tls.p12 beside this file (for tts.example, store password "changeit") and hands each
 * request on to the port above. A client reaches them with that port as its https proxy and tls.p12 as its trust store.
 */
package stub.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer {

    private static final String CONTENT = "http://content.example";

    private final String basicPair;
    private final JsonObject appInfo;
    private final Map<Integer, String> interests = new LinkedHashMap<>();
    private final List<JsonObject> cards = new ArrayList<>();            // newest first
    private final List<JsonObject> comments = new ArrayList<>();         // oldest first
    private final Map<String, Account> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // app token -> uid
    private final Map<String, String[]> fcm = new HashMap<>();           // token_id -> {uid, fcm token}
    private final Map<String, String> ttsTexts = new ConcurrentHashMap<>();
    private long counter;
    private HttpServer server;
    private ServerSocket tlsProxy;
    private ExecutorService executor;

    private static class Account {
        JsonObject data;
        final Set<Integer> interests = new LinkedHashSet<>();
        final LinkedHashMap<String, Long> bookmarks = new LinkedHashMap<>();
        final Map<String, Integer> votes = new LinkedHashMap<>();
        int bookmarksV, votesV;
        final List<JsonObject> notes = new ArrayList<>();                // newest first
        long countedUpTo;
    }

    /** login and password: the pair the app sends as Basic auth on auth2 (its LOGIN/PASSWORD string resources). */
    public StubServer(String login, String password) throws IOException {
        basicPair = login + ":" + password;
        JsonObject seed;
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/stub/server/seed.json"));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        appInfo = seed.getAsJsonObject("app_info");
        for (JsonElement e : seed.getAsJsonArray("interests"))
            interests.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString());
        long now = System.currentTimeMillis();
        Map<Integer, JsonObject> firstArticle = new HashMap<>();
        JsonArray seedCards = seed.getAsJsonArray("cards");
        for (int i = 0; i < seedCards.size(); i++) {
            JsonObject c = seedCards.get(i).getAsJsonObject();
            fillCard(c, "", now - (i + 1) * 3 * 3600_000L);
            if (c.get("type").getAsString().equals("article")) firstArticle.putIfAbsent(c.get("card_interest").getAsInt(), c);
            cards.add(c);
        }
        for (JsonObject c : cards) {
            JsonObject a = firstArticle.get(c.get("card_interest").getAsInt());
            if (c.get("type").getAsString().equals("question") && a != null) linkReference(c, a);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            newAccount(u.get("uid").getAsString(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject card = cards.get(s.get("card").getAsInt());
            JsonObject parent = s.has("parent") ? comments.get(s.get("parent").getAsInt()) : null;
            addComment(card, users.get(s.get("uid").getAsString()), s.get("body").getAsString(), parent, now - 3600_000L + comments.size() * 60_000L);
        }
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    /** After start: binds 127.0.0.1:port (0 = a free port) as the https hosts' proxy and returns the bound port. */
    public synchronized int startTls(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        InputStream in = StubServer.class.getResourceAsStream("tls.p12");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/stub/server/tls.p12"));
        try (InputStream store = in) {
            keys.load(store, "changeit".toCharArray());
        }
        KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        km.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), null, null);
        int plain = server.getAddress().getPort();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        tlsProxy = proxy;
        executor.execute(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    executor.execute(() -> tunnel(client, tls, plain));
                }
            } catch (IOException closed) {
                // stopped
            }
        });
        return proxy.getLocalPort();
    }

    /** One CONNECT to tts.example:443: TLS ends here, and the plain bytes go to and from this server's port. */
    private void tunnel(Socket client, SSLContext tls, int plain) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.append((char) b);
            // Only a CONNECT to tts.example:443 is tunnelled, and any other target gets 403. TLS
            // also ends here rather than passing through to the named host, as it would through a
            // general HTTPS proxy.
            if (!head.toString().startsWith("CONNECT tts.example:443 ")) {
                c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(c, "127.0.0.1", c.getPort(), true);
            secure.setUseClientMode(false);
            try (Socket up = new Socket("127.0.0.1", plain)) {
                executor.execute(() -> {
                    try {
                        secure.getInputStream().transferTo(up.getOutputStream());
                        up.shutdownOutput();
                    } catch (IOException closed) {
                        // the other side went first
                    }
                });
                up.getInputStream().transferTo(secure.getOutputStream());
            }
        } catch (IOException closed) {
            // the client went away
        }
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        try {
            if (tlsProxy != null) tlsProxy.close();
        } catch (IOException ignored) {
            // already closed
        }
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** Starts the server alone: args [port [login password]], defaults 8080, LOGIN, PASSWORD. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 2 ? args[1] : "LOGIN", args.length > 2 ? args[2] : "PASSWORD");
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ (also an HTTP proxy for the *.example hosts)");
        System.out.println("HTTPS proxy for tts.example on 127.0.0.1:" + s.startTls(0) + " (trust store tls.p12)");
        Thread.currentThread().join();
    }

    /** Sets a field of the Android part of the app info (min_version, latest_version), as the backend's operators would. */
    public synchronized void setAppInfo(String key, String value) {
        appInfo.getAsJsonObject("android").addProperty(key, value);
    }

    // ---------------------------------------------------------------- plumbing

    private static class Reply extends RuntimeException {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            super(null, null, false, false);
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject meta(int code, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("message", message);
        return m;
    }

    private static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.add("meta", meta(code, message));
        return json(code, o);
    }

    private static Reply ok() {
        return json(200, meta(200, "OK"));
    }

    private static Reply data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("meta", meta(200, "OK"));
        o.add("data", data);
        return json(200, o);
    }

    private static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The ad impressions received on the elnevik.example host, as path?query, in order. */
    public final List<String> impressions = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Requests being answered now; the start waits for none before it reads the screen. */
    public final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                String h = ex.getRequestHeaders().getFirst("Host");
                host = h == null ? "" : h.replaceFirst(":\\d+$", "");
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = form(uri.getRawQuery());
            String path = uri.getPath();
            if (host.equals("content.example")) reply = content(path);
            else if (host.equals("cards.example")) reply = share(path);
            else if (host.equals("tts.example")) reply = tts(ex.getRequestMethod(), path, query, body);
            else if (host.equals("elnevik.example")) {
                impressions.add(uri.getRawPath() + "?" + uri.getRawQuery());
                reply = new Reply(204, "text/plain", new byte[0]);
            }
            else if (host.isEmpty() || host.equals("api.example") || host.equals("127.0.0.1") || host.equals("localhost")) {
                synchronized (this) {
                    reply = api(ex, path.replaceFirst("^/+", ""), query, body);
                }
            } else reply = error(404, "unknown host " + host);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            reply = error(400, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject jsonBody(byte[] body) {
        JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw error(400, "a JSON object is expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Integer intParam(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v);
    }

    // ---------------------------------------------------------------- state helpers

    private String nextId(String prefix, int width) {
        return prefix + String.format("%0" + width + "d", ++counter);
    }

    private void fillCard(JsonObject c, String uid, long createdAt) {
        int n = cards.size() + 1;
        c.addProperty("cid", nextId("-KSTUB", 14));
        c.addProperty("uid", uid);
        c.addProperty("created_at", String.valueOf(createdAt));
        c.addProperty("updated_at", String.valueOf(createdAt));
        c.addProperty("source", "content.example");
        if (!c.has("thumb_image"))
            c.addProperty("thumb_image", n % 5 == 0 ? "https://content.example/thumbs/fit630x300/nopic.png" : CONTENT + "/img/" + n + ".png");
        for (String k : new String[]{"snippet", "body", "engagement_message"}) if (!c.has(k)) c.addProperty(k, "");
        if (!c.has("sub_cats")) c.add("sub_cats", new JsonArray());
        for (String k : new String[]{"count_comment", "count_vote_up", "count_vote_down", "count_share", "count_search_click",
                "count_view", "engagement"})
            if (!c.has(k)) c.addProperty(k, 0);
        c.addProperty("count_vote", c.get("count_vote_up").getAsInt() + c.get("count_vote_down").getAsInt());
        if (c.get("type").getAsString().equals("article")) {
            String slug = c.get("title").getAsString().replace(' ', '_');
            c.addProperty("reference_page_id", 1000 + n);
            c.addProperty("reference_page_title", slug);
            c.addProperty("reference", CONTENT + "/wiki/" + slug);
        }
    }

    private static void linkReference(JsonObject question, JsonObject article) {
        for (String k : new String[]{"reference", "reference_page_id", "reference_page_title"}) question.add(k, article.get(k));
    }

    private Account newAccount(String uid, JsonObject user) {
        Account a = new Account();
        JsonObject d = new JsonObject();
        for (String k : new String[]{"country", "email", "fcm", "gender", "image", "interestIds", "name", "provider", "savedCardsIds", "yob"})
            d.addProperty(k, "");
        d.addProperty("optCommentNotification", true);
        d.addProperty("verifyEmail", false);
        d.addProperty("verifyProfile", false);
        d.addProperty("optDailyNotification", true);
        d.addProperty("optAllNotification", true);
        d.addProperty("valid", true);
        for (Map.Entry<String, JsonElement> e : user.entrySet()) if (!e.getValue().isJsonNull()) d.add(e.getKey(), e.getValue());
        d.addProperty("uid", uid);
        d.addProperty("verifyCount", 0);
        a.data = d;
        for (String id : str(d, "interestIds").split("[,\\s]+")) if (id.matches("\\d+")) a.interests.add(Integer.valueOf(id));
        users.put(uid, a);
        sync(a);
        return a;
    }

    /** Keeps the user's interestIds and savedCardsIds strings in step with the lists. */
    private static void sync(Account a) {
        a.data.addProperty("interestIds", String.join(",", a.interests.stream().map(String::valueOf).toArray(String[]::new)));
        a.data.addProperty("savedCardsIds", String.join(",", a.bookmarks.keySet()));
    }

    private String caller(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String uid = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (uid == null) throw error(401, "missing or unknown token");
        return uid;
    }

    private Account account(String uid) {
        Account a = users.get(uid);
        if (a == null) throw error(404, "no such user");
        return a;
    }

    private JsonObject card(String cid) {
        for (JsonObject c : cards) if (c.get("cid").getAsString().equals(cid)) return c;
        throw error(404, "no such card");
    }

    private JsonObject comment(String cid, String ccid) {
        for (JsonObject c : comments)
            if (c.get("ccid").getAsString().equals(ccid) && c.get("cid").getAsString().equals(cid)) return c;
        throw error(404, "no such comment");
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, o.get(key).getAsInt() + delta);
    }

    private static JsonObject view(JsonObject card, String returnData) {
        JsonObject c = card.deepCopy();
        if ("basic".equals(returnData)) c.remove("body");
        return c;
    }

    /** One page of items in list order after max_id, or before min_id; next_id is empty on the last page. */
    private static Reply page(List<JsonObject> items, String idKey, Integer count, String maxId, String minId, int defCount) {
        int from = 0, to = items.size();
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).get(idKey).getAsString();
            if (id.equals(maxId)) from = i + 1;
            if (id.equals(minId)) to = i;
        }
        int n = count == null || count <= 0 ? defCount : count;
        List<JsonObject> slice = from < to ? items.subList(from, Math.min(to, from + n)) : List.of();
        JsonArray arr = new JsonArray();
        slice.forEach(arr::add);
        JsonObject pagination = new JsonObject();
        boolean more = from + slice.size() < to;
        pagination.addProperty("next_id", more ? slice.get(slice.size() - 1).get(idKey).getAsString() : "");
        pagination.addProperty("prev_id", slice.isEmpty() ? "" : slice.get(0).get(idKey).getAsString());
        JsonObject o = new JsonObject();
        o.add("meta", meta(200, "OK"));
        o.add("data", arr);
        o.add("pagination", pagination);
        return json(200, o);
    }

    private JsonObject addComment(JsonObject card, Account author, String text, JsonObject parent, long at) {
        JsonObject c = new JsonObject();
        c.addProperty("ccid", nextId("-LCMT", 15));
        c.addProperty("parent_ccid", parent == null ? "" : parent.get("ccid").getAsString());
        c.addProperty("cid", card.get("cid").getAsString());
        c.addProperty("body", text);
        c.addProperty("created_at", String.valueOf(at));
        c.addProperty("user_name", str(author.data, "name"));
        c.addProperty("user_image", str(author.data, "image"));
        c.addProperty("uid", str(author.data, "uid"));
        c.addProperty("total_children", 0);
        comments.add(c);
        add(card, "count_comment", 1);
        if (parent != null) {
            add(parent, "total_children", 1);
            Account to = users.get(parent.get("uid").getAsString());
            if (to != null && to != author && to.data.get("optCommentNotification").getAsBoolean()) {
                JsonObject note = new JsonObject();
                note.addProperty("nid", nextId("n", 10));
                note.addProperty("type", "reply");
                note.addProperty("title", str(author.data, "name") + " ردّ على تعليقك");
                note.addProperty("body", text);
                note.addProperty("seen", 0);
                note.addProperty("cid", card.get("cid").getAsString());
                note.addProperty("ccid", c.get("ccid").getAsString());
                note.addProperty("parent_ccid", parent.get("ccid").getAsString());
                note.addProperty("created_at", String.valueOf(at));
                to.notes.add(0, note);
            }
        }
        return c;
    }

    private void deleteComment(JsonObject c) {
        for (JsonObject child : new ArrayList<>(comments))
            if (child.get("parent_ccid").getAsString().equals(c.get("ccid").getAsString())) deleteComment(child);
        comments.remove(c);
        for (JsonObject card : cards) if (card.get("cid").equals(c.get("cid"))) add(card, "count_comment", -1);
        for (JsonObject p : comments) if (p.get("ccid").equals(c.get("parent_ccid"))) add(p, "total_children", -1);
    }

    private JsonObject setVote(Account a, JsonObject card, int value) {
        String cid = card.get("cid").getAsString();
        Integer old = a.votes.remove(cid);
        if (old != null) add(card, old > 0 ? "count_vote_up" : "count_vote_down", -1);
        if (value != 0) {
            a.votes.put(cid, value);
            add(card, value > 0 ? "count_vote_up" : "count_vote_down", 1);
        }
        a.votesV++;
        card.addProperty("count_vote", card.get("count_vote_up").getAsInt() + card.get("count_vote_down").getAsInt());
        JsonObject v = new JsonObject();
        for (String k : new String[]{"count_vote", "count_vote_up", "count_vote_down"}) v.add(k, card.get(k));
        v.addProperty("user_value", value);
        return v;
    }

    private void setBookmark(Account a, String cid, boolean on) {
        if (on) a.bookmarks.put(cid, System.currentTimeMillis());
        else a.bookmarks.remove(cid);
        a.bookmarksV++;
        sync(a);
    }

    private static String norm(String s) {
        return s.toLowerCase().replace('_', ' ').replaceAll("[\u064B-\u0652\u0640]", "").replaceAll("[أإآ]", "ا")
                .replace('ة', 'ه').replace('ى', 'ي').replaceAll("\\s+", " ").trim();
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private JsonObject findByTitle(String title, String type) {
        String t = norm(title.contains("%") ? URLDecoder.decode(title, StandardCharsets.UTF_8) : title);
        for (JsonObject c : cards)
            if ((type == null || type.equals(str(c, "type"))) && norm(str(c, "title")).equals(t)) return c;
        return null;
    }

    // ---------------------------------------------------------------- the API

    private Reply api(HttpExchange ex, String path, Map<String, String> q, byte[] body) {
        String method = ex.getRequestMethod();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> f = type.startsWith("application/x-www-form-urlencoded") ? form(new String(body, StandardCharsets.UTF_8)) : Map.of();
        String[] p = path.split("/");
        String route = method + " " + path.replaceAll("^mawdoo3app/v1/(users|cards|fcm|notifications)/[^/]+", "mawdoo3app/v1/$1/*")
                .replaceAll("/(interests|comments)/[^/]+", "/$1/*");

        if (route.equals("GET mobile/application/info")) return data(appInfo);
        if (route.equals("POST mawdoo3app/auth2")) {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            byte[] pair = auth.startsWith("Basic ") ? Base64.getDecoder().decode(auth.substring(6).trim()) : new byte[0];
            if (!new String(pair, StandardCharsets.ISO_8859_1).equals(basicPair)) return error(401, "bad credentials");
            if (f.getOrDefault("uid", "").isEmpty() || f.getOrDefault("token", "").isEmpty()) return error(400, "uid and token are required");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, f.get("uid"));
            JsonObject o = new JsonObject();
            o.add("meta", meta(200, "OK"));
            o.addProperty("data", token);
            return json(200, o);
        }
        String me = caller(ex);
        switch (route) {
            case "POST mawdoo3app/v1/users": {
                JsonObject u = jsonBody(body);
                String uid = str(u, "uid").isEmpty() ? me : str(u, "uid");
                if (users.containsKey(uid)) return error(400, "user exists");
                return data(newAccount(uid, u).data);
            }
            case "GET mawdoo3app/v1/users/*":
                return data(account(p[3]).data);
            case "PATCH mawdoo3app/v1/users/*": {
                Account a = account(p[3]);
                for (Map.Entry<String, JsonElement> e : jsonBody(body).entrySet())
                    if (!e.getKey().equals("uid") && !e.getValue().isJsonNull()) a.data.add(e.getKey(), e.getValue());
                return ok();
            }
            case "PATCH mawdoo3app/v1/users/*/visit": {
                Account a = account(p[3]);
                add(a.data, "verifyCount", 1);
                a.data.addProperty("lastVisit", String.valueOf(System.currentTimeMillis()));
                return ok();
            }
            case "GET mawdoo3app/v1/users/*/interests": {
                JsonArray arr = new JsonArray();
                account(p[3]).interests.forEach(arr::add);
                return data(arr);
            }
            case "PUT mawdoo3app/v1/users/*/interests": {
                Account a = account(p[3]);
                JsonArray ids = jsonBody(body).getAsJsonArray("card_interests");
                Set<Integer> next = new LinkedHashSet<>();
                for (JsonElement e : ids) next.add(knownInterest(e.getAsInt()));
                a.interests.clear();
                a.interests.addAll(next);
                sync(a);
                return ok();
            }
            case "POST mawdoo3app/v1/users/*/interests": {
                Account a = account(p[3]);
                a.interests.add(knownInterest(Integer.parseInt(f.getOrDefault("card_interest", ""))));
                sync(a);
                return ok();
            }
            case "DELETE mawdoo3app/v1/users/*/interests/*": {
                Account a = account(p[3]);
                if (!a.interests.remove(Integer.valueOf(p[5]))) return error(404, "interest not followed");
                sync(a);
                return ok();
            }
            case "GET mawdoo3app/v1/users/*/actions": {
                Account a = account(p[3]);
                JsonArray marks = new JsonArray(), votes = new JsonArray();
                for (String cid : a.bookmarks.keySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", cid);
                    marks.add(o);
                }
                for (Map.Entry<String, Integer> e : a.votes.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.getKey());
                    o.addProperty("val", e.getValue());
                    votes.add(o);
                }
                JsonObject d = new JsonObject();
                d.add("bookmarks", versioned(a.bookmarksV, marks));
                d.add("votes", versioned(a.votesV, votes));
                return data(d);
            }
            case "POST mawdoo3app/v1/users/*/actions": {
                Account a = account(p[3]);
                JsonObject b = jsonBody(body);
                if (b.has("bookmarks")) for (JsonElement e : b.getAsJsonObject("bookmarks").getAsJsonArray("data")) {
                    JsonObject act = e.getAsJsonObject();
                    setBookmark(a, card(str(act, "params")).get("cid").getAsString(), !str(act, "action").equals("delete"));
                }
                if (b.has("votes")) for (JsonElement e : b.getAsJsonObject("votes").getAsJsonArray("data")) {
                    JsonObject act = e.getAsJsonObject();
                    String[] cv = str(act, "params").split(",");
                    setVote(a, card(cv[0]), str(act, "action").equals("delete") ? 0 : Integer.signum(Integer.parseInt(cv[1].trim())));
                }
                return ok();
            }
            case "GET mawdoo3app/v1/users/*/bookmarks": {
                Account a = account(p[3]);
                List<String> ids = new ArrayList<>(a.bookmarks.keySet());
                List<JsonObject> list = new ArrayList<>();
                for (int i = ids.size() - 1; i >= 0; i--) {
                    for (JsonObject c : cards) if (c.get("cid").getAsString().equals(ids.get(i))) list.add(view(c, q.get("return_data")));
                }
                return page(list, "cid", intParam(q, "count"), q.get("max_id"), q.get("min_id"), 10);
            }
            case "GET mawdoo3app/v1/users/*/notifications":
                return page(account(p[3]).notes, "nid", intParam(q, "count"), q.get("max_id"), q.get("min_id"), 15);
            case "GET mawdoo3app/v1/users/*/notifications/count": {
                Account a = account(p[3]);
                JsonObject d = new JsonObject();
                d.addProperty("count", a.notes.stream().filter(n -> Long.parseLong(n.get("created_at").getAsString()) > a.countedUpTo
                        && n.get("seen").getAsInt() == 0).count());
                return data(d);
            }
            case "POST mawdoo3app/v1/users/*/notifications/count":
                account(p[3]).countedUpTo = System.currentTimeMillis();
                return ok();
            case "PATCH mawdoo3app/v1/notifications/*": {
                for (JsonObject n : account(me).notes)
                    if (n.get("nid").getAsString().equals(p[3])) {
                        n.addProperty("seen", jsonBody(body).has("seen") ? jsonBody(body).get("seen").getAsInt() : 1);
                        return ok();
                    }
                return error(404, "no such notification");
            }
            case "POST mawdoo3app/v1/notifications/*": {
                JsonObject b = jsonBody(body);
                Account a = account(str(b, "target_key").equals("user") ? str(b, "target_value") : me);
                for (JsonObject n : a.notes)
                    if (str(n, "type").equals(str(b, "type_key")) && str(n, "parent_ccid").equals(str(b, "type_value"))) n.addProperty("seen", 1);
                return ok();
            }
            case "POST mawdoo3app/v1/fcm": {
                String token = f.getOrDefault("token", "");
                if (token.isEmpty()) return error(400, "token is required");
                String id = null;
                for (Map.Entry<String, String[]> e : fcm.entrySet()) if (e.getValue()[1].equals(token)) id = e.getKey();
                if (id == null) id = nextId("fcm", 8);
                fcm.put(id, new String[]{f.getOrDefault("uid", me), token, f.getOrDefault("device", "")});
                Account a = users.get(f.getOrDefault("uid", me));
                if (a != null) a.data.addProperty("fcm", token);
                JsonObject d = new JsonObject();
                d.addProperty("token_id", id);
                return data(d);
            }
            case "DELETE mawdoo3app/v1/fcm/*":
                return fcm.remove(p[3]) == null ? error(404, "no such token") : ok();
            case "GET mawdoo3app/v1/cards":
                return cardList(q);
            case "POST mawdoo3app/v1/cards":
                return type.startsWith("application/json") ? data(byTitle(jsonBody(body))) : data(lookupOrCreate(f, me));
            case "GET mawdoo3app/v1/cards/*": {
                JsonObject c = card(p[3]);
                if (!"basic".equals(q.get("return_data"))) add(c, "count_view", 1);
                return data(view(c, q.get("return_data")));
            }
            case "GET mawdoo3app/v1/cards/*/more": {
                JsonObject c = card(p[3]);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : cards)
                    if (o != c && o.get("card_interest").equals(c.get("card_interest"))) list.add(view(o, q.get("return_data")));
                return page(list, "cid", intParam(q, "count"), q.get("max_id"), q.get("min_id"), 10);
            }
            case "POST mawdoo3app/v1/cards/*/votes": {
                int value = Integer.parseInt(f.getOrDefault("value", "0"));
                if (value != 1 && value != -1) return error(400, "value must be 1 or -1");
                return data(setVote(account(me), card(p[3]), value));
            }
            case "DELETE mawdoo3app/v1/cards/*/votes":
                return data(setVote(account(me), card(p[3]), 0));
            case "POST mawdoo3app/v1/cards/*/bookmarks":
            case "DELETE mawdoo3app/v1/cards/*/bookmarks":
                setBookmark(account(me), card(p[3]).get("cid").getAsString(), method.equals("POST"));
                return ok();
            case "POST mawdoo3app/v1/cards/*/shares":
                add(card(p[3]), "count_share", 1);
                return ok();
            case "GET mawdoo3app/v1/cards/*/comments": {
                card(p[3]);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : comments)
                    if (c.get("cid").getAsString().equals(p[3]) && str(c, "parent_ccid").isEmpty()) list.add(0, c);
                return page(list, "ccid", intParam(q, "count"), q.get("max_id"), q.get("min_id"), 10);
            }
            case "GET mawdoo3app/v1/cards/*/comments/*/children": {
                comment(p[3], p[5]);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : comments) if (str(c, "parent_ccid").equals(p[5])) list.add(c);
                return page(list, "ccid", intParam(q, "count"), q.get("max_id"), q.get("min_id"), 10);
            }
            case "GET mawdoo3app/v1/cards/*/comments/*":
                return data(comment(p[3], p[5]));
            case "POST mawdoo3app/v1/cards/*/comments": {
                JsonObject b = jsonBody(body);
                String text = str(b, "comment").trim();
                if (text.isEmpty()) return error(400, "empty comment");
                JsonObject card = card(p[3]);
                JsonObject parent = str(b, "parentId").isEmpty() ? null : comment(p[3], str(b, "parentId"));
                return json(200, addComment(card, account(me), text, parent, System.currentTimeMillis()));
            }
            case "PATCH mawdoo3app/v1/cards/*/comments/*": {
                JsonObject c = comment(p[3], p[5]);
                String text = str(jsonBody(body), "comment").trim();
                if (!str(c, "uid").equals(me)) return error(403, "not the author");
                if (text.isEmpty()) return error(400, "empty comment");
                c.addProperty("body", text);
                return ok();
            }
            case "DELETE mawdoo3app/v1/cards/*/comments/*": {
                JsonObject c = comment(p[3], p[5]);
                if (!str(c, "uid").equals(me)) return error(403, "not the author");
                deleteComment(c);
                return ok();
            }
            case "GET mawdoo3app/v1/search":
                return search(q.getOrDefault("query", ""), intParam(q, "page"));
            default:
                return error(404, "no such endpoint: " + method + " " + path);
        }
    }

    private int knownInterest(int id) {
        if (!interests.containsKey(id)) throw error(400, "unknown interest " + id);
        return id;
    }

    private static JsonObject versioned(int v, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("v", v);
        o.add("data", list);
        return o;
    }

    private static int score(JsonObject c) {
        return 3 * c.get("count_vote_up").getAsInt() + 2 * c.get("count_comment").getAsInt() + 2 * c.get("count_share").getAsInt()
                + c.get("count_view").getAsInt();
    }

    private Reply cardList(Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        String engagement = q.getOrDefault("engagement_cards", "");
        if (!"interest".equals(q.get("cards_type"))) {
            for (JsonObject c : cards) list.add(view(c, q.get("return_data")));
            list.sort(Comparator.comparingInt(StubServer::score).reversed());
            return page(list, "cid", intParam(q, "count"), q.get("max_id"), q.get("min_id"), 20);
        }
        int interest = knownInterest(Integer.parseInt(q.getOrDefault("cards_interest", "")));
        for (JsonObject c : cards) {
            int e = c.get("engagement").getAsInt();
            if (c.get("card_interest").getAsInt() == interest && !(engagement.equals("only") && e == 0) && !(engagement.equals("none") && e != 0))
                list.add(view(c, q.get("return_data")));
        }
        return page(list, "cid", intParam(q, "count"), q.get("max_id"), q.get("min_id"), 20);
    }

    private JsonObject byTitle(JsonObject b) {
        JsonObject c = findByTitle(str(b, "query"), str(b, "type").isEmpty() ? null : str(b, "type"));
        if (c == null) {
            for (JsonObject o : cards) if (norm(str(o, "reference_page_title")).equals(norm(str(b, "query")))) c = o;
        }
        if (c == null) throw error(404, "no card with that title");
        add(c, "count_view", 1);
        return c;
    }

    private JsonObject lookupOrCreate(Map<String, String> f, String me) {
        String query = f.getOrDefault("query", "").trim();
        String type = f.getOrDefault("type", "");
        if (query.isEmpty()) throw error(400, "query is required");
        JsonObject found = null;
        if (type.equals("article")) {
            for (JsonObject c : cards)
                if (str(c, "type").equals("article") && ("id".equals(f.get("ref_type")) ? str(c, "reference_page_id").equals(query)
                        : norm(str(c, "reference_page_title")).equals(norm(query)))) found = c;
            if (found == null) throw error(404, "no such article");
        } else if (type.equals("question")) {
            found = findByTitle(query, "question");
            if (found == null) {
                JsonObject best = bestMatch(query);
                found = new JsonObject();
                found.addProperty("type", "question");
                found.addProperty("title", query);
                found.addProperty("card_interest", best == null ? 10 : best.get("card_interest").getAsInt());
                found.addProperty("snippet", best == null ? "" : str(best, "snippet"));
                found.addProperty("body", best == null ? "" : "<p>" + str(best, "snippet") + "</p>");
                found.addProperty("thumb_image", "https://content.example/thumbs/fit630x300/nopic.png");
                fillCard(found, f.getOrDefault("uid", me), System.currentTimeMillis());
                if (best != null && best.has("reference")) linkReference(found, best);
                cards.add(0, found);
            }
        } else throw error(400, "type must be article or question");
        add(found, "count_search_click", 1);
        return view(found, f.get("return_data"));
    }

    /** Cards whose title or text hold every word of the query (or, when all is false, any word of 3 letters or more), best first. */
    private List<JsonObject> matches(String query, boolean all) {
        String[] words = norm(query).split(" ");
        List<JsonObject> hits = new ArrayList<>();
        Map<JsonObject, Integer> scores = new HashMap<>();
        for (JsonObject c : cards) {
            String title = norm(str(c, "title")), text = norm(str(c, "snippet") + " " + plain(str(c, "body")));
            int s = 0;
            for (String w : words) {
                if (w.isEmpty() || !all && w.length() < 3) continue;
                if (title.contains(w)) s += 3;
                else if (text.contains(w)) s += 1;
                else if (all) {
                    s = 0;
                    break;
                }
            }
            if (s > 0) {
                hits.add(c);
                scores.put(c, s);
            }
        }
        hits.sort((a, b) -> scores.get(b) - scores.get(a));
        return hits;
    }

    private JsonObject bestMatch(String query) {
        List<JsonObject> hits = matches(query, false);
        return hits.isEmpty() ? null : hits.get(0);
    }

    private Reply search(String query, Integer page) {
        List<JsonObject> hits = matches(query, true), found = new ArrayList<>();
        for (JsonObject c : hits) if (str(c, "type").equals("article")) found.add(c);
        int p = page == null || page < 1 ? 1 : page, size = 10;
        JsonArray articles = new JsonArray();
        for (JsonObject c : found.subList(Math.min(found.size(), (p - 1) * size), Math.min(found.size(), p * size))) {
            JsonObject a = new JsonObject();
            a.add("thumb_image", c.get("thumb_image"));
            a.add("title", c.get("title"));
            a.addProperty("link", str(c, "reference"));
            a.addProperty("page_id", str(c, "reference_page_id"));
            a.add("summary", c.get("snippet"));
            a.add("cid", c.get("cid"));
            a.add("type", c.get("type"));
            articles.add(a);
        }
        JsonObject d = new JsonObject();
        d.addProperty("short_answer", p == 1 && !hits.isEmpty() && str(hits.get(0), "type").equals("question") ? str(hits.get(0), "body") : "");
        d.add("articles", articles);
        d.addProperty("page", p);
        d.addProperty("total_pages", (found.size() + size - 1) / size);
        return data(d);
    }

    // ---------------------------------------------------------------- the outside hosts

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Reply content(String path) {
        Matcher img = Pattern.compile("/img/(\\d+)\\.png").matcher(path);
        if (img.matches()) return new Reply(200, "image/png", png(Integer.parseInt(img.group(1))));
        if (path.endsWith("/nopic.png")) return new Reply(200, "image/png", png(0));
        String slug = path.replaceFirst("^/(wiki/)?", "");
        JsonObject article;
        synchronized (this) {
            article = findByTitle(slug, "article");
            if (article == null) throw new Reply(404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
            article = article.deepCopy();
        }
        String title = str(article, "title");
        int interest = article.get("card_interest").getAsInt();
        StringBuilder related = new StringBuilder();
        StringBuilder seeAlso = new StringBuilder();
        synchronized (this) {
            for (JsonObject c : cards) {
                if (!str(c, "type").equals("article") || str(c, "title").equals(title)) continue;
                String link = "<a href=\"/" + esc(str(c, "title").replace(' ', '_')) + "\">" + esc(str(c, "title")) + "</a>";
                if (c.get("card_interest").getAsInt() == interest) related.append("<li>").append(link).append("</li>");
                else if (seeAlso.length() == 0 && c.get("card_interest").getAsInt() == interest % interests.size() + 1)
                    seeAlso.append("<ul><li>").append(link).append("</li></ul>");
            }
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html lang=\"ar\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1 id=\"firstHeading\">").append(esc(title)).append("</h1>")
                .append("<div id=\"mw-content-text\"><div id=\"toc\" class=\"toc\"><h2>المحتويات</h2></div>")
                .append("<script type=\"text/javascript\">window.pageTitle = document.title;</script><script>window.rtl = true;</script>")
                .append(str(article, "body"));
        if (article.has("video"))
            page.append("<div class=\"embedvideo\"><iframe src=\"http://video.example/embed/video/").append(esc(str(article, "video")))
                    .append("\" width=\"640\" height=\"360\"></iframe></div>");
        if (seeAlso.length() > 0) page.append("<h2>انظر أيضاً</h2>").append(seeAlso);
        page.append("<h2>المراجع</h2><ol class=\"references\"><li id=\"cite_note-1\"><span class=\"mw-cite-backlink\">↑</span> ")
                .append(esc(str(article, "snippet"))).append("</li></ol></div>");
        if (related.length() > 0)
            page.append("<div id=\"related-list1\"><ul><li><a href=\"/تصنيف:").append(esc(interests.get(interest).replace(' ', '_')))
                    .append("\">").append(esc(interests.get(interest))).append("</a></li>").append(related).append("</ul></div>");
        return html(page.append("</body></html>").toString());
    }

    private synchronized Reply share(String path) {
        Matcher m = Pattern.compile("/share/(\\d+)/([^/]+)/?").matcher(path);
        if (!m.matches()) return error(404, "no such page");
        String cid = m.group(2).length() == 18 ? "-K" + m.group(2) : m.group(2);
        JsonObject c = card(cid);
        String link = c.has("reference") ? str(c, "reference") : "";
        return html("<!DOCTYPE html><html lang=\"ar\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + esc(str(c, "title"))
                + "</title><meta property=\"og:title\" content=\"" + esc(str(c, "title")) + "\"><meta property=\"og:description\" content=\""
                + esc(str(c, "snippet")) + "\"><meta property=\"og:image\" content=\"" + esc(str(c, "thumb_image")) + "\"></head><body><h1>"
                + esc(str(c, "title")) + "</h1><p>" + esc(str(c, "snippet")) + "</p>"
                + (link.isEmpty() ? "" : "<p><a href=\"" + esc(link) + "\">" + esc(link) + "</a></p>") + "</body></html>");
    }

    private Reply tts(String method, String path, Map<String, String> q, byte[] body) {
        if (method.equals("POST") && path.equals("/enqueue")) {
            String text = str(jsonBody(body), "text");
            if (text.isEmpty()) return error(400, "text is required");
            String key = UUID.randomUUID().toString();
            ttsTexts.put(key, text);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            return json(200, o);
        }
        if (method.equals("GET") && path.equals("/tts")) {
            String text = ttsTexts.get(q.getOrDefault("key", ""));
            if (text == null) return error(404, "unknown key");
            return new Reply(200, "audio/wav", speak(text));
        }
        return error(404, "no such endpoint");
    }

    /** The text spoken by espeak-ng (WAV on its standard output) when it is installed, else one second of silence. */
    private static byte[] speak(String text) {
        try {
            Process proc = new ProcessBuilder("espeak-ng", "--stdout", "--stdin", "-v", "ar").redirectErrorStream(false).start();
            try (OutputStream in = proc.getOutputStream()) {
                in.write(text.substring(0, Math.min(text.length(), 3000)).getBytes(StandardCharsets.UTF_8));
            }
            byte[] wav = proc.getInputStream().readAllBytes();
            if (proc.waitFor(60, TimeUnit.SECONDS) && proc.exitValue() == 0 && wav.length > 44) return wav;
        } catch (IOException | InterruptedException ignored) {
            // not installed: silence below
        }
        int rate = 16000, bytes = rate * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + bytes, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, bytes, 4);
        out.writeBytes(new byte[bytes]);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int n) {
        for (int i = 0; i < n; i++) out.write(v >>> (8 * i));
    }

    /** A 120x80 RGB PNG: a diagonal gradient whose hue comes from n. */
    private static byte[] png(int n) {
        int w = 120, h = 80;
        int r0 = (n * 97) % 200 + 40, g0 = (n * 57) % 200 + 40, b0 = (n * 31) % 200 + 40;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int k = (x + y) / 4;
                raw.write(n == 0 ? 200 : Math.min(255, r0 + k));
                raw.write(n == 0 ? 200 : Math.min(255, g0 + k / 2));
                raw.write(n == 0 ? 200 : Math.max(0, b0 - k / 2));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        be(ihdr, w);
        be(ihdr, h);
        ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void be(ByteArrayOutputStream out, int v) {
        for (int i = 3; i >= 0; i--) out.write(v >>> (8 * i));
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        be(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        be(out, (int) crc.getValue());
    }
}
