package com.telletia.android.infra.repository

import com.telletia.android.domain.model.RequestMenuId
import com.telletia.android.infra.api.response.RegisteredMealResponse

/**
 * Copies only the four menu-id fields, and every other response field is dropped.
 */
fun RegisteredMealResponse.toRequestMenuId(): RequestMenuId {
  return RequestMenuId(
    generalMenuId = generalMenuId,
    restaurantMenuId = restaurantMenuId,
    selfMenuId = selfMenuId,
    analyzedMenuId = analyzedMenuId,
  )
}
