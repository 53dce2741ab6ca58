/*
 * Deletes a menu group by ID by suspending on the menu group repository, which receives the ID
 * unchanged.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.repository.MenuGroupRepository

/**
 * メニューグループ削除
 *
 * @property menuGroupRepository メニューグループリポジトリ
 */
class DeleteMenuGroupUseCase(
     private val menuGroupRepository: MenuGroupRepository
){

    /**
     * 実行
     *
     * @param menuGroupId　メニューグループID
     */
    suspend operator fun invoke(menuGroupId: Long) {
        menuGroupRepository.deleteMenuGroup(menuGroupId)
    }
}
