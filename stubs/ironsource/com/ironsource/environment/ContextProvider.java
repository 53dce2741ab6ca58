// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.environment;

import android.content.Context;

/** Holds the application context for the SDK's readers. */
public final class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    private Context applicationContext;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void updateAppContext(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
