// Stand-in for the app's back-end server: everything the server keeps, in memory.
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Accounts, tokens, PIN codes, per-user record tables and shared tables (teams, posts). Callers lock on the store. */
final class Store {

    static final class User {
        final long id;
        String mail;
        String password;
        String loginType;
        String fbToken;
        final Map<String, String> props = new LinkedHashMap<>();
        final Map<String, Map<Long, Map<String, Object>>> tables = new HashMap<>();

        User(long id, String loginType) {
            this.id = id;
            this.loginType = loginType;
        }

        /** The user's table of records, by id in the order they were made. */
        Map<Long, Map<String, Object>> table(String name) {
            return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }

        String prop(String k, String def) {
            String v = props.get(k);
            return v == null || v.isEmpty() ? def : v;
        }
    }

    static final class Token {
        final long userId;
        long expiresAt;

        Token(long userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** A PIN code sent by mail, waiting to be typed in (new account, password reset), or a mail change waiting for its link. */
    static final class Pending {
        final long id;
        final String kind;
        final String mail;
        final String activateToken;
        final String code;
        String password;
        long userId;
        boolean verified;
        int misses;

        Pending(long id, String kind, String mail, String activateToken, String code) {
            this.id = id;
            this.kind = kind;
            this.mail = mail;
            this.activateToken = activateToken;
            this.code = code;
        }
    }

    /** How long a new access token lasts (tests may shorten it). */
    long tokenLifetimeMs = 30L * 24 * 3600 * 1000;
    /** The privacy policy in force; users who agreed to an older one are asked to agree again. */
    String privacyPolicyVersion = "1";
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<Long, Pending> pendings = new HashMap<>();
    /** Last PIN code (for a mail change, the confirmation link) mailed to each address (read by tests). */
    final Map<String, String> outbox = new HashMap<>();
    final Map<String, Long> onetimeTokens = new HashMap<>();
    /** Shared tables (teams, members, posts), not owned by one user. */
    final Map<String, Map<Long, Map<String, Object>>> shared = new HashMap<>();
    /** What a test registered that an image shows, by the image bytes' digest. */
    final Map<String, List<Map<String, Object>>> imageContents = new HashMap<>();
    final Map<String, Map<String, Object>> nutritionLabels = new HashMap<>();
    final Map<String, Map<String, Object>> imageReadings = new HashMap<>();

    /** The API root of the server last started (image URLs are built from it). */
    static volatile String apiBase = "/api/";

    /** Keeps an uploaded image in the user's table "image" and returns its id. */
    long addImage(User u, byte[] bytes, String kind) {
        return (Long) add(u.table("image"), new LinkedHashMap<>(Map.of("bytes", bytes, "kind", kind, "key", randomToken()))).get("id");
    }

    /** The URL an image loader fetches a stored image by (no token needed, the key stands for it); null for no image. */
    static String imageUrl(User u, Object imageId) {
        Map<String, Object> img = imageId == null ? null : u.table("image").get(Long.parseLong(String.valueOf(imageId)));
        return img == null ? null : apiBase + "image/show?image_id=" + imageId + "&key=" + img.get("key");
    }

    synchronized long nextId() {
        return ++nextId;
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomPin() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    User newUser(String loginType) {
        User u = new User(nextId(), loginType);
        users.put(u.id, u);
        return u;
    }

    User userByMail(String mail) {
        if (mail == null) return null;
        for (User u : users.values()) if (mail.equalsIgnoreCase(u.mail)) return u;
        return null;
    }

    /** Issues a new access token (and refresh token) for the user and puts them into the reply. */
    Map<String, Object> issueTokens(User u, Map<String, Object> reply) {
        String access = randomToken();
        String refresh = randomToken();
        long exp = System.currentTimeMillis() + tokenLifetimeMs;
        accessTokens.put(access, new Token(u.id, exp));
        refreshTokens.put(refresh, u.id);
        reply.put("user_id", u.id);
        reply.put("access_token", access);
        reply.put("refresh_token", refresh);
        reply.put("expired_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(exp)));
        return reply;
    }

    /** The user an unexpired access token belongs to, or null. */
    User userForToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis()) return null;
        return users.get(t.userId);
    }

    void dropTokens(long userId) {
        accessTokens.values().removeIf(t -> t.userId == userId);
        refreshTokens.values().removeIf(id -> id == userId);
    }

    void deleteUser(User u) {
        dropTokens(u.id);
        users.remove(u.id);
        for (Map<Long, Map<String, Object>> t : shared.values()) t.values().removeIf(r -> Long.valueOf(u.id).equals(r.get("owner")));
    }

    Map<Long, Map<String, Object>> shared(String name) {
        return shared.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds a record with a new id (kept under "id") to a table and returns it. */
    Map<String, Object> add(Map<Long, Map<String, Object>> table, Map<String, Object> rec) {
        long id = nextId();
        rec.put("id", id);
        table.put(id, rec);
        return rec;
    }

    static List<Map<String, Object>> select(Map<Long, Map<String, Object>> table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table.values()) if (p.test(r)) out.add(r);
        return out;
    }

    /** Finds a record by an id given as text; null when absent or malformed. */
    static Map<String, Object> find(Map<Long, Map<String, Object>> table, String id) {
        try {
            return id == null ? null : table.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
