/*
 * Writes the current user's settings through UserSettingRepository, always keyed by
 * DataCenter.getUserId() converted to a string. The suspend methods forward one value each and let
 * any repository exception reach their caller. The privacy policy method instead launches its own
 * coroutine in the scope it is given and reports the outcome through callbacks.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.billing.PurchaseSetting
import com.telletia.android.infra.repository.UserSettingRepository
import com.telletia.android.util.DataCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterUserSettingUseCase(
    private val userSettingRepository: UserSettingRepository
) {
    /**
     * The user id is read again on every call, so each write uses whatever id DataCenter holds at
     * that moment.
     */
    suspend fun registerBasisType(basisType: Int) {
        userSettingRepository.registerBasisType(
            userId = DataCenter.getUserId().toString(),
            basisType = basisType
        )
    }

    suspend fun registerBalanceStartWeek(balanceStartWeek: Int) {
        userSettingRepository.registerBalanceStartWeek(
            userId = DataCenter.getUserId().toString(),
            balanceStartWeek = balanceStartWeek
        )
    }

    suspend fun registerPurchaseSettings(purchaseSettings: List<PurchaseSetting>) {
        userSettingRepository.registerPurchaseSettings(
            userId = DataCenter.getUserId().toString(),
            purchaseSettings = purchaseSettings
        )
    }

    suspend fun registerFaAppInstanceId(faAppInstanceId: String) {
        userSettingRepository.registerFaAppInstanceId(
            userId = DataCenter.getUserId().toString(),
            faAppInstanceId = faAppInstanceId
        )
    }

    suspend fun registerUseMealFloatingMenuFlag(useMealFloatingMenuFlag: Boolean) {
        userSettingRepository.registerUseMealFloatingMenuFlag(
            userId = DataCenter.getUserId().toString(),
            useMealFloatingMenuFlag = useMealFloatingMenuFlag
        )
    }

    // プライバシーポリシー規約メソッド
    fun registerAgreePrivacyPolicyVersion(
        coroutineScope: CoroutineScope,
        agreePrivacyPolicyVersion: Int,
        onSuccess: () -> Unit,
        onError: (Unit) -> Unit
    ) {
        // This method returns at once, before the repository call completes, so the result is
        // known only through onSuccess or onError.
        coroutineScope.launch {
            try {
                userSettingRepository.registerAgreePrivacyPolicyVersion(
                    userId = DataCenter.getUserId().toString(),
                    agreePrivacyPolicyVersion = agreePrivacyPolicyVersion
                )
                // Reached only when the repository call returns normally; an exception thrown by
                // onSuccess itself is also caught below and turns into an onError call.
                onSuccess()
            } catch (e: Exception) {
                onError(Unit)
            }
        }
    }
}
