// Stand-in for Firebase Remote Config (firebase-config): the registry does not serve it. No server
// is reached: the console is the class-path file console.properties beside this class (every
// parameter the app reads; "${telletia.web.url}" in a value becomes the back-end stand-in's web root),
// with what a test published (publish) over it; fetchAndActivate activates that, and a parameter
// the console lacks reads as "" / false.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Config values by key: the activated ones. */
public class FirebaseRemoteConfig {

    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private static final Map<String, String> published = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed here. The library's getInstance goes through the default
     * FirebaseApp and throws IllegalStateException when none was initialized.
     */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The fetch interval doesn't matter here: nothing is fetched from a server. */
    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** What a test puts in the console over the file's values for the next fetch; replaces what it published before. */
    public static void publish(@NonNull Map<String, String> values) {
        synchronized (published) {
            published.clear();
            published.putAll(values);
        }
    }

    /** The console file's values, the web root put in, with the published values over them. */
    private static Map<String, String> console() {
        Properties file = new Properties();
        try (InputStreamReader in = new InputStreamReader(FirebaseRemoteConfig.class.getResourceAsStream("console.properties"), StandardCharsets.UTF_8)) {
            file.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> values = new HashMap<>();
        String web = System.getProperty("telletia.web.url", "http://127.0.0.1:8765/");
        for (String key : file.stringPropertyNames()) {
            values.put(key, file.getProperty(key).replace("${telletia.web.url}", web));
        }
        synchronized (published) {
            values.putAll(published);
        }
        return values;
    }

    /** Activates the console's values: succeeds with whether they differ from the active ones. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        // The returned task is already complete with its result. The library's fetchAndActivate
        // completes later, after a network fetch.
        Map<String, String> console = console();
        synchronized (active) {
            boolean changed = !active.equals(console);
            active.clear();
            active.putAll(console);
            return Tasks.forResult(changed);
        }
    }

    @NonNull
    public String getString(@NonNull String key) {
        synchronized (active) {
            String value = active.get(key);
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
}
