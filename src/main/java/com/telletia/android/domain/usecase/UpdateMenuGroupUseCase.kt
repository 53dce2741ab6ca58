/*
 * Updates a menu group by passing its id, name and meal entries to the repository in one
 * suspending call.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.infra.repository.MenuGroupRepository

class UpdateMenuGroupUseCase(
    private val menuGroupRepository: MenuGroupRepository
) {
    /**
     * A null name is sent to the repository as an empty string.
     */
    suspend operator fun invoke(
        menuGroupId: Long,
        menuGroupName: String?,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>
    ) =
        menuGroupRepository.updateMenuGroup(menuGroupId, menuGroupName ?: "", menusInfo)
}
