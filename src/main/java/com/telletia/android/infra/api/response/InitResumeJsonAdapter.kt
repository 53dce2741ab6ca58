/*
 * Reads and writes the InitResume JSON object. Its 13 snake_case keys are matched to fields by
 * index through a JsonReader.Options table, and each value is handed to a Moshi adapter obtained
 * once at construction. Four keys (result, appinfo, user_setting, message_diet) must be present
 * and non-null, while the other nine accept absence or null alike. fromJson fills locals while it
 * scans and builds InitResume after endObject. toJson writes every key in the same order as the
 * options table.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.domain.model.PrBanner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * `InitResume` の Moshi adapter。
 *
 * 13 フィールドのうち `result` / `appinfo` / `user_setting` / `message_diet` は必須で、
 * 欠損/null の場合は例外を投げる。残りのフィールドは nullable。
 */
public class InitResumeJsonAdapter public constructor(moshi: Moshi) : JsonAdapter<InitResume>() {
    /**
     * Every local starts as null. For an optional field, an absent key and an explicit JSON null
     * therefore both end as null and cannot be told apart afterwards. A repeated key keeps its
     * last value.
     */
    public override fun fromJson(reader: JsonReader): InitResume {
        var result: String? = null
        var errorMessage: String? = null
        var appInfo: AppInfo? = null
        var userSetting: UserSetting? = null
        var messageDiet: DietMessage? = null
        var invalidToken: String? = null
        var topBanner: TopBanner? = null
        var prBanners: List<PrBanner>? = null
        var isToBUser: Int? = null
        var hasNoAdsSubscription: Int? = null
        var appMenuInfo: AppMenuInfo? = null
        var openNotice: OpenNotice? = null
        var purchaseData: PurchaseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched position in options, or -1 for no match. Each branch
            // number must therefore equal that key's index in the list.
            when (reader.selectName(options)) {
                // Required fields fail fast: a JSON null throws here, naming both the Kotlin name
                // and the JSON name, before the rest of the object is read.
                0 -> result = nonNullString.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                1 -> errorMessage = nullableString.fromJson(reader)
                2 -> appInfo = nonNullAppInfo.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appInfo",
                    "appinfo",
                    reader,
                )
                3 -> userSetting = nonNullUserSetting.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userSetting",
                    "user_setting",
                    reader,
                )
                4 -> messageDiet = nonNullMessageDiet.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageDiet",
                    "message_diet",
                    reader,
                )
                5 -> invalidToken = nullableString.fromJson(reader)
                6 -> topBanner = nullableTopBanner.fromJson(reader)
                // Each element is decoded with Moshi's adapter for PrBanner. A JSON null list
                // stays null; it does not become an empty list.
                7 -> prBanners = nullableListOfPrBanner.fromJson(reader)
                // isToBUser and hasNoAdsSubscription share the same boxed Int adapter, so both
                // fields accept null.
                8 -> isToBUser = nullableInt.fromJson(reader)
                9 -> hasNoAdsSubscription = nullableInt.fromJson(reader)
                10 -> appMenuInfo = nullableAppMenuInfo.fromJson(reader)
                11 -> openNotice = nullableOpenNotice.fromJson(reader)
                // The JSON key user_get_purchase_status feeds purchaseData. The names differ, so
                // search by the JSON key when tracing this field.
                12 -> purchaseData = nullablePurchaseData.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name. For example,
                    // an unknown "ad":{"a":1} is consumed whole, nested object included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked only at this point, after endObject. For example, a
        // body that lacks appinfo is read to its end and then throws missingProperty naming
        // appinfo.
        return InitResume(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            errorMessage = errorMessage,
            appInfo = appInfo ?: throw Util.missingProperty("appInfo", "appinfo", reader),
            userSetting = userSetting ?: throw Util.missingProperty("userSetting", "user_setting", reader),
            messageDiet = messageDiet ?: throw Util.missingProperty("messageDiet", "message_diet", reader),
            invalidToken = invalidToken,
            topBanner = topBanner,
            prBanners = prBanners,
            isToBUser = isToBUser,
            hasNoAdsSubscription = hasNoAdsSubscription,
            appMenuInfo = appMenuInfo,
            openNotice = openNotice,
            purchaseData = purchaseData,
        )
    }

    /**
     * The trailing index comments record the branch numbers used in fromJson. A new key must be
     * appended here and given a matching branch; otherwise it falls into the skip path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", // 0
        "error_message", // 1
        "appinfo", // 2
        "user_setting", // 3
        "message_diet", // 4
        "invalid_token", // 5
        "top_banner", // 6
        "pr_banners", // 7
        "is_tob_user", // 8
        "has_no_ads_subscription", // 9
        "appmenu_info", // 10
        "open_notice", // 11
        "user_get_purchase_status", // 12
    )

    private val nonNullString: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")
    private val nullableString: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")
    private val nonNullAppInfo: JsonAdapter<AppInfo> = moshi.adapter(
        AppInfo::class.java,
        emptySet(),
        "appInfo",
    )
    private val nonNullUserSetting: JsonAdapter<UserSetting> = moshi.adapter(
        UserSetting::class.java,
        emptySet(),
        "userSetting",
    )
    private val nonNullMessageDiet: JsonAdapter<DietMessage> = moshi.adapter(
        DietMessage::class.java,
        emptySet(),
        "messageDiet",
    )
    private val nullableTopBanner: JsonAdapter<TopBanner?> = moshi.adapter(
        TopBanner::class.java,
        emptySet(),
        "topBanner",
    )
    private val nullableListOfPrBanner: JsonAdapter<List<PrBanner>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PrBanner::class.java),
        emptySet(),
        "prBanners",
    )
    /**
     * javaObjectType requests the boxed Integer adapter, which returns null for a JSON null
     * instead of failing as a primitive int would.
     */
    private val nullableInt: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isToBUser")
    private val nullableAppMenuInfo: JsonAdapter<AppMenuInfo?> = moshi.adapter(
        AppMenuInfo::class.java,
        emptySet(),
        "appMenuInfo",
    )
    private val nullableOpenNotice: JsonAdapter<OpenNotice?> = moshi.adapter(
        OpenNotice::class.java,
        emptySet(),
        "openNotice",
    )
    private val nullablePurchaseData: JsonAdapter<PurchaseData?> = moshi.adapter(
        PurchaseData::class.java,
        emptySet(),
        "purchaseData",
    )

    public override fun toJson(writer: JsonWriter, value: InitResume?) {
        // A null InitResume is rejected instead of being written as JSON null. Wrapping the
        // adapter with nullSafe() lets the wrapper handle null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 13 names are written even when optional values are null. Whether those name-null
        // pairs appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("result")
        nonNullString.toJson(writer, value.result)
        writer.name("error_message")
        nullableString.toJson(writer, value.errorMessage)
        writer.name("appinfo")
        nonNullAppInfo.toJson(writer, value.appInfo)
        writer.name("user_setting")
        nonNullUserSetting.toJson(writer, value.userSetting)
        writer.name("message_diet")
        nonNullMessageDiet.toJson(writer, value.messageDiet)
        writer.name("invalid_token")
        nullableString.toJson(writer, value.invalidToken)
        writer.name("top_banner")
        nullableTopBanner.toJson(writer, value.topBanner)
        writer.name("pr_banners")
        nullableListOfPrBanner.toJson(writer, value.prBanners)
        writer.name("is_tob_user")
        nullableInt.toJson(writer, value.isToBUser)
        writer.name("has_no_ads_subscription")
        nullableInt.toJson(writer, value.hasNoAdsSubscription)
        writer.name("appmenu_info")
        nullableAppMenuInfo.toJson(writer, value.appMenuInfo)
        writer.name("open_notice")
        nullableOpenNotice.toJson(writer, value.openNotice)
        writer.name("user_get_purchase_status")
        nullablePurchaseData.toJson(writer, value.purchaseData)
        writer.endObject()
    }

    /**
     * A capacity of 32 is the exact length of "GeneratedJsonAdapter(InitResume)", 21 + 10 + 1.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("InitResume").append(')')
    }
}
