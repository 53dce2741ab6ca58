// Stand-in for the Pokkt ad SDK (package app): the first commit carries some of its source files but
// not the types below, and no registry serves the SDK. Only the members those files call.
package app.core;

import android.content.Context;

/** The SDK singleton: its application context and configuration. */
public final class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    private final Config config = new Config();
    private Context context;

    private Sdk() {
    }

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public synchronized void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Context getContext() {
        return context;
    }

    public Config getConfig() {
        return config;
    }

    /** SDK settings chosen by the host app. */
    public static final class Config {
        private volatile boolean gdprRestricted;

        public boolean isGDPRRestricted() {
            return gdprRestricted;
        }

        public void setGDPRRestricted(boolean restricted) {
            gdprRestricted = restricted;
        }
    }
}
