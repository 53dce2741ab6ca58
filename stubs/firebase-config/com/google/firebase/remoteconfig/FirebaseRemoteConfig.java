// Stand-in for Firebase Remote Config (firebase-config): the registry does not serve it. No server
// is reached: fetchAndActivate activates what a test published (publish), else nothing; values are
// the activated ones, then the in-app defaults (setDefaultsAsync), then "" / false / 0.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/** Config values by key: the activated ones, then the in-app defaults. */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private static final Map<String, String> published = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @NonNull
    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** In-app default values, kept as their string form as Remote Config does. */
    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            for (Map.Entry<String, Object> e : defaults.entrySet()) {
                this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** What the console holds for the next fetch (a test's call); replaces what was published. */
    public static void publish(@NonNull Map<String, String> values) {
        synchronized (published) {
            published.clear();
            published.putAll(values);
        }
    }

    /** Activates the published values: succeeds with whether they differ from the active ones. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        synchronized (defaults) {
            synchronized (published) {
                boolean changed = !active.equals(published);
                active.clear();
                active.putAll(published);
                return Tasks.forResult(changed);
            }
        }
    }

    @NonNull
    public String getString(@NonNull String key) {
        synchronized (defaults) {
            String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }

    /** true for "1", "true", "t", "yes", "y", "on" (any case), as Remote Config reads booleans. */
    public boolean getBoolean(@NonNull String key) {
        String value = getString(key).toLowerCase(java.util.Locale.ROOT);
        switch (value) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    public long getLong(@NonNull String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }
}
