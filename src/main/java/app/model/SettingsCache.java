/*
 * Persists settings in a private SharedPreferences file opened from the Sdk context, with typed
 * getters that fall back to defaults and setters that write through apply(). getInstance lazily
 * creates one shared instance, and the first call needs Sdk.getInstance().getContext() to be
 * available. Two values, the viewability-active flag and the user ID override, live only in memory
 * on the instance and are never persisted. Blocked categories are stored as a raw JSON array
 * string and parsed again on every read by getBlockedCategories and isCategoryBlocked. Some
 * setters ignore empty or non-positive input so the stored value or the default stays.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.StringUtils;

import app.core.Sdk;

import app.logging.Log;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsCache {

    /**
     * Assigned only inside synchronized getInstance, though the public constructor can still make
     * separate instances; those share the same preferences file but not the in-memory fields.
     */
    public static SettingsCache instance;
    /**
     * Every persisted getter and setter goes through this; apply() updates the in-memory map at
     * once, so a later get sees the value before the disk write finishes.
     */
    public final SharedPreferences preferences;

    /**
     * Each key must stay identical between its getter and setter; the accessors for these keys use
     * the fields, while the rest repeat literal keys inline.
     */
    public final String thirdPartyUserIdKey = "third_party_user_id";
    public final String maxCachedVideosKey = "max_cached_videos";
    public final String httpTimeoutKey = "http_timeout";
    public final String lastGestureFetchedKey = "last_gesture_fetched";
    public final String gestureFetchIntervalKey = "gesture_fetch_interval";
    public final String appUuidKey = "app_uuid";

    /**
     * Memory only, never written to preferences, so it is false again in each new process or new
     * instance.
     */
    public boolean viewabilityActive = false;
    /**
     * Set by setUserId; getUserId hides it while GDPR restriction is on.
     */
    public String userIdOverride = "";

    public SettingsCache() {
        // The fixed file name ties every instance to one shared store.
        preferences = Sdk.getInstance().getContext().getSharedPreferences("pokkt", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls construct only one instance.
     */
    public static synchronized SettingsCache getInstance() {
        if (instance == null) {
            instance = new SettingsCache();
        }
        return instance;
    }

    public String getSkipConfirmNoLabel() {
        return preferences.getString("skip_confirm_no_label", "");
    }

    public String getSkipConfirmTimerMessage() {
        return preferences.getString("skip_confirm_timer_message", "");
    }

    public String getSkipConfirmYesLabel() {
        return preferences.getString("skip_confirm_yes_label", "");
    }

    public String getThirdPartyUserId() {
        return preferences.getString(thirdPartyUserIdKey, "");
    }

    public int getViewabilityPauseDuration() {
        // Key spelling must match the one in setViewabilityPauseDuration exactly; 120 is returned
        // until a value is stored.
        return preferences.getInt("viewablity_pause_duration", 120);
    }

    public String getViewabilityText() {
        return preferences.getString("viewability_text", "Video Paused");
    }

    public String getVpaidHtmlWrapperPath() {
        return preferences.getString("vpaid_html_wrapper_path", "");
    }

    public int getVideoCacheTtl() {
        return preferences.getInt("video_cache_ttl", 3);
    }

    public boolean isAppInstallTrackerFired() {
        // False until setAppInstallTrackerFired(true) persists it; the stored flag survives
        // process restarts.
        return preferences.getBoolean("app_install_tracker_fired", false);
    }

    public boolean isViewabilityActive() {
        return viewabilityActive;
    }

    public boolean isTrackViewability() {
        return preferences.getBoolean("track_viewability", false);
    }

    public String getUserId() {
        // GDPR restriction wins: returns an empty string even when an override is set, without
        // clearing it, so lifting the restriction exposes the override again.
        if (Sdk.getInstance().getConfig().isGDPRRestricted()) {
            return "";
        }
        return userIdOverride;
    }

    public int getShowMute() {
        return preferences.getInt("show_mute", 0);
    }

    public String getOrCreateAppUuid() {
        String uuid = preferences.getString(appUuidKey, "");
        // Generates and stores a random UUID only when the stored one is empty per
        // StringUtils.isNotEmpty; because apply() updates memory at once, later calls return that
        // same value.
        if (!StringUtils.isNotEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            setAppUuid(uuid);
        }
        return uuid;
    }

    public int getBackDisableFlag() {
        return preferences.getInt("back_disable_flag", 0);
    }

    public String getBlockedCategories() {
        // Collects each object's code followed by a comma: [{"code":"A"},{"code":"B"}] gives
        // "A,B". An object without code adds an empty entry, and non-object elements are skipped.
        StringBuilder sb = new StringBuilder();
        try {
            String data = preferences.getString("blocked_category", "");
            if (StringUtils.isNotEmpty(data)) {
                JSONArray array = new JSONArray(data);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        if (obj != null) {
                            sb.append(obj.optString("code")).append(",");
                        }
                    }
                }
            }
            // Drops the comma after the last code; skipped when nothing was appended.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

        } catch (Throwable t) {
            Log.error(t);
        }
        return sb.toString();
    }

    public String getBranding() {
        return preferences.getString("branding", "");
    }

    public int getCollectFeedback() {
        return preferences.getInt("collect_feedback", 0);
    }

    public String getFeedbackHtmlPath() {
        return preferences.getString("feedback_html_path", "");
    }

    public String getGestureDataZipUrl() {
        return preferences.getString("gesture_data_zip_url", "");
    }

    public int getGestureFetchInterval() {
        // 86400 is returned until setGestureFetchInterval stores a positive value.
        return preferences.getInt(gestureFetchIntervalKey, 86400);
    }

    public int getHttpTimeout() {
        // Milliseconds, since setHttpTimeout multiplies by 1000; the 15000 default equals a
        // 15-second setting.
        return preferences.getInt(httpTimeoutKey, 15000);
    }

    public String getIncentMessage() {
        return preferences.getString("incent_message", "");
    }

    public String getFrame9SliceParams() {
        return preferences.getString("frame_9_slice_params", "");
    }

    public String getBackgroundColor() {
        // Default is fully transparent in Android's #AARRGGBB color form.
        return preferences.getString("background_color", "#00000000");
    }

    public String getCloseButtonUrl() {
        return preferences.getString("close_button_url", "");
    }

    public String getBorderImageUrl() {
        return preferences.getString("border_image_url", "");
    }

    public String getPadding() {
        return preferences.getString("padding", "");
    }

    public long getLastGestureFetched() {
        return preferences.getLong(lastGestureFetchedKey, 0);
    }

    public String getLearnmoreMessage() {
        return preferences.getString("learnmore_message", "");
    }

    public String getMraidAndroidPath() {
        return preferences.getString("mraid_android_path", "");
    }

    public String getMaxCachedVideos() {
        // Stored and returned as a string, so callers must parse it; "3" is returned until a
        // non-empty value is set.
        return preferences.getString(maxCachedVideosKey, "3");
    }

    public String getOmJsServicePath() {
        return preferences.getString("om_js_service_path", "");
    }

    public String getHtmlWrapperPath() {
        return preferences.getString("html_wrapper_path", "");
    }

    public int getSkipConfirmShowDialog() {
        return preferences.getInt("skip_confirm_show_dialog", 0);
    }

    public String getSkipConfirmMessage() {
        return preferences.getString("skip_confirm_message", "");
    }

    public void setShowMute(int showMute) {
        preferences.edit().putInt("show_mute", showMute).apply();
    }

    public void setBackDisableFlag(int value) {
        preferences.edit().putInt("back_disable_flag", value).apply();
    }

    public void setCollectFeedback(int collectFeedback) {
        preferences.edit().putInt("collect_feedback", collectFeedback).apply();
    }

    public void setGestureFetchInterval(int interval) {
        // Zero or negative intervals are ignored, leaving the previous value or the 86400 default.
        if (interval > 0) {
            preferences.edit().putInt(gestureFetchIntervalKey, interval).apply();
        }
    }

    // Given in seconds, stored in milliseconds
    public void setHttpTimeout(int timeout) {
        // Example: 20 stores 20000; inputs above 2147483 overflow int and store a wrapped value.
        preferences.edit().putInt(httpTimeoutKey, timeout * 1000).apply();
    }

    public void setSkipConfirmShowDialog(int value) {
        preferences.edit().putInt("skip_confirm_show_dialog", value).apply();
    }

    public void setViewabilityPauseDuration(int duration) {
        preferences.edit().putInt("viewablity_pause_duration", duration).apply();
    }

    public void setVideoCacheTtl(int ttl) {
        preferences.edit().putInt("video_cache_ttl", ttl).apply();
    }

    public void setBackgroundColor(String backgroundColor) {
        // Empty input is ignored, so the stored color or the transparent default stays.
        if (StringUtils.isNotEmpty(backgroundColor)) {
            preferences.edit().putString("background_color", backgroundColor).apply();
        }
    }

    public void setCloseButtonUrl(String closeButtonUrl) {
        preferences.edit().putString("close_button_url", closeButtonUrl).apply();
    }

    public void setBorderImageUrl(String borderImageUrl) {
        preferences.edit().putString("border_image_url", borderImageUrl).apply();
    }

    public void setPadding(String padding) {
        preferences.edit().putString("padding", padding).apply();
    }

    public void setLearnmoreMessage(String message) {
        preferences.edit().putString("learnmore_message", message).apply();
    }

    public void setMraidAndroidPath(String mraidAndroidPath) {
        preferences.edit().putString("mraid_android_path", mraidAndroidPath).apply();
    }

    public void setMaxCachedVideos(String maxCachedVideos) {
        // Empty input is ignored, so the stored count or the "3" default stays.
        if (StringUtils.isNotEmpty(maxCachedVideos)) {
            preferences.edit().putString(maxCachedVideosKey, maxCachedVideos).apply();
        }
    }

    public void setOmJsServicePath(String omJsServicePath) {
        preferences.edit().putString("om_js_service_path", omJsServicePath).apply();
    }

    public void setHtmlWrapperPath(String htmlWrapperPath) {
        preferences.edit().putString("html_wrapper_path", htmlWrapperPath).apply();
    }

    public void setSkipConfirmMessage(String message) {
        preferences.edit().putString("skip_confirm_message", message).apply();
    }

    public void setSkipConfirmNoLabel(String label) {
        preferences.edit().putString("skip_confirm_no_label", label).apply();
    }

    public void setSkipConfirmTimerMessage(String message) {
        preferences.edit().putString("skip_confirm_timer_message", message).apply();
    }

    public void setSkipConfirmYesLabel(String label) {
        preferences.edit().putString("skip_confirm_yes_label", label).apply();
    }

    public void setThirdPartyUserId(String thirdPartyUserId) {
        preferences.edit().putString(thirdPartyUserIdKey, thirdPartyUserId).apply();
    }

    public void setViewabilityText(String message) {
        preferences.edit().putString("viewability_text", message).apply();
    }

    public void setVpaidHtmlWrapperPath(String path) {
        preferences.edit().putString("vpaid_html_wrapper_path", path).apply();
    }

    public void setVpaidBackgroundImage(String vpaidBackgroundImage) {
        preferences.edit().putString("vpaid_background_image", vpaidBackgroundImage).apply();
    }

    public void setLastGestureFetched(long timeInMillis) {
        preferences.edit().putLong(lastGestureFetchedKey, timeInMillis).apply();
    }

    /**
     * Final, so a subclass cannot change how getOrCreateAppUuid persists its generated value.
     */
    public final void setAppUuid(String appUuid) {
        preferences.edit().putString(appUuidKey, appUuid).apply();
    }

    public void setBlockedCategories(String categoryArray) {
        // Stores the string without validating it; malformed JSON only surfaces later, when a read
        // logs it and returns an empty or false result.
        preferences.edit().putString("blocked_category", categoryArray).apply();
    }

    public void setBranding(String branding) {
        preferences.edit().putString("branding", branding).apply();
    }

    public void setFeedbackHtmlPath(String feedbackHtmlPath) {
        preferences.edit().putString("feedback_html_path", feedbackHtmlPath).apply();
    }

    public void setGestureDataZipUrl(String gestureDataZipUrl) {
        preferences.edit().putString("gesture_data_zip_url", gestureDataZipUrl).apply();
    }

    public void setIncentMessage(String incentMessage) {
        preferences.edit().putString("incent_message", incentMessage).apply();
    }

    public void setFrame9SliceParams(String frame9SliceParams) {
        preferences.edit().putString("frame_9_slice_params", frame9SliceParams).apply();
    }

    public void setUserId(String id) {
        // Null is ignored, but an empty string clears the override.
        if (id != null) {
            userIdOverride = id;
        }
    }

    public void setViewabilityActive(boolean viewabilityActive) {
        this.viewabilityActive = viewabilityActive;
    }

    public void setTrackViewability(boolean trackViewability) {
        preferences.edit().putBoolean("track_viewability", trackViewability).apply();
    }

    public void setAppInstallTrackerFired(boolean value) {
        preferences.edit().putBoolean("app_install_tracker_fired", value).apply();
    }

    /**
     * Returns true when any stored object's code or label, lowercased, is in the list. List
     * entries are compared as given, so they must already be lowercase: stored
     * {"code":"IAB1","label":"Arts"} matches ["arts"] but not ["Arts"]. A missing code or label
     * becomes "" and matches only if the list contains "".
     */
    public boolean isCategoryBlocked(List<String> category) {
        try {
            String data = preferences.getString("blocked_category", "");
            if (StringUtils.isNotEmpty(data)) {
                JSONArray array = new JSONArray(data);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        if (obj != null) {
                            String code = obj.optString("code");
                            String label = obj.optString("label");
                            if (category.contains(code.toLowerCase())) {
                                return true;
                            }
                            if (category.contains(label.toLowerCase())) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Log.error(t);
        }
        return false;
    }
}
