/*
 * Checks that settings sent through UserSettingRepositoryImpl are stored as user properties and
 * come back in the init/resume reply. The reply is then handed to InitResumeRepositoryImpl, which
 * also passes its app menu info on to AppMenuInfoRepositoryImpl. The settings are registered
 * before initResume, inside the same runBlocking, so the reply already holds them.
 */
package com.telletia.android.infra.repository

import com.telletia.android.billing.BillingItem
import com.telletia.android.billing.PurchasePriceSetting
import com.telletia.android.billing.PurchaseSetting
import com.telletia.android.data.repository.AppMenuInfoRepositoryImpl
import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.infra.api.UserApiService
import com.telletia.android.testing.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSettingRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun settingsAreStoredAndComeBackWithTheResumeInfo() {
        val id = backend.signUp(context)
        val userId = id.toString()
        val retrofit = backend.retrofit(context)
        val settings = UserSettingRepositoryImpl(retrofit.create(UserApiService::class.java))
        val other = retrofit.create(OtherApiService::class.java)

        val resume = runBlocking {
            // 1 here and 2 below come back as balanceStartWeek and basisType.
            settings.registerBalanceStartWeek(userId, 1)
            settings.registerBasisType(userId, 2)
            // false comes back in the resume reply as 0.
            settings.registerUseMealFloatingMenuFlag(userId, false)
            settings.registerFaAppInstanceId(userId, "fa-instance-1")
            // Stored as a JSON array; its first object carries the product id that
            // MonthlyPremiumPlan maps to.
            settings.registerPurchaseSettings(userId, listOf(PurchaseSetting(BillingItem.MonthlyPremiumPlan, PurchasePriceSetting("480", "7"))))
            other.initResume(userId)
        }
        val stored = backend.server.userProperties(id)!!
        assertEquals("fa-instance-1", stored["firebase_app_instance_id"])
        assertEquals("com.telletia.android.premium_plan", JSONArray(stored["purchase_setting"]).getJSONObject(0).getString("product_id"))

        val appMenuInfo = AppMenuInfoRepositoryImpl(other, Dispatchers.IO + SupervisorJob())
        val resumeInfo = InitResumeRepositoryImpl(appMenuInfo)
        // Storing the reply also hands its appMenuInfo to the AppMenuInfoRepositoryImpl given to
        // the constructor, as the assertion below checks.
        resumeInfo.setInitResume(resume)
        val setting = resumeInfo.getInitResume()!!.userSetting
        assertEquals(listOf(1, 2, 0), listOf(setting.balanceStartWeek, setting.basisType, setting.useMealFloatingMenuFlag))
        assertEquals(resume.appMenuInfo, appMenuInfo.getAppMenuInfo())
        // initStartUp for the same user returns a non-null dialog.
        assertNotNull(runBlocking { other.initStartUp(userId) }.dialog)
    }
}
