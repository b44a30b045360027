/*
 * Stand-in for the app's backend server, which can't be had here: a small local HTTP server
 * that answers the API paths the app calls (accounts, notifications, events, books, bookshelf
 * and chapter downloads) from invented seed data in backend/seed.json. State lives in memory
 * for one run and starts fresh from the seed each time start() is called. Used by the
 * Robolectric tests and the launcher; it never runs on a device.
 */
package backend;

import com.google.gson.Gson;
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
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendStandIn {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FILE_PATH = Pattern.compile("/files/(\\d{1,9})/(\\d{1,9})\\.zip");
    private static final String USER = "/nc-user-service";
    private static final String NOVEL = "/nc-novel-service";

    /** One HTTP answer: status, content type (null when there is no body) and body bytes. */
    private record Reply(int status, String contentType, byte[] body) {
    }

    private static final Reply EMPTY_404 = new Reply(404, null, new byte[0]);
    private static final Reply EMPTY_500 = new Reply(500, null, new byte[0]);

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject seed;

    // Mutable state; every access is synchronized on this instance.
    private final List<String> log = new ArrayList<>();
    private final Set<Integer> shelf = new LinkedHashSet<>();
    private JsonObject account;
    private int nextUserId;
    private boolean failing;

    private BackendStandIn(HttpServer server, ExecutorService pool, JsonObject seed) {
        this.server = server;
        this.pool = pool;
        this.seed = seed;
        this.account = seed.getAsJsonObject("account").deepCopy();
        this.nextUserId = seed.get("nextUserId").getAsInt();
    }

    public static BackendStandIn start(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
            if (in == null) {
                throw new IOException("backend/seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        BackendStandIn backend = new BackendStandIn(server, pool, seed);
        server.createContext("/", backend::handle);
        server.setExecutor(pool);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public synchronized void setFailing(boolean failing) {
        this.failing = failing;
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public synchronized Set<Integer> shelf() {
        return new LinkedHashSet<>(shelf);
    }

    public synchronized boolean hasAccount() {
        return account != null;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Reply reply;
            synchronized (this) {
                log.add(method + " " + exchange.getRequestURI().getRawPath() + (rawQuery == null ? "" : "?" + rawQuery));
                if (failing) {
                    reply = EMPTY_500;
                } else {
                    try {
                        reply = route(method, exchange.getRequestURI().getPath(), parseQuery(rawQuery), body);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        reply = EMPTY_500;
                    }
                }
            }
            if (reply.contentType() != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            }
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            exchange.getResponseBody().write(reply.body());
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A numeric query parameter, or the fallback when it is missing or not a number. */
    private static long number(Map<String, String> params, String name, long fallback) {
        String value = params.get(name);
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Reply ok(JsonElement data) {
        return envelope(200, "ok", data);
    }

    /** Every API reply is HTTP 200; a refused request puts its code and reason in the envelope, with no data. */
    private static Reply envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        if (data != null) {
            envelope.add("data", data);
        }
        return new Reply(200, "application/json", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Copies the named members of one JSON object into another. */
    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private Reply route(String method, String path, Map<String, String> q, byte[] body) throws IOException {
        Matcher file = FILE_PATH.matcher(path);
        if (method.equals("GET") && file.matches()) {
            return chapterZip(Long.parseLong(file.group(1)), Long.parseLong(file.group(2)));
        }
        return switch (method + " " + path) {
            case "POST " + USER + "/account/guest/login" -> guestLogin();
            case "GET " + USER + "/account/get/accountCancellation/info" -> cancellationInfo();
            case "GET " + USER + "/account/accountCancellation" -> cancelAccount();
            case "GET " + USER + "/notify/list" -> notifyList(q);
            case "GET " + USER + "/activity/oper/event/list" -> eventList(q);
            case "GET " + NOVEL + "/book/catalogues" -> catalogues(q);
            case "GET " + NOVEL + "/book/download" -> download(q);
            case "GET " + NOVEL + "/book/quit/recommend" -> quitRecommend(q);
            case "POST " + NOVEL + "/bookshelf/add" -> addToShelf(body);
            default -> EMPTY_404;
        };
    }

    // ---- accounts ----

    private Reply guestLogin() {
        int userId = nextUserId++;
        account = new JsonObject();
        account.addProperty("userId", userId);
        account.addProperty("token", "guest-" + userId);
        copy(seed.getAsJsonObject("guest"), account, "coin", "bonus", "freePassCount");
        return ok(copy(account, new JsonObject(), "userId", "token"));
    }

    private Reply cancellationInfo() {
        if (account == null) {
            return envelope(404, "no account", null);
        }
        return ok(copy(account, new JsonObject(), "coin", "bonus", "freePassCount"));
    }

    private Reply cancelAccount() {
        if (account == null) {
            return envelope(404, "no account", null);
        }
        account = null;
        return ok(null);
    }

    // ---- notifications and events ----

    private Reply notifyList(Map<String, String> q) {
        long type = number(q, "pushMessageType", Long.MIN_VALUE);
        long since = number(q, "timeStamp", 0);
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("pushMessageType").getAsLong() == type && m.get("notifyTime").getAsLong() > since) {
                items.add(m);
            }
        }
        items.sort(Comparator.comparingLong((JsonElement m) -> m.getAsJsonObject().get("notifyTime").getAsLong()).reversed());
        JsonObject data = new JsonObject();
        data.add("items", page(items, q));
        return ok(data);
    }

    private Reply eventList(Map<String, String> q) {
        List<JsonElement> events = seed.getAsJsonArray("events").asList();
        JsonObject data = new JsonObject();
        data.add("list", page(events, q));
        return ok(data);
    }

    /** Skips "offset" entries and takes at most "limit" (default: all the rest). */
    private static JsonArray page(List<JsonElement> all, Map<String, String> q) {
        long offset = Math.max(0, number(q, "offset", 0));
        long limit = Math.max(0, number(q, "limit", Integer.MAX_VALUE));
        JsonArray page = new JsonArray();
        all.stream().skip(offset).limit(limit).forEach(e -> page.add(e.deepCopy()));
        return page;
    }

    // ---- books ----

    private JsonObject book(long bookId) {
        return find(seed.getAsJsonArray("books"), "bookId", bookId);
    }

    private static JsonObject chapter(JsonObject book, long chapter) {
        return find(book.getAsJsonArray("catalogue"), "chapter", chapter);
    }

    /** The first object in the array whose numeric member "key" equals value, or null. */
    private static JsonObject find(JsonArray array, String key, long value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsLong() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply catalogues(Map<String, String> q) {
        JsonObject book = book(number(q, "bookId", -1));
        if (book == null) {
            return envelope(404, "no book", null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("catalogue")) {
            JsonObject item = copy(book, new JsonObject(), "bookId");
            list.add(copy(e.getAsJsonObject(), item, "chapter", "name", "isFree", "needCoin", "needBonus"));
        }
        JsonObject data = new JsonObject();
        data.add("catalogues", list);
        return ok(data);
    }

    private Reply download(Map<String, String> q) {
        JsonObject book = book(number(q, "bookId", -1));
        if (book == null) {
            return envelope(404, "no book", null);
        }
        JsonObject chapter = chapter(book, number(q, "chapter", -1));
        if (chapter == null) {
            return envelope(404, "no chapter", null);
        }
        if (!chapter.get("isFree").getAsBoolean()) {
            return envelope(403, "locked", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", baseUrl() + "files/" + book.get("bookId").getAsLong() + "/"
                + chapter.get("chapter").getAsLong() + ".zip");
        return ok(data);
    }

    private Reply chapterZip(long bookId, long chapterNo) throws IOException {
        JsonObject book = book(bookId);
        JsonObject chapter = book == null ? null : chapter(book, chapterNo);
        if (chapter == null) {
            return EMPTY_404;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(chapterNo + ".txt"));
            zip.write(chapter.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    private Reply quitRecommend(Map<String, String> q) {
        long exclude = number(q, "bookId", -1);
        JsonArray books = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject().deepCopy();
            if (book.get("bookId").getAsLong() != exclude) {
                book.remove("catalogue");
                books.add(book);
            }
        }
        return ok(books);
    }

    private Reply addToShelf(byte[] body) {
        long bookId;
        try {
            bookId = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("bookId").getAsLong();
        } catch (RuntimeException e) {
            bookId = -1; // empty, malformed or missing bookId: treated like an unknown book
        }
        JsonObject book = book(bookId);
        if (book == null) {
            return envelope(404, "no book", null);
        }
        shelf.add(book.get("bookId").getAsInt());
        return ok(new JsonObject());
    }
}
