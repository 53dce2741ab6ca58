// Stand-in for the app's back-end server (its own server can't be had): a small HTTP server on 127.0.0.1.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers the app's API under {@code http://127.0.0.1:<port>/api/} and its web pages under
 * {@code http://127.0.0.1:<port>/}. Everything is kept in memory ({@link Store}); food search and
 * barcodes read {@code /backend/foods.tsv}, exercises {@code /backend/exercises.tsv}. Start
 * in-process with {@link #start(int)}, or run {@link #main} (port from -Dbackend.port, default 8765).
 * <p>API calls need the access token in the X_APP_SECRETTOKEN header (Retrofit calls too); a
 * user_id field must match it. Errors are {@code result:"ng"} with error_message, plus
 * invalid_token:1 (bad token), relogin:1 (refresh refused), retry (account and PIN replies) or
 * force_register:1 (a temporary user purchasing).
 * <p>Paths chosen here for the app's missing interfaces: user/regist_registration_id
 * (registration_id), user/regist_setting (privacy_policy_version, balance_start_week,
 * firebase_app_instance_id, use_meal_floating_menu_flag, purchase_setting), user/regist_basis_type
 * (basis_type), user/regist_adid (adid, gps_adid, android_id), referrer/save (referrer, no token),
 * init/startup, init/resume, mypage/index (date), appmenu/info, user/get_profile and
 * user/edit_profile (profile fields, image_file base64; form or JSON body),
 * widget/one_day_nutrition (date), sns_share/image_generate (image_type, date; PNG reply),
 * ocr/nutrition_facts (multipart: version, d, user_id, file), challenge/post/create (multipart:
 * user_id, ver, d, challenge_team_id, message, image) and log/ad/ as the log-only base.
 * MyPageIndexResponse's graph_basis/graph_chart/graph_sum are objects keyed by meal type code
 * ("-1" whole day, "10", "20", "30", "1") holding BaseNutrientResponse objects; ChallengePost
 * status is the MessageType constant name (MESSAGE, STAMP, SYSTEM).
 */
public final class BackendServer {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A raw reply: an image, HTML or a file. */
    static final class Raw {
        final byte[] body;
        final String type;

        Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }

        static Raw html(String html) {
            return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
    }

    /** An error reply the app handles: {@code result:"ng"} with an error_message and other flags. */
    static final class Fail extends RuntimeException {
        final Map<String, Object> reply;

        Fail(Map<String, Object> reply) {
            super(String.valueOf(reply.get("error_message")));
            this.reply = reply;
        }
    }

    /** One request: its text fields (query, form or multipart text parts), file parts and the caller. */
    static final class Req {
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String token;
        Store.User user;
        String tail = "";
        Req web;

        Req(String path) {
            this.path = path;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        String need(String k) {
            String v = s(k);
            if (v == null) throw ng(k + " is required");
            return v;
        }

        long l(String k, long def) {
            try {
                String v = s(k);
                return v == null ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                String v = s(k);
                return v == null ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** An uploaded file part, or a text part holding base64 (as the app sends images). */
        byte[] file(String k) {
            byte[] b = files.get(k);
            if (b != null) return b;
            String v = s(k);
            if (v == null) return null;
            try {
                return java.util.Base64.getMimeDecoder().decode(v);
            } catch (IllegalArgumentException e) {
                return v.getBytes(StandardCharsets.UTF_8);
            }
        }
    }

    private final HttpServer http;
    private final ServerSocket front;
    final Store store = new Store();
    final Foods foods = Foods.load();
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> openApi = new HashMap<>();
    private final Map<String, Handler> web = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        http.setExecutor(Executors.newFixedThreadPool(4, BackendServer::daemon));
        http.createContext("/", this::serve);
        new Accounts(this).register();
        new Meals(this).register();
        new Vitals(this).register();
        new Teams(this).register();
        new Pages(this).register();
        openApi.put("log/ad/", openApi.get("log/ad"));
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            daemon(s::relay).start();
            Store.apiBase = s.apiUrl();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String webUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(Integer.getInteger("backend.port", 8765));
        System.out.println(s.webUrl());
        System.out.println("api: " + s.apiUrl());
        Thread.currentThread().join();
    }

    // ---- test hooks (only tests call these) ----

    /** The last PIN code (for a mail change, the confirmation link) mailed to this address, or null. */
    public String lastPinCode(String mailAddress) {
        synchronized (store) {
            return store.outbox.get(mailAddress.toLowerCase());
        }
    }

    /** The id of the account with this mail address, or 0. */
    public long userIdForMail(String mailAddress) {
        synchronized (store) {
            Store.User u = store.userByMail(mailAddress);
            return u == null ? 0 : u.id;
        }
    }

    /**
     * Copies of what the server stored for a user in one table (e.g. "meal", "mymenu", "memo", "weight", "purchase"),
     * or of the user's own rows in a shared table ("team", "member", "post").
     */
    public List<Map<String, Object>> records(long userId, String table) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            List<Map<String, Object>> out = new ArrayList<>();
            if (u != null) for (Map<String, Object> r : u.table(table).values()) out.add(new LinkedHashMap<>(r));
            for (Map<String, Object> r : store.shared(table).values()) if (Long.valueOf(userId).equals(r.get("owner"))) out.add(new LinkedHashMap<>(r));
            return out;
        }
    }

    /** A copy of a user's profile and settings as stored, or null when there is no such user. */
    public Map<String, String> userProperties(long userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            return u == null ? null : new LinkedHashMap<>(u.props);
        }
    }

    /** Enrols the user in a company (ToB) health programme, as its operator does; init/resume then says is_tob_user 1. */
    public void enrolInCompanyProgramme(long userId) {
        synchronized (store) {
            store.users.get(userId).props.put("tob_flag", "1");
        }
    }

    /** Makes the user's current access tokens expire, so the next call is answered with invalid_token. */
    public void expireAccessTokens(long userId) {
        synchronized (store) {
            for (Store.Token t : store.accessTokens.values()) if (t.userId == userId) t.expiresAt = 0;
        }
    }

    /** Sets how long access tokens issued from now on last (e.g. under 72 hours, so the app refreshes them). */
    public void setTokenLifetime(java.time.Duration lifetime) {
        synchronized (store) {
            store.tokenLifetimeMs = lifetime.toMillis();
        }
    }

    /** Publishes a pop-up page that init/startup then offers as open_webview (webview_type 5: dialog, 6: ad dialog). */
    public void publishPopUp(String url, int webViewType, boolean needAuth) {
        synchronized (store) {
            store.shared("popup").put(1L, new HashMap<>(Map.of("webview_url", url, "webview_type", webViewType, "need_auth", needAuth ? 1 : 0)));
        }
    }

    /** Delivers a web-view PR banner for one screen (screen_sub) with init/resume, as the ad console would, from now on for a day. */
    public void publishPrBanner(String advertisementId, String screen, String screenSub, String webViewUrlPrefix) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        Map<String, Object> banner = new HashMap<>();
        banner.put("advertisement_id", advertisementId);
        banner.put("screen", screen);
        banner.put("screen_sub", screenSub);
        banner.put("name_en", advertisementId);
        banner.put("advertisement_display_type", "1");
        banner.put("advertisement_type", "1");
        banner.put("creative_info", List.of(Map.of("pattern", "a")));
        banner.put("start_datetime", now.minusHours(1).format(f));
        banner.put("end_datetime", now.plusDays(1).format(f));
        banner.put("delivery_order", 1);
        banner.put("priority_weight", 1);
        banner.put("webview_url_prefix", webViewUrlPrefix);
        synchronized (store) {
            store.add(store.shared("pr_banner"), banner);
        }
    }

    /** Puts a new privacy policy in force: every user has agreed only to the one before. */
    public void publishPrivacyPolicy(String version) {
        synchronized (store) {
            for (Store.User u : store.users.values()) u.props.putIfAbsent("privacy_policy_version", store.privacyPolicyVersion);
            store.privacyPolicyVersion = version;
        }
    }

    /** Makes a Facebook access token valid for login/fb (the server can't ask Facebook). */
    public void registerFacebookToken(String facebookAccessToken) {
        synchronized (store) {
            store.shared("facebook").put((long) facebookAccessToken.hashCode(), new HashMap<>(Map.of("token", facebookAccessToken)));
        }
    }

    /** Makes a Play purchase token valid for user/purchase_android (the server can't ask Google Play to verify a receipt). */
    public void registerPurchaseToken(String purchaseToken) {
        synchronized (store) {
            store.shared("play_purchase").put((long) purchaseToken.hashCode(), new HashMap<>(Map.of("token", purchaseToken)));
        }
    }

    /** Lets the user's sign-in to a wearable's service ("fitbit", "garmin") succeed at api/SERVICE/auth (the server can't ask the service). */
    public void registerWearableSignIn(long userId, String service) {
        synchronized (store) {
            store.users.get(userId).props.put(service + "_sign_in", "1");
        }
    }

    /**
     * Ends the user's challenge period in each team they are in, as if they had joined that long ago: challenge/team/info
     * then says is_auto_leaved 1, and the team's info document changes (an open chat reloads it).
     */
    public void endChallengePeriod(long userId) {
        String joined = java.time.LocalDateTime.now().minusDays(Teams.CHALLENGE_DAYS).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        synchronized (store) {
            for (Map<String, Object> m : store.shared("member").values()) {
                if (!Long.valueOf(userId).equals(m.get("owner"))) continue;
                m.put("joined_at", joined);
                TeamDocuments.teamInfoChanged(m.get("team"));
            }
        }
    }

    /** Registers which foods (names in foods.tsv) an image shows; image analysis then answers with them. */
    public void registerImageContent(byte[] image, String... foodNames) {
        synchronized (store) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String n : foodNames) {
                Map<String, Object> f = foods.byName(n);
                if (f == null) throw new IllegalArgumentException("no food named " + n + " in foods.tsv");
                found.add(f);
            }
            store.imageContents.put(digest(image), found);
        }
    }

    /** Registers what analysis reads from a photo of a scale or meter: image_type (2 weight, 3 blood pressure, 4 glucose) and values (keys as ImageAnalysisResult). */
    public void registerImageReading(byte[] image, Map<String, String> reading) {
        synchronized (store) {
            store.imageReadings.put(digest(image), new LinkedHashMap<>(reading));
        }
    }

    /** Registers the nutrition facts (keys as OcrNutritionFacts) that OCR reads from an image. */
    public void registerNutritionLabel(byte[] image, Map<String, String> facts) {
        synchronized (store) {
            store.nutritionLabels.put(digest(image), new LinkedHashMap<>(facts));
        }
    }

    // ---- plumbing shared by the handlers ----

    static String digest(byte[] b) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An API path that needs a valid X_APP_SECRETTOKEN. */
    void post(String path, Handler h) {
        api.put(path, h);
    }

    /** An API path used before login (no token). */
    void open(String path, Handler h) {
        openApi.put(path, h);
    }

    /** A GET page under the web root (or an API-root page when the path starts with "api/"). */
    void page(String path, Handler h) {
        web.put(path, h);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("result", "ok");
        m.putAll(map(kv));
        return m;
    }

    static Fail ng(String message, Object... kv) {
        Map<String, Object> m = map("result", "ng", "error_message", message);
        m.putAll(map(kv));
        return new Fail(m);
    }

    private Handler lookup(Map<String, Handler> routes, Req r) {
        Handler h = routes.get(r.path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().endsWith("*") && r.path.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) {
                r.tail = r.path.substring(e.getKey().length() - 1);
                return e.getValue();
            }
        }
        return null;
    }

    private Object page(Handler h, Req r) throws Exception {
        r.tail = r.web.tail;
        r.user = store.userForToken(r.token);
        return h.handle(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            String full = ex.getRequestURI().getPath();
            boolean isApi = full.startsWith("/api/");
            Req r = new Req(full.substring(isApi ? 5 : 1));
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            readBody(ex, r);
            r.token = ex.getRequestHeaders().getFirst("X_APP_SECRETTOKEN");
            if (r.token == null) r.token = r.p.get("token");
            synchronized (store) {
                Handler h;
                r.web = new Req(isApi ? "api/" + r.path : r.path);
                Handler page = lookup(web, r.web);
                if (page != null && isApi && r.web.path.equals(r.web.tail)) page = null; // the web root's catch-all is not for API paths
                if (page != null && "GET".equals(ex.getRequestMethod()) && !r.web.path.equals(r.web.tail)) {
                    reply = page(page, r);
                } else if (isApi && (h = lookup(openApi, r)) != null) {
                    reply = h.handle(r);
                } else if (isApi && (h = lookup(api, r)) != null) {
                    r.user = store.userForToken(r.token);
                    if (r.user == null) throw ng("invalid access token", "invalid_token", 1);
                    String uid = r.s("user_id");
                    if (uid != null && !uid.equals(String.valueOf(r.user.id))) throw ng("user_id does not match the access token", "invalid_token", 1);
                    reply = h.handle(r);
                } else if (page != null) {
                    reply = page(page, r);
                } else {
                    status = 404;
                    reply = map("result", "ng", "error_message", "no such path: " + full);
                }
            }
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            status = 500;
            reply = map("result", "ng", "error_message", String.valueOf(e));
        }
        byte[] body;
        String type;
        if (reply instanceof Raw) {
            body = ((Raw) reply).body;
            type = ((Raw) reply).type;
        } else {
            body = Json.write(reply == null ? ok() : reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close"); // one request a connection (relay)
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * Web servers take a target such as {@code //onboarding.html} (ApiConst.getBaseUrl() + "/onboarding.html") as
     * {@code /onboarding.html}, but the JDK server refuses one that starts with "//". So each connection comes in here:
     * its request line loses the extra slashes, the rest passes as it is, and the JDK server closes the connection
     * after its answer (serve), so that every request comes on a connection of its own.
     */
    private void relay() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                daemon(() -> pass(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void pass(Socket client) {
        try (client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) line.write(b);
            String requestLine = line.toString(StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/+", "$1/");
            inner.getOutputStream().write((requestLine + "\n").getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> {
                try {
                    in.transferTo(inner.getOutputStream());
                } catch (IOException ignored) {
                    // the answer is in and both ends are closed
                }
            }).start();
            inner.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) return;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            if (b < 0) throw ng("multipart body without boundary");
            String boundary = ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
            parseMultipart(body, boundary, r);
        } else if (ct != null && ct.toLowerCase().contains("json")) {
            Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (!(o instanceof Map)) throw ng("a JSON body must be an object");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                Object v = e.getValue();
                if (v != null) r.p.put(String.valueOf(e.getKey()), v instanceof Map || v instanceof List ? Json.write(v) : String.valueOf(v));
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (name != null) {
                if (filename != null) r.files.put(name, content);
                else r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
