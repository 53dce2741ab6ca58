/*
 * Deletes the memo for a given date through the memo repository, passing a null date on as an
 * empty string.
 */
package com.telletia.android.domain.usecase

import com.telletia.android.infra.repository.MemoRepository

/**
 * メモ削除
 *
 * @property memoRepository メモリポジトリ
 */
class DeleteMemoUseCase(private val memoRepository: MemoRepository) {

    /**
     * 実行
     *
     * @param dateYyyyMmDd 日付
     */
    suspend operator fun invoke(dateYyyyMmDd: String?) {
        memoRepository.deleteMemo(dateYyyyMmDd ?: "")
    }
}
