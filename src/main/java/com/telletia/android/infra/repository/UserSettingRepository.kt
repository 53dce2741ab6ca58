/*
 * Declares suspend operations that each store one setting for a given user id. They return
 * nothing, so a caller learns of a failure only if one is thrown.
 */
package com.telletia.android.infra.repository

import com.telletia.android.billing.PurchaseSetting

interface UserSettingRepository {
    suspend fun registerFaAppInstanceId(userId: String, faAppInstanceId: String)
    suspend fun registerPurchaseSettings(userId: String, purchaseSettings: List<PurchaseSetting>)
    suspend fun registerUseMealFloatingMenuFlag(userId: String, useMealFloatingMenuFlag: Boolean)
    suspend fun registerBalanceStartWeek(userId: String, balanceStartWeek: Int)
    suspend fun registerAgreePrivacyPolicyVersion(userId: String, agreePrivacyPolicyVersion: Int)
    suspend fun registerBasisType(userId: String, basisType: Int)
}
