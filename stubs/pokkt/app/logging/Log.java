// Stand-in for the Pokkt ad SDK (package app): the first commit carries some of its source files but
// not the types below, and no registry serves the SDK. Only the members those files call.
package app.logging;

/** SDK log, written to the Android log under the tag "Pokkt". */
public final class Log {

    private static final String TAG = "Pokkt";

    private Log() {
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void error(Throwable t) {
        android.util.Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
