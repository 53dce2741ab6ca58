/*
 * Plan and service names are saved as a List but read back as one String. Their save calls
 * suspend, while all the reads return at once.
 */
package com.telletia.android.infra.db

/**
 * Data about the user and the device, kept on the device or read from remote config.
 */
interface DeviceInfoDao {
    val supportInquiryUrlBase: String

    suspend fun savePremiumPlanNames(plans: List<String>)

    fun getPremiumPlanNames(): String

    fun getEmailAddress(): String?

    fun getUserId(): String

    fun getLoginType(): String?

    fun getDeviceName(): String

    fun getOSVer(): String

    fun getAppVersionName(): String

    fun getAppVersionCode(): String

    suspend fun saveLinkedServiceForSupportNames(services: List<String>)

    fun getLinkedServiceForSupportNames(): String

    fun saveLinkedServiceForBigqueryNames(linkedServiceForBigquery: String)
}
