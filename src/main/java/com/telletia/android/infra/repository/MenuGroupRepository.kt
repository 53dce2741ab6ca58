/*
 * Declares suspend operations for custom menus and menu groups: listing custom menus by keyword,
 * creating, updating, deleting and fetching a group, and registering a meal from a group.
 */
package com.telletia.android.infra.repository

import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.infra.api.response.CustomListResponse
import com.telletia.android.infra.api.response.MenuGroupInfoResponse

interface MenuGroupRepository {

    /**
     * カスタムメニューの一覧を取得する
     */
    suspend fun fetchCustomMenuList(keyword: String?): CustomListResponse

    /**
     * 複数メニューを保存
     */
    suspend fun createMenuGroup(
        name: String,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>
    )

    /**
     * セットメニューを更新保存する
     */
    suspend fun updateMenuGroup(
        menuGroupId: Long,
        name: String,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>
    )

    /**
     * セットメニューを登録する
     */
    suspend fun registerWithMenuGroup(
        menuGroupId: Long,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>,
        hour: Int,
        mealDateYyyyMmDd: String,
        type: String
    )

    /**
     * Deletes the menu group with the given id.
     */
    suspend fun deleteMenuGroup(
        menuGroupId: Long
    )

    /**
     * Returns the stored information for a single menu group.
     */
    suspend fun fetchMenuGroupInfo(
        menuGroupId: Long
    ): MenuGroupInfoResponse
}
