/*
 * Delegates to MemoRepository and turns a null date into "", just as it does a null memo.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.repository.MemoRepository

class RegisterMemoUseCase(private val memoRepository: MemoRepository) {

    /**
     * Saves the memo of the day (yyyy-mm-dd); a null memo is saved empty.
     */
    suspend operator fun invoke(dateYyyyMmDd: String?, memo: String?) {
        memoRepository.registerMemo(dateYyyyMmDd ?: "", memo ?: "")
    }
}
