/*
 * Fetches one page of memos by passing the page number straight to the memo repository.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.response.MemoList
import com.telletia.android.infra.repository.MemoRepository

class FetchMemoListUseCase(private val memoRepository: MemoRepository) {
    suspend operator fun invoke(page: Int): MemoList {
        return memoRepository.fetchMemoList(page)
    }
}
