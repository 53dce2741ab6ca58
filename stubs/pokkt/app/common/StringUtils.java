// Stand-in for the Pokkt ad SDK (package app): the first commit carries some of its source files but
// not the types below, and no registry serves the SDK. Only the members those files call.
package app.common;

public final class StringUtils {

    private StringUtils() {
    }

    /** True when the text is neither null nor empty (after trimming). */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
