// Stand-in for the app's back-end server: keeps each team's "challenge_teams" Firestore document up to
// date, as the real server does, so that an open chat sees new posts and team changes without a reload.
package backend;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes through the Firestore stand-in when it is on the class path (the server runs inside the
 * app's process, as in the tests); run on its own, the server has no Firestore and writes nothing.
 */
final class TeamDocuments {
    private static final Map<String, Map<String, Object>> DOCUMENTS = new HashMap<>();
    private static long lastStamp;

    private TeamDocuments() {
    }

    /** A post was added to the team (a message, a stamp, a system notice). */
    static void postsChanged(Object teamId) {
        write(teamId, "updated_at_posts", stamp());
    }

    static void postDeleted(Object teamId, Object postId) {
        write(teamId, "latest_deleted_post_id", String.valueOf(postId));
    }

    static void teamInfoChanged(Object teamId) {
        write(teamId, "updated_at_team_info", stamp());
    }

    /** Strictly increasing, so two changes within one millisecond still differ. */
    private static synchronized long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    private static synchronized void write(Object teamId, String field, Object value) {
        String id = String.valueOf(teamId);
        Map<String, Object> doc = DOCUMENTS.computeIfAbsent(id, k -> {
            Map<String, Object> d = new HashMap<>();
            d.put("challenge_date", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)); // yyyyMMdd, as the app parses it
            d.put("updated_at_posts", 0L);
            d.put("latest_deleted_post_id", "");
            d.put("updated_at_team_info", 0L);
            d.put("achievement_members", new ArrayList<String>());
            return d;
        });
        doc.put(field, value);
        try {
            Class<?> firestore = Class.forName("com.google.firebase.firestore.FirebaseFirestore");
            Object instance = firestore.getMethod("getInstance").invoke(null);
            Object collection = firestore.getMethod("collection", String.class).invoke(instance, "challenge_teams");
            Object document = collection.getClass().getMethod("document", String.class).invoke(collection, id);
            Method set = document.getClass().getMethod("set", Map.class);
            set.invoke(document, new HashMap<>(doc));
        } catch (ReflectiveOperationException | LinkageError e) {
            // No Firestore in this process: nothing to notify.
        }
    }
}
