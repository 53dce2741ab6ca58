/*
 * Builds PremiumStatus values either fresh from the billing repository or from previously loaded
 * init-resume data. The fresh path also stores the purchase data as JSON in preferences when it
 * has a non-empty purchase status. The cached path reads without suspending and returns null when
 * no purchase data is present.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.usecase.GetPremiumStatusUseCase.PremiumStatus
import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.infra.api.response.PurchaseData
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.pref.PreferenceUtils

import kotlinx.coroutines.CoroutineScope

/**
 * プレミアムステータス取得UseCase
 */
class GetPremiumStatusUseUseCaseImpl(
    private val context: Context,
    private val initResumeRepository: InitResumeRepository,
    private val telletiaBillingRepository: TelletiaBillingRepository,
    private val defaultScope: CoroutineScope
) : GetPremiumStatusUseCase {

    override suspend fun forceGetNewest(premiumId: String?): PremiumStatus {

        // サブスクリプション情報取得
        val res = telletiaBillingRepository.getPurchaseStatus()

        // An empty purchaseStatus leaves the previously saved APP_PURCHASE_STATUS_INFO value
        // untouched; otherwise the whole PurchaseData is serialized with the shared Moshi
        // converter.
        if (res.purchaseStatus.isNotEmpty()) {
            val adapter = ApiClient.jsonConverter.adapter(PurchaseData::class.java)
            val json = adapter.toJson(res)
            PreferenceUtils.setString(context, "APP_PURCHASE_STATUS_INFO", json)
        }

        // A null premiumId is passed straight to isSubscribed, which decides the premium flag.
        return PremiumStatus(
            isPremiumUser = res.isSubscribed(premiumId),
            myMenuMenuNumWhenNotPremium = res.defaultMyMenuLimit,
            myMenuMenuNumWhenPremium = res.premiumMyMenuLimit,
            menuGroupNumWhenNotPremium = res.defaultMenuGroupLimit,
            menuGroupNumWhenPremium = res.premiumMenuGroupLimit
        )
    }

    override fun getPremiumStatus(
        premiumId: String
    ): PremiumStatus? {
        // The plain let receives null when either getInitResume or its purchaseData is null, and
        // the return inside it exits getPremiumStatus directly.
        return initResumeRepository.getInitResume()?.purchaseData.let {
            return if (it != null) {
                PremiumStatus(
                    isPremiumUser = it.isSubscribed(premiumId),
                    myMenuMenuNumWhenNotPremium = it.defaultMyMenuLimit,
                    myMenuMenuNumWhenPremium = it.premiumMyMenuLimit,
                    menuGroupNumWhenNotPremium = it.defaultMenuGroupLimit,
                    menuGroupNumWhenPremium = it.premiumMenuGroupLimit
                )
            } else {
                null
            }
        }
    }
}
