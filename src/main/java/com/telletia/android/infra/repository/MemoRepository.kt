/*
 * Declares suspending memo calls keyed by a dateYyyyMmDd string: fetch, register and delete one
 * day's memo, and fetch a paged list.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.response.Memo
import com.telletia.android.infra.api.response.MemoList

interface MemoRepository {
    suspend fun fetchMemo(dateYyyyMmDd: String): Memo
    suspend fun registerMemo(dateYyyyMmDd: String, memo: String)
    suspend fun deleteMemo(dateYyyyMmDd: String)
    suspend fun fetchMemoList(page: Int): MemoList
}
