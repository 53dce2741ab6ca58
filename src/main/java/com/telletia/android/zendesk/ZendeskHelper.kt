/*
 * Builds help URLs and passes each to the router. The help center opens a fixed FAQ address with
 * no parameters. Menu requests and support inquiries append the same device and account query
 * string, read again on every call.
 */
package com.telletia.android.zendesk

import android.app.Activity
import com.telletia.android.infra.db.DeviceInfoDao

class ZendeskHelper(
    private val deviceInfoDao: DeviceInfoDao,
    private val router: MenuHelpRouter
) {
    /**
     * Every pair starts with "&", so the base URL must already hold a query part. Values are
     * inserted as returned, and the app version reads as name(code).
     */
    private fun getUrlParams(): String {
        return "&tf_1900000751808=android" + // os
                "&tf_900012465026=" + deviceInfoDao.getUserId() + //user_id
                "&tf_900012465046=" + deviceInfoDao.getLoginType() + //login_type
                "&tf_900013347083=" + deviceInfoDao.getDeviceName() + //device_name
                "&tf_1900001228368=" + deviceInfoDao.getOSVer() + //os_version
                "&tf_900013347403=" + deviceInfoDao.getAppVersionName() + "(" + deviceInfoDao.getAppVersionCode() + ")" + //app_version
                "&tf_900012501966=" + deviceInfoDao.getPremiumPlanNames() + //premium_plan
                "&tf_4440155539097=" + deviceInfoDao.getLinkedServiceForSupportNames() + //connected_app
                "&tf_anonymous_requester_email=" + deviceInfoDao.getEmailAddress()
    }

    fun startHelpCenter(activity: Activity) {
        //dynamicLinkから渡すURL
        val faqUrl = "https://help.example/FAQ"

        router.goToTelletiaWebView(activity, faqUrl, false)
    }

    fun startMenuRequest(activity: Activity, menuRequestUrl: String) {
        // Only this entry point opens in dialog mode.
        val dialogUrl = menuRequestUrl + getUrlParams()
        router.goToTelletiaWebView(activity, dialogUrl, true)
    }

    fun startRequestSupport(activity: Activity) {
        val fullUrl = deviceInfoDao.supportInquiryUrlBase + getUrlParams()
        router.goToTelletiaWebView(activity, fullUrl, false)
    }
}
