// Stand-in for the Once library (jonathanfinerty.once, not served by the registry).
package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which one-off actions (tags) were done: for the install and per app version in
 * SharedPreferences, for the session (process) in memory.
 */
public class Once {
    public static final int THIS_APP_INSTALL = 0;
    public static final int THIS_APP_VERSION = 1;
    public static final int THIS_APP_SESSION = 2;

    private static final String PREFS = "once_stand_in";
    private static SharedPreferences preferences;
    private static long versionCode;
    private static final Set<String> sessionDone = new HashSet<>();

    private Once() {
    }

    public static synchronized void initialise(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
    }

    public static synchronized void markDone(String tag) {
        sessionDone.add(tag);
        if (preferences != null) {
            preferences.edit().putLong(tag, versionCode).apply();
        }
    }

    public static boolean beenDone(String tag) {
        return beenDone(THIS_APP_INSTALL, tag);
    }

    public static synchronized boolean beenDone(int scope, String tag) {
        switch (scope) {
            case THIS_APP_SESSION:
                return sessionDone.contains(tag);
            case THIS_APP_VERSION:
                return preferences != null && preferences.contains(tag) && preferences.getLong(tag, -1) == versionCode;
            default:
                return preferences != null && preferences.contains(tag);
        }
    }

    public static synchronized void clearDone(String tag) {
        sessionDone.remove(tag);
        if (preferences != null) {
            preferences.edit().remove(tag).apply();
        }
    }

    public static synchronized void clearAll() {
        sessionDone.clear();
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }
}
