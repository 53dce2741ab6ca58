/*
 * Sends app analytics to Firebase Analytics: most methods build a Bundle of standard Firebase
 * params, through FirebaseEvent.Builder or directly, and log it under a fixed or given event name.
 * sendEvent is the shared path for select_content events, used by the button-tap and web-view
 * helpers. User properties are set either from a key/value map or as encoded strings, such as the
 * comma-joined paid-service codes and the four settings flags. The only state used is the injected
 * FirebaseAnalytics instance and the previous screen name held by MainApplication.
 */
package com.telletia.android.log

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.telletia.android.MainApplication
import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.response.PurchaseData
import com.telletia.android.infra.api.response.PurchaseStatus
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.CaloUtils
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.IOException

class FirebaseEventImpl(
    private val fireBaseAnalytics: FirebaseAnalytics,
) : FirebaseEvent {

    /**
     * Empty string when MainApplication holds no previous screen, so it can go straight into a
     * Bundle.
     */
    override val previousScreenName: String
        get() = MainApplication.getPreviousScreenName() ?: ""

    /**
     * Ad load failures reuse the ad-tracking param slots: the URL goes in ITEM_VARIANT and the
     * status code in CONTENT_TYPE.
     */
    override fun sendAdvertisementLoadError(url: String, statusCode: String) {
        fireBaseAnalytics.logEvent(
            "c_ad_error",
            FirebaseEvent.Builder()
                .put(FirebaseAnalytics.Param.ITEM_ID, "impression")
                .put(FirebaseAnalytics.Param.ITEM_VARIANT, url)
                .put(FirebaseAnalytics.Param.CONTENT_TYPE, statusCode)
                .put(FirebaseAnalytics.Param.ITEM_CATEGORY, "advertisement_banner")
                .build()
        )
    }

    override fun sendAdvertisementTrack(
        eventName: String,
        itemId: String,
        pattern: String,
        screen: String,
        subInfo: String,
    ) {
        fireBaseAnalytics.logEvent(
            eventName,
            FirebaseEvent.Builder()
                .put(FirebaseAnalytics.Param.ITEM_ID, itemId)
                .put(FirebaseAnalytics.Param.ITEM_VARIANT, pattern)
                .put(FirebaseAnalytics.Param.CONTENT_TYPE, screen)
                .put(FirebaseAnalytics.Param.ITEM_CATEGORY, subInfo)
                .build()
        )
    }

    override fun sendCustomEvent(eventName: String, params: Bundle) {
        fireBaseAnalytics.logEvent(eventName, params)
    }

    /**
     * All select_content events, including button taps and web-view events, go through here.
     */
    override fun sendEvent(params: Bundle) {
        fireBaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
    }

    override fun sendEventButtonTap(itemName: String, methodName: String) {
        sendEvent(
            FirebaseEvent.Builder()
                .put(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                .put(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                .put(FirebaseAnalytics.Param.ITEM_CATEGORY, "tap")
                .put(FirebaseAnalytics.Param.METHOD, methodName)
                .build()
        )
    }

    /**
     * An explicit purchaseList wins; purchaseInfo is parsed as PurchaseData JSON only when the
     * list is null. With neither, nothing is sent.
     */
    override fun sendPremiumStatus(purchaseList: List<PurchaseStatus>?, purchaseInfo: String?) {
        var list = purchaseList
        if (list == null && purchaseInfo != null) {
            /* purchaseList指定なしの場合purchaseInfoを引数にとってpurchaseStatusを作る */
            val purchaseData: PurchaseData? = try {
                ApiClient.jsonConverter.adapter(PurchaseData::class.java)
                    .fromJson(purchaseInfo)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            list = purchaseData!!.purchaseStatus
        }
        if (list == null) {
            return
        }
        /* 課金しているプレミアム機能をユーザの属性情報としてFirebaseに記録しておく */
        val paidServices: MutableList<Int> = mutableListOf()
        for (service: PurchaseStatus in list) {
            // Order matters because matching is by substring: premium_pack_year must be tested
            // before premium_pack, so a name containing premium_pack_year maps to 80, not 70.
            // Names matching none get -1 and are never recorded.
            val premiumServiceNumber: Int =
                when {
                    service.functionName.contains("manual_image_analytics") -> {
                        10
                    }

                    service.functionName.contains("food_menu_suggestion") -> {
                        20
                    }

                    service.functionName.contains("blood_pressure") -> {
                        30
                    }

                    service.functionName.contains("memo") -> {
                        50
                    }

                    service.functionName.contains("premium_pack_year") -> {
                        80
                    }

                    service.functionName.contains("premium_pack") -> {
                        70
                    }

                    service.functionName.contains("premium_plan") -> {
                        90
                    }

                    else -> {
                        -1
                    }
                }
            val isPaid: Int? = CaloUtils.convertToInteger(service.paidMember)
            // Only services whose paidMember converts to exactly 1 are counted; a null conversion
            // counts as unpaid.
            if (isPaid == 1 && premiumServiceNumber > 0) {
                paidServices.add(premiumServiceNumber)
            }
        }
        // For example paid codes 10 and 30 give the property value "10,30"; no paid services gives
        // an empty joined string.
        val paidServicesJoinedByComma = TextUtils.join(",", paidServices)
        val keyValue: MutableMap<String, String> = HashMap()
        keyValue["origin_premium_service"] = paidServicesJoinedByComma
        setUserProperty(keyValue)
    }

    /**
     * Adds the previous screen as location to the caller's Bundle itself before logging it.
     */
    override fun sendScreenEvent(params: Bundle) {
        params.putString("location", previousScreenName)
        fireBaseAnalytics.logEvent("original_screen_view", params)
    }

    /**
     * Each known query parameter present in the URL is copied into a web_view select_content event
     * and absent ones are left out; for example ?item_name=banner&method=open logs CONTENT_TYPE
     * web_view, ITEM_NAME banner and METHOD open.
     */
    override fun sendWebViewEvent(url: String) {
        val uri = Uri.parse(url)
        val itemName = uri.getQueryParameter("item_name")
        val itemCategory = uri.getQueryParameter("item_category")
        val method = uri.getQueryParameter("method")
        val value = uri.getQueryParameter("value")
        val campaign = uri.getQueryParameter("campaign")
        val character = uri.getQueryParameter("character")
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "web_view")
        if (itemName != null) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        }
        if (itemCategory != null) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        }
        if (method != null) {
            bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        }
        if (value != null) {
            // VALUE is stored as a float, not a string, after conversion by
            // CaloUtils.convertToFloat.
            val number = CaloUtils.convertToFloat(value)
            bundle.putFloat(FirebaseAnalytics.Param.VALUE, number.toFloat())
        }
        if (campaign != null) {
            bundle.putString("campaign", campaign)
        }
        if (character != null) {
            bundle.putString("character", character)
        }
        sendEvent(bundle)
    }

    /**
     * Each entry becomes a separate user property; null values are passed to Firebase as they are.
     */
    override fun setUserProperty(keyValue: Map<String, String?>) {
        for (entry: Map.Entry<String, String?> in keyValue.entries) {
            fireBaseAnalytics.setUserProperty(entry.key, entry.value)
        }
    }

    /**
     * Encodes the four flags as a two-digit code each, tens digit for the setting's position 1 to
     * 4 and units digit 1 for on and 0 for off; for example on, off, off, on gives "11,20,30,41".
     */
    override fun setUserPropertyVariousSettings(
        savePhotoInStorage: Boolean,
        assistancePointInput: Boolean,
        considerExerciseCalories: Boolean,
        showLeftGram: Boolean,
    ) {
        /*
        11,21,31,41
        10,20,30,40
         */
        val stb = StringBuilder()
        if (savePhotoInStorage) {
            stb.append("11")
        } else {
            stb.append("10")
        }
        if (assistancePointInput) {
            stb.append(",21")
        } else {
            stb.append(",20")
        }
        if (considerExerciseCalories) {
            stb.append(",31")
        } else {
            stb.append(",30")
        }
        if (showLeftGram) {
            stb.append(",41")
        } else {
            stb.append(",40")
        }
        fireBaseAnalytics.setUserProperty("various_settings", stb.toString())
    }

    /**
     * Same as the two-argument overload but without METHOD in the event.
     */
    override fun sendEventButtonTap(itemName: String) {
        sendEvent(
            FirebaseEvent.Builder()
                .put(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
                .put(FirebaseAnalytics.Param.ITEM_CATEGORY, "tap")
                .put(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                .build()
        )
    }
}
