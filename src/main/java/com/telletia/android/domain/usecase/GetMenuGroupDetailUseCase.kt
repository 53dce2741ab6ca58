/*
 * Fetches a menu group's details by id through the repository.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.response.MenuGroupInfoResponse
import com.telletia.android.infra.repository.MenuGroupRepository

/**
 * メニューグループを取得するUsecase
 */
class GetMenuGroupDetailUseCase(
    private val menuGroupRepository: MenuGroupRepository
) {

    /**
     * Returns the repository response unchanged; any exception it throws reaches the caller.
     */
    suspend operator fun invoke(menuGroupId: Long): MenuGroupInfoResponse =  menuGroupRepository.fetchMenuGroupInfo(menuGroupId)
}
