package com.telletia.android.domain.usecase

import android.content.Context
import kotlinx.coroutines.Job

// アプリ内レビュー表示用UseCase
interface ShowInAppReviewUseCase {
    // アプリ内レビューを表示して良いかどうかを判定する
    suspend fun canShowInAppReview(context: Context): Boolean

    // 食事登録日の記録を行う
    suspend fun recordeRegisterMealDaysRecord(): Job
}
