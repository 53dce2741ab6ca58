/*
 * Sets up the app process at start. The Dagger component built in applicationInjector injects the
 * Remote Config repository, analytics helper and alarm receiver, and it also supplies
 * WorkManager's worker factory. onCreate then wires error logging, the notification channel,
 * Volley, stored user data, an alarm gated by a preference, Remote Config and the ad and Adjust
 * SDKs. fetchRemoteConfig can race the fetch against a timer and reports to its listener at most
 * once. The analytics helpers build Bundles for FirebaseEvent, and a static previous screen name
 * links each screen event to the one before it.
 */
package com.telletia.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telletia.android.challenge.TeamFeatureState;
import com.telletia.android.di.TelletiaComponent;
import com.telletia.android.di.DaggerTelletiaComponent;
import com.telletia.android.di.DaggerWorkerFactory;
import com.telletia.android.di.DatabaseModule;
import com.telletia.android.di.NetworkModule;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.log.ReleaseTree;
import com.telletia.android.network.volley.OkHttp3Stack;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadAppComeBackFromBackgroundEvent;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import timber.log.Timber;

/**
 * Observes the whole process lifecycle once onCreate registers it, and gives WorkManager its
 * configuration from the Dagger component.
 */
public class MainApplication extends DaggerApplication implements Configuration.Provider, LifecycleObserver {
    /**
     * Set by MainApplication_MembersInjector during DaggerApplication's onCreate, so this field
     * and the two below are null until super.onCreate returns.
     */
    @Inject
    RemoteConfigRepository remoteConfigRepository;
    @Inject
    FirebaseEvent firebaseEvent;
    @Inject
    AlarmReceiver alarmReceiver;
    /**
     * Volley queue backed by OkHttp3Stack and shared through this public field; it is created in
     * onCreate and is null before that.
     */
    public RequestQueue requestQueue;

    @SuppressWarnings("FieldCanBeLocal")
    private FirebaseRemoteConfig remoteConfig = null;
    /**
     * Static, so it outlives any single activity; sendFAOriginScreenView reads it as the LOCATION
     * of the next screen event, and setPreviousScreenName can overwrite it from outside.
     */
    private static String previousScreenName;

    // Skips the first ON_RESUME so the event is only posted when the app comes back from background.
    private boolean isCreated = false;

    /**
     * Assigned in applicationInjector and read by getWorkManagerConfiguration to get the worker
     * factory.
     */
    private TelletiaComponent component;

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "telletia android";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id comes from MyFirebaseMessagingService, so notifications posted under
            // that id use this channel.
            NotificationChannel channel = new NotificationChannel(MyFirebaseMessagingService.getCHANNEL_ID(), name, importance);
            channel.setDescription("");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static String getPreviousScreenName() {
        return previousScreenName;
    }

    private void initAdSdks() {
        // The Five ad app id is read from string resources, and sound starts off by default.
        FiveAdConfig fiveAdConfig = new FiveAdConfig(getResources().getString(R.string.five_ad_app_id));
        fiveAdConfig.enableSoundByDefault(false);
        FiveAd.initialize(this, fiveAdConfig);

        // The completion callback is empty, so nothing waits for ad initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Zero volume plus mute applies to all Google Mobile Ads the app plays.
        MobileAds.setAppVolume(0.0f);
        MobileAds.setAppMuted(true);
    }

    private void initAdjust() {
        // The environment is fixed to production, so Adjust treats this traffic as live.
        AdjustConfig config = new AdjustConfig(this, "ADJUST_APP_TOKEN", "production");
        Adjust.onCreate(config);
        // Adjust needs onResume and onPause from every activity, and the callbacks below forward
        // exactly those two.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    /**
     * Only resume and pause matter for Adjust session tracking; the other callbacks are required
     * by the interface and left empty.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAppResume() {
        // Example: at launch ON_RESUME fires with isCreated false, so nothing is posted; after a
        // trip to the background ON_RESUME fires again with isCreated true, and the event is
        // posted.
        if (isCreated) {
            // Notify(onAppOnResume) to all Activities
            RxBus.instanceOf().post(new ThreadAppComeBackFromBackgroundEvent());
        }
        isCreated = true;
    }

    // Sends a screen event with the previous screen as location
    private void sendFAOriginScreenView(String screenName) {
        // Example: showing screen A and then B sends ITEM_NAME A with no LOCATION, then ITEM_NAME
        // B with LOCATION A.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
        if (previousScreenName != null) params.putString(FirebaseAnalytics.Param.LOCATION, previousScreenName);
        firebaseEvent.sendScreenEvent(params);
        // Updating only after the send makes this screen the LOCATION of the next event.
        previousScreenName = screenName;
    }

    public void sendFAScreenView(@NonNull Activity activity, String screenName) {
        sendFAOriginScreenView(screenName);
    }

    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(720) // 12 minutes
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    public void setFAUserProperty(@NonNull String name, @NonNull String value) {
        // Wraps the single name/value pair in a map because FirebaseEvent.setUserProperty takes a
        // map.
        Map<String, String> userProps = new HashMap<>();
        userProps.put(name, value);
        firebaseEvent.setUserProperty(userProps);
    }

    private void setFAUserProperties() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that level no
        // origin_notification property is set at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        // Records 1 when the notification permission is granted and 0 otherwise.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            setFAUserProperty("origin_notification", "1");
        } else {
            setFAUserProperty("origin_notification", "0");
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Relies on component having been built by applicationInjector; a configuration request
        // before that would find component null.
        DaggerWorkerFactory factory = component.factory();
        return new Configuration.Builder()
                .setWorkerFactory(factory)
                .build();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The shared network and database module instances are handed in, and the built component
        // is kept for the worker factory.
        component = DaggerTelletiaComponent.builder()
                .application(this)
                .networkModule(NetworkModule.getInstance())
                .databaseModule(DatabaseModule.getInstance())
                .build();
        return component;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed right after the base context is attached, before any class
        // from a secondary dex is loaded.
        MultiDex.install(this);
    }

    public void setAlarm(Boolean fromBoot) {
        // fromBoot goes straight to AlarmReceiver.setTimer; onCreate passes false.
        alarmReceiver.setTimer(this, fromBoot);
    }

    public void cancelAlarm() {
        alarmReceiver.cancelAlarm(this);
    }

    static public void setPreviousScreenName(String activityName){
        // Overwrites the value that the next screen event sends as LOCATION.
        previousScreenName = activityName;
    }

    @Override
    public void onCreate() {
        // Must run first, because DaggerApplication injects the fields here, and
        // setFAUserProperties and setAlarm below use them.
        super.onCreate();

        // LifecycleObserver
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // RxJava errors that reach the global handler go to Timber instead of the default handler,
        // which rethrows them; until ReleaseTree is planted below, Timber has no tree to log them
        // to.
        RxJavaPlugins.setErrorHandler(Timber::e);

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        createNotificationChannel();

        // Set user properties in FA
        setFAUserProperties();

        // Once has to be initialised before any Once check in the app.
        Once.initialise(this);
        // Volley initialization.
        requestQueue = Volley.newRequestQueue(getApplicationContext(), new OkHttp3Stack());

        Timber.plant(new ReleaseTree());

        // User information is kept in DataCenter
        DataCenter.setUserAgent(CaloUtils.getUserAgent(this));
        DataCenter.setUserId(CaloUtils.getUserId(this));
        String accessToken = CaloUtils.getAccessToken(this);
        // Only a non-null stored token is copied, so DataCenter keeps whatever token it already
        // held when none is stored.
        if (accessToken != null) DataCenter.setAccessToken(accessToken);
        Timber.i("UserAgent: " + DataCenter.getUserAgent());
        Timber.i("UserId   : " + DataCenter.getUserId());
        // Logs only whether the token is present, never its value.
        Timber.i("AcToken  : " + (DataCenter.getAccessToken() != null ? "set" : "null"));

        // The alarm is set only when this preference is true; false marks the call as not coming
        // from boot.
        if(PreferenceUtils.getBoolean(this, "PREF_FOOD_ANALYSIS_STATUS")){
            setAlarm(false);
        }

        // setupRemoteConfig must come before fetchRemoteConfig, which needs remoteConfig to be
        // set.
        setupRemoteConfig();
        // The startup fetch has no activity, listener or timer, so its only effect is to store
        // fetched values in remoteConfigRepository.
        fetchRemoteConfig();
        initAdSdks();
        initAdjust();
    }

    public TeamFeatureState isAvailableTeamFeature() {
        // Returns the TeamFeatureState whose state string equals the Remote Config value; a value
        // that no state matches yields Limited.
        String featureTeamState = remoteConfigRepository.getFeatureTeamState();

        for (TeamFeatureState v : TeamFeatureState.values()) {
            if (v.getState().equals(featureTeamState)) {
                return v;
            }
        }

        return TeamFeatureState.Limited;
    }

    public void fetchRemoteConfig() {
        // With no activity, listener or timeout, a success only updates the repository.
        fetchRemoteConfig(null, null, null);
    }

    public void fetchRemoteConfig(@Nullable Activity activityToCheckNewVersion,
                                  @Nullable onRemoteConfigFetchedListener listener,
                                  @Nullable Long overrideSimpleTimerMillisec) {
        // A null override becomes -1, and any value of 0 or less disables the timer.
        final long simpleTimerMillisec;
        if (overrideSimpleTimerMillisec != null) {
            simpleTimerMillisec = overrideSimpleTimerMillisec;
        } else {
            simpleTimerMillisec = -1;
        }

        // A one-element array lets the timer task and the completion lambda flip the same flag;
        // whichever sets it first is the only path that notifies the listener.
        final boolean[] alreadyCalledCallback = {false};

        // Add simple timer to escape when timeouts occur
        if (simpleTimerMillisec > 0) {
            // Example: with 3000 ms and a fetch that takes 5 s, onFailure is called at 3 s on the
            // Timer's own thread; the later completion sees the flag, still stores successful
            // values, but calls nothing.
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (listener != null && !alreadyCalledCallback[0]) {
                        alreadyCalledCallback[0] = true;
                        listener.onFailure();
                    }
                }
            };
            final Timer timer = new Timer();
            timer.schedule(task, simpleTimerMillisec);
        }

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    // The timeout has already been reported, so successful values are still stored
                    // for later reads, but the listener is skipped.
                    if (alreadyCalledCallback[0]) {
                        // No need to execute callback as timeout is already notified
                        if (task.isSuccessful()) {
                            Timber.i("success to fetch from RemoteConfig!");
                            remoteConfigRepository.setNewValue(remoteConfig);
                        } else {
                            Timber.w("failed to fetch from RemoteConfig!");
                        }

                        return;
                    }

                    // Claims the callback, so a timer that fires after this point does nothing.
                    alreadyCalledCallback[0] = true;

                    if (task.isSuccessful()) {
                        Timber.i("success to fetch from RemoteConfig!");
                        remoteConfigRepository.setNewValue(remoteConfig);
                        // onSuccess is reached only when an activity was passed; with a listener
                        // but no activity, a successful fetch calls neither listener method.
                        if (activityToCheckNewVersion != null) {
                            // The result of the server condition check is handed to the listener
                            // as isLatestVersion.
                            boolean isLatestVersion = MainActivity.checkServerConditionNoProblem(activityToCheckNewVersion, remoteConfigRepository);
                            if (listener != null) {
                                listener.onSuccess(isLatestVersion);
                            }
                        }

                    } else {
                        Timber.w("failed to fetch from RemoteConfig!");
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
    }

    /**
     * Gets at most one of onSuccess or onFailure per fetch call, either from the timer or from
     * fetch completion.
     */
    public interface onRemoteConfigFetchedListener {
        void onSuccess(@Nullable Boolean isLatestVersion);

        void onFailure();
    }

    // Click event in Firebase Analytics
    public void sendFAClickEvent(@NonNull String itemName, @NonNull String itemCategory, @Nullable String method) {
        // beforeLogin defaults to false.
        sendFAClickEvent(itemName, itemCategory, method, false);
    }

    public void sendFAClickEvent(@NonNull String itemName, @NonNull String itemCategory, @Nullable String method, boolean beforeLogin) {
        // The content type defaults to button.
        sendFAClickEvent("button", itemName, itemCategory, method, beforeLogin);
    }
    public void sendFAClickEvent(@NonNull String contentType, @NonNull String itemName, @NonNull String itemCategory, @Nullable String method, boolean beforeLogin) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        if (method != null) params.putString(FirebaseAnalytics.Param.METHOD, method);
        // beforeLogin is recorded as DESTINATION before_login; a null method and a false
        // beforeLogin leave their keys out.
        if (beforeLogin) params.putString(FirebaseAnalytics.Param.DESTINATION, "before_login");
        firebaseEvent.sendEvent(params);
    }

    public void sendFACustomEvent(@NonNull String eventName, String itemName) {
        Bundle params = new Bundle();
        // itemName is put even when it is null, unlike the five-argument overload, which skips
        // null values.
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        firebaseEvent.sendCustomEvent(eventName, params);
    }

    public void sendFACustomEvent(@NonNull String eventName, @Nullable String itemName, @Nullable String content, @Nullable String method, @Nullable String itemCategory) {
        Bundle params = new Bundle();
        if (itemName != null) params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        if (content != null) params.putString(FirebaseAnalytics.Param.CONTENT, content);
        if (method != null) params.putString(FirebaseAnalytics.Param.METHOD, method);
        if (itemCategory != null) params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        // Every event is stamped with the current time from DateFormatUtils as END_DATE.
        params.putString(FirebaseAnalytics.Param.END_DATE, DateFormatUtils.getDateTime());
        firebaseEvent.sendCustomEvent(eventName, params);
    }
}
