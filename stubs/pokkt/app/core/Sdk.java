// Stand-in for the Pokkt ad SDK (package app): the first commit carries some of its source files but
// not the types below, and no registry serves the SDK. Only the members those files call.
package app.core;

import android.content.Context;

/** The SDK singleton: its application context (none: nothing here starts the SDK) and configuration. */
public final class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    private final Config config = new Config();

    private Sdk() {
    }

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public synchronized Context getContext() {
        return null;
    }

    public Config getConfig() {
        return config;
    }

    /** SDK settings chosen by the host app; this app chooses none, so GDPR restriction stays off. */
    public static final class Config {
        public boolean isGDPRRestricted() {
            return false;
        }
    }
}
