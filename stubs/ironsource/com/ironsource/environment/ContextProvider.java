// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.environment;

import android.content.Context;

/** The application context for the SDK's readers: nothing here starts the SDK, so there is none. */
public final class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public synchronized Context getApplicationContext() {
        return null;
    }
}
