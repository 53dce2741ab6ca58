package com.telletia.android.domain.usecase

import com.telletia.android.infra.repository.MemoRepository

/**
 * メモ登録
 *
 * @property memoRepository メモリポジトリ
 */
class RegisterMemoUseCase(private val memoRepository: MemoRepository) {
    suspend operator fun invoke(dateYyyyMmDd: String, memo: String) {
        memoRepository.registerMemo(dateYyyyMmDd, memo)
    }
}
