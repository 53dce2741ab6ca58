/*
 * Fetches the memo for one date string by passing it straight to the memo repository.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.api.response.Memo
import com.telletia.android.infra.repository.MemoRepository

class FetchMemoUseCase(private val memoRepository: MemoRepository) {
    suspend operator fun invoke(dateYyyyMmDd: String): Memo {
        return memoRepository.fetchMemo(dateYyyyMmDd)
    }
}
