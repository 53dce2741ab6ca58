/*
 * Passes a meal registration built from a menu group straight to MenuGroupRepository, forwarding
 * the group id, menu infos, hour, date string and type unchanged and in the same order.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.infra.repository.MenuGroupRepository

class RegisterWithMenuGroupUseCase(
    private val menuGroupRepository: MenuGroupRepository
) {
    suspend operator fun invoke(
        menuGroupId: Long,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>,
        hour: Int,
        mealDateYyyyMmDd: String,
        type: String
    ) {
        menuGroupRepository.registerWithMenuGroup(
            menuGroupId,
            menusInfo,
            hour,
            mealDateYyyyMmDd,
            type
        )
    }
}
