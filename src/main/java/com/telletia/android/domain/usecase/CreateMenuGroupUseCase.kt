/*
 * Creates a menu group through the repository. A null name becomes an empty string and null menu
 * details become an empty list before the suspending call.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.infra.repository.MenuGroupRepository

/**
 * メニューグループ新規登録
 *
 * @property menuGroupRepository メニューグループリポジトリ
 */
class CreateMenuGroupUseCase(
     private val menuGroupRepository: MenuGroupRepository
) {

    /**
     * 実行
     *
     * @param menuGroupName メニューグループ名称
     * @param menusInfo メニュー詳細
     */
    suspend operator fun invoke(
            menuGroupName: String?,
            menusInfo: List<MenuGroupMealInfoRegisterInfo>?)
    {
        menuGroupRepository.createMenuGroup(menuGroupName?:"", menusInfo ?: listOf())
    }
}
