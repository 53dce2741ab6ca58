/*
 * Pairs a tag with the menu detail responses grouped under it.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.MyMenuDetailResponse

data class MyMenuGroupedList(
  val tag: String,
  val myMenuList: List<MyMenuDetailResponse>,
)
