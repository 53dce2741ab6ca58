/*
 * Answers DeviceInfoDao queries by reading remote config, PreferenceUtils, CaloUtils helpers and
 * DataCenter, and keeps no state beyond context and the config repository. Plan names and
 * linked-service names are stored as one comma-joined string. The getters return that joined
 * string as it is, without splitting it back into a list.
 */
package com.telletia.android.helpers

import android.content.Context
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils

/**
 * ユーザーのデバイスに保存されているデータを扱うDao
 */
class DeviceInfoDaoImpl(private val context: Context, private val remoteConfigRepository: RemoteConfigRepository) : DeviceInfoDao {

    override val supportInquiryUrlBase: String
        get() {
            return remoteConfigRepository.supportInquiryUrl
        }

    /**
     * A list such as ["A", "B"] is saved as "A,B", and an empty list saves an empty string. A name
     * that itself contains a comma can't be told apart from two names once joined.
     */
    override suspend fun savePremiumPlanNames(plans: List<String>) {
        PreferenceUtils.setString(context, "PREMIUM_PLAN_NAMES", plans.joinToString(","))
    }

    /**
     * Returns the joined string as saved, or an empty string when the key has never been written.
     */
    override fun getPremiumPlanNames(): String {
        return PreferenceUtils.getString(context, "PREMIUM_PLAN_NAMES") ?: ""
    }

    override fun getEmailAddress(): String? {
        return CaloUtils.getMailAddress(context)
    }

    /**
     * Has no override, so it is not part of DeviceInfoDao and can be reached only through this
     * concrete type.
     */
    val barcodeRequestUrlBase: String
        get() {
            return remoteConfigRepository.barcodeRequestUrl
        }

    /**
     * Converts DataCenter's user id to a string on every call.
     */
    override fun getUserId(): String {
        return DataCenter.getUserId().toString()
    }

    override fun getLoginType(): String? {
        return CaloUtils.getLoginType(context)
    }

    override fun getDeviceName(): String {
        return CaloUtils.getDeviceName()
    }

    override fun getOSVer(): String {
        return CaloUtils.getAndroidVersionName(context)
    }

    override fun getAppVersionName(): String {
        return CaloUtils.getAppVersionName(context)
    }

    override fun getAppVersionCode(): String {
        return CaloUtils.getAppVersionCode(context)
    }

    /**
     * Same comma-joined format as the plan names, stored under its own key.
     */
    override suspend fun saveLinkedServiceForSupportNames(services: List<String>) {
        PreferenceUtils.setString(context, "PREF_LINKED_SERVICE_NAMES", services.joinToString(","))
    }

    override fun getLinkedServiceForSupportNames(): String {
        return PreferenceUtils.getString(context, "PREF_LINKED_SERVICE_NAMES") ?: ""
    }

    /**
     * Stores the string exactly as given, with no joining. This class has no matching getter.
     */
    override fun saveLinkedServiceForBigqueryNames(linkedServiceForBigquery: String) {
        PreferenceUtils.setString(context, "PREF_LINKED_SERVICE_FOR_BIGQUERY_NAMES", linkedServiceForBigquery)
    }
}
