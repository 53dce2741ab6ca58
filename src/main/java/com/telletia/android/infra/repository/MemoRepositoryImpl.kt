/*
 * Forwards each memo call to MemoApiService with the DataCenter user id as text. The id is read at
 * call time, so a changed user id is picked up without rebuilding the repository, and the page
 * number goes through as an Int.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.MemoApiService
import com.telletia.android.infra.api.response.Memo
import com.telletia.android.infra.api.response.MemoList
import com.telletia.android.util.DataCenter

class MemoRepositoryImpl(private val memoApiService: MemoApiService) : MemoRepository {

    override suspend fun fetchMemo(dateYyyyMmDd: String): Memo {
        return memoApiService.fetchMemo(DataCenter.userId.toString(), dateYyyyMmDd)
    }

    override suspend fun registerMemo(dateYyyyMmDd: String, memo: String) {
        memoApiService.registerMemo(DataCenter.userId.toString(), dateYyyyMmDd, memo)
    }

    override suspend fun deleteMemo(dateYyyyMmDd: String) {
        memoApiService.deleteMemo(DataCenter.userId.toString(), dateYyyyMmDd)
    }

    override suspend fun fetchMemoList(page: Int): MemoList {
        return memoApiService.fetchMemoList(DataCenter.userId.toString(), page)
    }
}
