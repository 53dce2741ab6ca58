/*
 * Turns each setting into one UserApiService call. Every setting except basisType goes through
 * registerSetting, where only the argument slot for that setting is non-null.
 */
package com.telletia.android.infra.repository

import com.telletia.android.billing.PurchaseSetting
import com.telletia.android.billing.toJsonString
import com.telletia.android.infra.api.UserApiService

class UserSettingRepositoryImpl(private val userApiService: UserApiService) : UserSettingRepository {

    override suspend fun registerAgreePrivacyPolicyVersion(userId: String, agreePrivacyPolicyVersion: Int) {
        userApiService.registerSetting(userId, agreePrivacyPolicyVersion, null, null, null, null)
    }

    override suspend fun registerBalanceStartWeek(userId: String, balanceStartWeek: Int) {
        userApiService.registerSetting(userId, null, balanceStartWeek, null, null, null)
    }

    /**
     * This uses its own endpoint instead of registerSetting.
     */
    override suspend fun registerBasisType(userId: String, basisType: Int) {
        userApiService.registerBasisType(userId, basisType)
    }

    override suspend fun registerFaAppInstanceId(userId: String, faAppInstanceId: String) {
        userApiService.registerSetting(userId, null, null, faAppInstanceId, null, null)
    }

    /**
     * The list is sent in the last slot as one JSON string built by toJsonString.
     */
    override suspend fun registerPurchaseSettings(userId: String, purchaseSettings: List<PurchaseSetting>) {
        userApiService.registerSetting(userId, null, null, null, null, purchaseSettings.toJsonString())
    }

    override suspend fun registerUseMealFloatingMenuFlag(userId: String, useMealFloatingMenuFlag: Boolean) {
        // The flag is sent as an integer in the fourth slot: true sends 1 and false sends 0.
        userApiService.registerSetting(userId, null, null, null, if (useMealFloatingMenuFlag) 1 else 0, null)
    }
}
