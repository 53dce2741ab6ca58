/*
 * Copies Firebase Remote Config parameters into local preferences and serves them back as typed
 * properties. setNewValue reads each parameter from a FirebaseRemoteConfig and writes it under the
 * same key through PreferenceUtils. Each getter then reads that stored copy on every access, so a
 * value changes only after setNewValue runs. The clear methods remove single stored keys until the
 * next setNewValue. A missing string reads as an empty string, except the nullable top
 * notification. The two user-id lists are decoded from stored JSON on every read, and the button
 * title is fixed text that never comes from storage.
 */
package com.telletia.android.infra.repository

import android.content.Context
import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.remoteconfig.RemoteConfigUserIdsListJson
import com.telletia.android.pref.PreferenceUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * RemoteConfigの値の取得と更新のRepository
 */
class RemoteConfigRepositoryImpl(private val context: Context) : RemoteConfigRepository {

    // Rectangle広告の下に置くボタンのタイトル
    override val titleOfButtonPlacedBelowRectangle: String
        get() = "広告を非表示にする"

    // The navigation route that button opens, as Remote Config gives it.
    override val destinationRouteAndParamOfButtonPlacedBelowRectangle: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.DESTINATION_OF_BUTTON_PLACED_BELOW_RECTANGLE) ?: ""

    // VITALタブのRectangle広告を表示するためのControlツール
    override val adControlVitalTabRectangleShow: Boolean
        get() = PreferenceUtils.getBoolean(context, RemoteConfigKey.AD_CONTROL_VITAL_TAB_RECTANGLE_SHOW)

    // 運動タブのRectangle広告を表示するためのControlツール
    override val adControlExerciseTabRectangleShow: Boolean
        get() = PreferenceUtils.getBoolean(context, RemoteConfigKey.AD_CONTROL_EXERCISE_TAB_RECTANGLE_SHOW)

    // 食事タブ上のRectangle広告を表示するためのControlツール
    override val adControlMealTabRectangle: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.AD_CONTROL_MEAL_TAB_RECTANGLE) ?: ""

    // バーコード付きのメニューリクエスト用URL
    override val barcodeRequestUrl: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.BARCODE_REQUEST_URL) ?: ""

    // お問い合わせ画面のURL
    override val supportInquiryUrl: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.SUPPORT_INQUIRY_URL) ?: ""

    /**
     * This is decoded from the JSON text that setNewValue stored, every time it is read, and
     * nothing is cached. A new stored value therefore takes effect at the next read.
     */
    override val forcedDisplayNetworkAdsUserId: List<String>
        get() {
            // A missing key or an empty stored string returns an empty list before any parsing, so
            // the adapter never receives blank input.
            val userIdsJson = PreferenceUtils.getString(
                context,
                RemoteConfigKey.FORCED_DISPLAY_NETWORK_ADS_USER_ID
            )?.takeIf { it.isNotEmpty() } ?: return listOf()

            // The adapter comes from the shared ApiClient.jsonConverter and maps the stored text
            // onto RemoteConfigUserIdsListJson.
            val jsonAdapter = ApiClient.jsonConverter.adapter(RemoteConfigUserIdsListJson::class.java)
            // A null parse result gives an empty list; otherwise the parsed userIds are returned.
            // For example, a stored value that carries two ids yields a two-element list.
            return jsonAdapter.fromJson(userIdsJson)?.userIds ?: listOf()
        }

    // 食事サマリーをSNSに投稿する際のハッシュタグ
    override val mealTopNutrientSummaryShareHashTag: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.MEAL_SUMMARY_SNS_POST_HASHTAG) ?: ""

    /**
     * A missing stored value reads as an empty string, as with the other non-null string
     * properties here.
     */
    override val pfcShareHashTag: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.PFC_BALANCE_SNS_POST_HASHTAG) ?: ""

    /**
     * This returns the stored value until clearRequiredAppVersion removes the key. It then reads
     * as empty until setNewValue writes it again.
     */
    override val requiredAppVersion: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.REQUIRED_APP_VERSION) ?: ""

    /**
     * This is returned as a list by PreferenceUtils.getStringList. clearNeedsUpdateVersions
     * removes the key until the next setNewValue.
     */
    override val needsUpdateVersions: List<String>
        get() = PreferenceUtils.getStringList(context, RemoteConfigKey.NEEDS_UPDATE_APP_VERSION)

    /**
     * setNewValue stores this from Remote Config's boolean. What it returns before any write
     * depends on PreferenceUtils.getBoolean.
     */
    override val showChatGptOnMealTop: Boolean
        get() = PreferenceUtils.getBoolean(context, RemoteConfigKey.SHOW_CHAT_GPT_ON_MEAL_TOP)

    /**
     * setNewValue fills this from the Remote Config parameter with the same key; it reads as an
     * empty string when absent.
     */
    override val menuRequestUrl: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.MENU_REQUEST_URL) ?: ""

    /**
     * This passes null through instead of mapping it to an empty string, so callers can tell a
     * never-written key from an empty value.
     */
    override val topNotificationAndroid: String?
        get() = PreferenceUtils.getString(context, RemoteConfigKey.TOP_NOTIFICATION_ANDROID)

    /**
     * No clear method exists for this flag, so it changes only when setNewValue runs again.
     */
    override val canRequestReview: Boolean
        get() = PreferenceUtils.getBoolean(context, RemoteConfigKey.CAN_REQUEST_REVIEW)

    /**
     * After clearServerConditionMessage this reads as empty until setNewValue stores the Remote
     * Config value again.
     */
    override val serverConditionMessage: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.SERVER_CONDITION_MESSAGE) ?: ""

    /**
     * This is decoded the same way as forcedDisplayNetworkAdsUserId but from a different stored
     * key, and it is parsed again on every read.
     */
    override val sendOmronBloodPressureLogUserId: List<String>
        get() {
            // Null or empty stored text returns an empty list at once, without parsing.
            val userIdsJson = PreferenceUtils.getString(
                context,
                RemoteConfigKey.SEND_OMRON_BLOOD_PRESSURE_LOG
            )?.takeIf { it.isNotEmpty() } ?: return listOf()

            val jsonAdapter = ApiClient.jsonConverter.adapter(RemoteConfigUserIdsListJson::class.java)
            // A null parse result becomes an empty list; otherwise the parsed ids are returned.
            return jsonAdapter.fromJson(userIdsJson)?.userIds ?: listOf()
        }

    /**
     * setNewValue copies this flag with getBoolean and setBoolean.
     */
    override val showMission: Boolean
        get() = PreferenceUtils.getBoolean(context, RemoteConfigKey.FEATURE_SHOW_MISSION)

    /**
     * This flag is stored the same way as showMission, and only setNewValue changes it.
     */
    override val featureFlagShowInputStepsByHand: Boolean
        get() = PreferenceUtils.getBoolean(context, RemoteConfigKey.FEATURE_FLAG_SHOW_INPUT_STEPS_BY_HAND)

    /**
     * This reads as an empty string when absent. setNewValue writes this key before all the
     * others.
     */
    override val featureTeamState: String
        get() = PreferenceUtils.getString(context, RemoteConfigKey.TEAM_FEATURE_STATE) ?: ""

    /**
     * This removes only the stored copy and leaves Remote Config untouched, so the next
     * setNewValue restores the server value.
     */
    override fun clearNeedsUpdateVersions() {
        PreferenceUtils.removeKey(context, RemoteConfigKey.NEEDS_UPDATE_APP_VERSION)
    }

    /**
     * Only the stored copy is removed. requiredAppVersion then reads as an empty string.
     */
    override fun clearRequiredAppVersion() {
        PreferenceUtils.removeKey(context, RemoteConfigKey.REQUIRED_APP_VERSION)
    }

    /**
     * Only the stored copy is removed, and the next setNewValue writes it back.
     */
    override fun clearServerConditionMessage() {
        PreferenceUtils.removeKey(context, RemoteConfigKey.SERVER_CONDITION_MESSAGE)
    }

    /**
     * Copies every parameter the getters read, plus INQUIRY_URL, from remoteConfig into
     * preferences, one read-then-write pair per key. FirebaseRemoteConfig returns only activated
     * values, so new server values appear here only after they are fetched and activated. Each key
     * is written by its own PreferenceUtils call, so the set is not stored as one unit. A
     * parameter with no server value is stored as the library's default and overwrites the
     * previous copy.
     */
    override fun setNewValue(remoteConfig: FirebaseRemoteConfig) {
        // Remote Config and the preferences share the key strings, so one constant names both the
        // source and the destination.
        val teamState = remoteConfig.getString(RemoteConfigKey.TEAM_FEATURE_STATE)
        PreferenceUtils.setString(context, RemoteConfigKey.TEAM_FEATURE_STATE, teamState)

        val menuRequestWithoutCodeUrl = remoteConfig.getString(RemoteConfigKey.MENU_REQUEST_URL)
        PreferenceUtils.setString(context, RemoteConfigKey.MENU_REQUEST_URL, menuRequestWithoutCodeUrl)

        val inquiryUrl = remoteConfig.getString(RemoteConfigKey.INQUIRY_URL)
        PreferenceUtils.setString(context, RemoteConfigKey.INQUIRY_URL, inquiryUrl)

        val supportInquiryUrl = remoteConfig.getString(RemoteConfigKey.SUPPORT_INQUIRY_URL)
        PreferenceUtils.setString(context, RemoteConfigKey.SUPPORT_INQUIRY_URL, supportInquiryUrl)

        // Firebase getString never returns null, so after this call topNotificationAndroid returns
        // a string rather than null.
        val showNotification = remoteConfig.getString(RemoteConfigKey.TOP_NOTIFICATION_ANDROID)
        PreferenceUtils.setString(context, RemoteConfigKey.TOP_NOTIFICATION_ANDROID, showNotification)

        // Booleans go through getBoolean and setBoolean, so the Boolean getters read them back
        // without parsing.
        val showChatGptOnMealTop = remoteConfig.getBoolean(RemoteConfigKey.SHOW_CHAT_GPT_ON_MEAL_TOP)
        PreferenceUtils.setBoolean(context, RemoteConfigKey.SHOW_CHAT_GPT_ON_MEAL_TOP, showChatGptOnMealTop)

        val menuRequestWithCodeUrl = remoteConfig.getString(RemoteConfigKey.BARCODE_REQUEST_URL)
        PreferenceUtils.setString(context, RemoteConfigKey.BARCODE_REQUEST_URL, menuRequestWithCodeUrl)

        // The JSON text is stored as it is and decoded only when forcedDisplayNetworkAdsUserId is
        // read.
        val forcedDisplayNetworkAdsUserIds = remoteConfig.getString(RemoteConfigKey.FORCED_DISPLAY_NETWORK_ADS_USER_ID)
        PreferenceUtils.setString(context, RemoteConfigKey.FORCED_DISPLAY_NETWORK_ADS_USER_ID, forcedDisplayNetworkAdsUserIds)

        val mealSummarySnsPostHashtag = remoteConfig.getString(RemoteConfigKey.MEAL_SUMMARY_SNS_POST_HASHTAG)
        PreferenceUtils.setString(context, RemoteConfigKey.MEAL_SUMMARY_SNS_POST_HASHTAG, mealSummarySnsPostHashtag)

        val sendOmronBloodPressureLogUserId = remoteConfig.getString(RemoteConfigKey.SEND_OMRON_BLOOD_PRESSURE_LOG)
        PreferenceUtils.setString(context, RemoteConfigKey.SEND_OMRON_BLOOD_PRESSURE_LOG, sendOmronBloodPressureLogUserId)

        val canRequestReview = remoteConfig.getBoolean(RemoteConfigKey.CAN_REQUEST_REVIEW)
        PreferenceUtils.setBoolean(context, RemoteConfigKey.CAN_REQUEST_REVIEW, canRequestReview)

        // This rewrites the value even if clearServerConditionMessage removed it earlier.
        val serverConditionMessage = remoteConfig.getString(RemoteConfigKey.SERVER_CONDITION_MESSAGE)
        PreferenceUtils.setString(context, RemoteConfigKey.SERVER_CONDITION_MESSAGE, serverConditionMessage)

        // Writing these two keys undoes any earlier clearRequiredAppVersion or
        // clearNeedsUpdateVersions.
        val requiredAppVersion = remoteConfig.getString(RemoteConfigKey.REQUIRED_APP_VERSION)
        PreferenceUtils.setString(context, RemoteConfigKey.REQUIRED_APP_VERSION, requiredAppVersion)

        val needsUpdateApp = remoteConfig.getString(RemoteConfigKey.NEEDS_UPDATE_APP_VERSION)
        PreferenceUtils.setString(context, RemoteConfigKey.NEEDS_UPDATE_APP_VERSION, needsUpdateApp)

        val showMission = remoteConfig.getBoolean(RemoteConfigKey.FEATURE_SHOW_MISSION)
        PreferenceUtils.setBoolean(context, RemoteConfigKey.FEATURE_SHOW_MISSION, showMission)

        val pfcBalanceSnsPostHashtag = remoteConfig.getString(RemoteConfigKey.PFC_BALANCE_SNS_POST_HASHTAG)
        PreferenceUtils.setString(context, RemoteConfigKey.PFC_BALANCE_SNS_POST_HASHTAG, pfcBalanceSnsPostHashtag)

        val featureFlagShowInputStepsByHand = remoteConfig.getBoolean(RemoteConfigKey.FEATURE_FLAG_SHOW_INPUT_STEPS_BY_HAND)
        PreferenceUtils.setBoolean(context, RemoteConfigKey.FEATURE_FLAG_SHOW_INPUT_STEPS_BY_HAND, featureFlagShowInputStepsByHand)

        val adControlVitalTabRectangleShow = remoteConfig.getBoolean(RemoteConfigKey.AD_CONTROL_VITAL_TAB_RECTANGLE_SHOW)
        PreferenceUtils.setBoolean(context, RemoteConfigKey.AD_CONTROL_VITAL_TAB_RECTANGLE_SHOW, adControlVitalTabRectangleShow)

        val adControlExerciseTabRectangleShow = remoteConfig.getBoolean(RemoteConfigKey.AD_CONTROL_EXERCISE_TAB_RECTANGLE_SHOW)
        PreferenceUtils.setBoolean(context, RemoteConfigKey.AD_CONTROL_EXERCISE_TAB_RECTANGLE_SHOW, adControlExerciseTabRectangleShow)

        // Unlike the vital and exercise tab controls, the meal tab control is copied as a string,
        // not a boolean.
        val adControlMealTabRectangle = remoteConfig.getString(RemoteConfigKey.AD_CONTROL_MEAL_TAB_RECTANGLE)
        PreferenceUtils.setString(context, RemoteConfigKey.AD_CONTROL_MEAL_TAB_RECTANGLE, adControlMealTabRectangle)

        val destinationOfButtonPlacedBelowRectangle = remoteConfig.getString(RemoteConfigKey.DESTINATION_OF_BUTTON_PLACED_BELOW_RECTANGLE)
        PreferenceUtils.setString(context, RemoteConfigKey.DESTINATION_OF_BUTTON_PLACED_BELOW_RECTANGLE, destinationOfButtonPlacedBelowRectangle)
    }

    /**
     * Each constant is both the Remote Config parameter name and the preference key. Renaming one
     * changes which server parameter is read and leaves the value stored under the old key behind.
     */
    private object RemoteConfigKey {
        const val SERVER_CONDITION_MESSAGE = "server_condition_message"
        const val MENU_REQUEST_URL = "menu_request_script_url"
        const val INQUIRY_URL = "inquiry_script_url"
        const val SUPPORT_INQUIRY_URL = "support_inquiry_url"
        const val BARCODE_REQUEST_URL = "menu_request_with_code_url"
        const val TOP_NOTIFICATION_ANDROID = "top_notification_android"
        const val TEAM_FEATURE_STATE = "team_feature_state"
        const val FEATURE_SHOW_MISSION = "feature_show_mission"
        const val MEAL_SUMMARY_SNS_POST_HASHTAG = "meal_summary_sns_post_hashtag"
        const val PFC_BALANCE_SNS_POST_HASHTAG = "pfc_balance_sns_post_hashtag"
        const val FEATURE_FLAG_SHOW_INPUT_STEPS_BY_HAND = "feature_flag_show_input_steps_by_hand"
        const val FORCED_DISPLAY_NETWORK_ADS_USER_ID = "forced_display_network_ads_user_id"
        const val SEND_OMRON_BLOOD_PRESSURE_LOG = "send_omron_blood_pressure_log"
        const val AD_CONTROL_VITAL_TAB_RECTANGLE_SHOW = "ad_control_vital_tab_rectangle_show"
        const val AD_CONTROL_EXERCISE_TAB_RECTANGLE_SHOW = "ad_control_exercise_tab_rectangle_show"
        const val AD_CONTROL_MEAL_TAB_RECTANGLE = "ad_control_meal_tab_rectangle"
        const val DESTINATION_OF_BUTTON_PLACED_BELOW_RECTANGLE = "destination_route_and_param_of_button_placed_below_rectangle"

        const val REQUIRED_APP_VERSION = "required_app_version"
        const val NEEDS_UPDATE_APP_VERSION = "needs_update_versions"
        const val CAN_REQUEST_REVIEW = "can_request_review"
        const val SHOW_CHAT_GPT_ON_MEAL_TOP = "show_chat_gpt_on_meal_top"
    }
}
