/*
 * Helpers over lists of saved menus. One marks, in place, the menu matching a registered meal. Two
 * return sorted copies, by tag section or by update time, and one maps each menu to a MealDetail.
 */
package com.telletia.android.infra.api

import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.infra.api.mapper.toMealDetail
import com.telletia.android.infra.api.response.RegisteredMealResponse

/**
 * Mutates the first element whose selfMenuId matches and returns this same list, not a copy. With
 * no match, nothing changes.
 */
fun List<MyMenuDetailResponse>.mergeRecordedOrNot(compared: RegisteredMealResponse): List<MyMenuDetailResponse> {
    // Matching uses selfMenuId alone, and firstOrNull stops at the first hit. A later duplicate
    // keeps wasRegistered false and keeps its own historyId.
    firstOrNull { compared.selfMenuId == it.selfMenuId }?.let {
        it.setRecorded()
        it.historyId = compared.id
    }
    return this
}

/**
 * Sets only the flag. The history id is copied by the caller.
 */
private fun MyMenuDetailResponse.setRecorded() {
    wasRegistered = true
}

/**
 * Tags missing from sectionIndex get index -1 and sort first. For example, sectionIndex [A, B]
 * orders tags B, X, A as X, A, B.
 */
fun List<MyMenuDetailResponse>.sortByTag(sectionIndex: List<String>): List<MyMenuDetailResponse> =
    sortedWith(Comparator { p0, p1 -> sectionIndex.indexOf(p0.tag).compareTo(sectionIndex.indexOf(p1.tag)) })

// 更新日時の新しい順にソート
fun List<MyMenuDetailResponse>.sortByUpdatedDate(): List<MyMenuDetailResponse> =
    sortedWith(Comparator { p0, p1 -> compareValues(p1.updatedAt, p0.updatedAt) })

/**
 * Every menu gets the same menu-group type, null included. The result keeps the input order and
 * size.
 */
fun List<MyMenuDetailResponse>.intoMealDetailList(meuGroupMenuType: MenuGroupMenuType?): List<MealDetail> {
    return map {
        it.toMealDetail(meuGroupMenuType)
    }
}
