/*
 * Implements the menu-group operations by forwarding to MealApiService, with the current user id
 * from DataCenter, as a string, as the first argument of every call. Lists of menu entries are
 * serialized to one JSON string with the shared converter from ApiClient, then sent as a single
 * field. Creating and updating a group call the same service method, and only whether menuGroupId
 * is null tells them apart.
 */
package com.telletia.android.infra.repository

import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MenuGroupMealInfoRegisterInfo
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.response.CustomListResponse
import com.telletia.android.infra.api.response.MenuGroupInfoResponse
import com.telletia.android.util.DataCenter
import com.squareup.moshi.Types

class MenuGroupRepositoryImpl(private val mealApiService: MealApiService) : MenuGroupRepository {
    override suspend fun fetchCustomMenuList(keyword: String?): CustomListResponse {
        // A null keyword is sent as an empty string.
        return mealApiService.fetchCustomMenuList(
            DataCenter.getUserId().toString(),
            keyword ?: ""
        )
    }

    override suspend fun createMenuGroup(
        name: String,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>
    ) {
        // Builds the runtime type List<MenuGroupMealInfoRegisterInfo>. A plain List class would
        // lose the element type to erasure, and the adapter would not know how to serialize the
        // entries.
        val type = Types.newParameterizedType(
            List::class.java,
            MenuGroupMealInfoRegisterInfo::class.java
        )
        val menuInfoRequestBodyString = ApiClient.jsonConverter.adapter<List<MenuGroupMealInfoRegisterInfo>>(type).toJson(menusInfo)

        // menuGroupId = null marks this as a new group. updateMenuGroup calls this same endpoint
        // with an existing id.
        mealApiService.createMenuGroup(
            DataCenter.getUserId().toString(),
            menuGroupId = null,
            name = name,
            menusJsonString = menuInfoRequestBodyString
        )
    }

    override suspend fun updateMenuGroup(
        menuGroupId: Long,
        name: String,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>
    ) {
        val type = Types.newParameterizedType(
            List::class.java,
            MenuGroupMealInfoRegisterInfo::class.java
        )
        val menuInfoRequestBodyString = ApiClient.jsonConverter.adapter<List<MenuGroupMealInfoRegisterInfo>>(type).toJson(menusInfo)

        // This is the same endpoint as createMenuGroup, and passing the existing id is what makes
        // it an update.
        mealApiService.createMenuGroup(
            DataCenter.getUserId().toString(),
            menuGroupId = menuGroupId,
            name = name,
            menusJsonString = menuInfoRequestBodyString
        )
    }

    override suspend fun registerWithMenuGroup(
        menuGroupId: Long,
        menusInfo: List<MenuGroupMealInfoRegisterInfo>,
        hour: Int,
        mealDateYyyyMmDd: String,
        type: String
    ) {
        val listType = Types.newParameterizedType(
            List::class.java,
            MenuGroupMealInfoRegisterInfo::class.java
        )
        val menuInfoString = ApiClient.jsonConverter.adapter<List<MenuGroupMealInfoRegisterInfo>>(listType).toJson(menusInfo)
        // The arguments are positional, so their order must match the service method's parameters:
        // user id, group id, menu JSON, hour, date string, type.
        mealApiService.registerMealWithMenuGroup(
            DataCenter.getUserId().toString(),
            menuGroupId,
            menuInfoString,
            hour,
            mealDateYyyyMmDd,
            type
        )
    }

    override suspend fun deleteMenuGroup(menuGroupId: Long) {
        mealApiService.deleteMenuGroup(DataCenter.getUserId().toString(), menuGroupId)
    }

    override suspend fun fetchMenuGroupInfo(menuGroupId: Long): MenuGroupInfoResponse {
        return mealApiService.fetchMenuGroupInfo(DataCenter.getUserId().toString(), menuGroupId)
    }
}
