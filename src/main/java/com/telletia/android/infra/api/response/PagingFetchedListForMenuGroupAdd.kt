/*
 * Holds one page of registered meal responses together with the total page count.
 */
package com.telletia.android.infra.api.response

data class PagingFetchedListForMenuGroupAdd(
    val data: List<RegisteredMealResponse>,
    val totalPage: Int
)
