package com.telletia.android.billing.data.repository

import com.telletia.android.billing.BillingItem
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.api.BillingApiService
import com.telletia.android.infra.api.HelpApiService
import com.telletia.android.testing.TestBackend
import com.telletia.android.util.common.CaloUtils
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelletiaBillingDataRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /** A purchase's original JSON as the store hands it to the app (made up by this test). */
    private fun receipt(item: BillingItem, token: String?) = JSONObject()
        .put("orderId", "GPA.0000-0000-0000-00001").put("packageName", "com.telletia.android")
        .put("productId", item.productId).put("purchaseTime", 1_765_700_000_000L).put("purchaseState", 0)
        .put("purchaseToken", token).put("acknowledged", false).toString()

    @Test
    fun premiumIsReportedOnlyAfterItsReceiptIsRegistered() {
        val userId = backend.signUp(context).toString()
        val api = backend.retrofit(context).create(BillingApiService::class.java)
        val billing = TelletiaBillingDataRepository(api, Schedulers.newThread())
        fun premium() = runBlocking { billing.getPurchaseStatus() }.purchaseStatus.single { it.functionName == "premium_plan" }.paidMember

        assertEquals("0", premium())
        val refused = runCatching {
            api.registerBillingReceipt(userId, CaloUtils.convertToBase64(receipt(BillingItem.MonthlyPremiumPlan, null)), "sig", "").blockingAwait()
        }.exceptionOrNull()
        assertTrue(refused.toString(), (refused?.cause ?: refused) is TelletiaResponseNgThrowable)
        assertEquals("0", premium())

        api.registerBillingReceipt(userId, CaloUtils.convertToBase64(receipt(BillingItem.MonthlyPremiumPlan, "token-1")), "sig", "").blockingAwait()
        assertEquals("1", premium())
        assertEquals("token-1", backend.server.records(userId.toLong(), "purchase").single()["purchase_token"])
        assertTrue("premium_plan" in runBlocking { backend.retrofit(context).create(HelpApiService::class.java).helpInfo(userId) }.paidFunction)
    }
}
