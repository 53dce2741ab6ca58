/*
 * The list itself is never changed; only the first matching element's wasRegistered and id are set
 * in place.
 */
package com.telletia.android.meal.data.api

import com.telletia.android.infra.api.response.RegisteredMealResponse

/**
 * Only the first entry with the same menuId is marked registered and takes compared's id; with no
 * match nothing changes.
 */
fun List<RegisteredMealResponse>.mergeRecordedOrNot(compared: RegisteredMealResponse) {
  val exits = this.firstOrNull { it.menuId == compared.menuId }
  exits?.apply {
    this.wasRegistered = true
    this.id = compared.id
  }
}
