/*
 * Decides whether the in-app review prompt may be shown. It checks, in order, a remote-config
 * flag, the number of days with meal registrations, the time since install, and whether the user
 * sees ads. The day threshold is fixed when the object is built, and a positive debug-menu
 * override replaces it only for debug-menu users. The meal-day count is always read, but the
 * install-time and ad checks run only when every earlier check has passed. Meal-registration days
 * are recorded through the same repository that supplies the count.
 */
package com.telletia.android.inappreview

import android.content.Context
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RegisterMealDaysRecordRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.InstalledPreferenceUtils
import com.telletia.android.presentation.feature.admanager.isShowAds
import kotlinx.coroutines.Job
import java.util.Date

class ShowInAppReviewUseCaseImpl(
    private val registerMealDaysRecordRepository: RegisterMealDaysRecordRepository,
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository
) : ShowInAppReviewUseCase {

    companion object {
        // 登録後5日を過ぎているか
        private const val thresholdMinuteFromInstalled = 5 * 24 * 60
    }

    // 登録回数の条件
    private val thresholdInAppReviewDays: Int =
        if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository) &&
            debugMenuValuesRepository.getOverrideInAppReviewDays() != null &&
            debugMenuValuesRepository.getOverrideInAppReviewDays()!! > 0
        ) {
            // デバッグメニューでの上書き値
            debugMenuValuesRepository.getOverrideInAppReviewDays()!!
        } else {
            // Fallback used when the user is not a debug-menu user or when the override is null or
            // not positive; the value is computed once at construction.
            3
        }

    /**
     * Passes the stored init-resume value and both config repositories to isShowAds; a true result
     * blocks the review.
     */
    private fun isAdUser(): Boolean = (
        isShowAds(
            initResumeRepository.getInitResume(),
            remoteConfigRepository,
            debugMenuValuesRepository
        )
        )

    /** 現在時刻が登録後から一定時間を経過しているか */
    private fun isOverDate(context: Context): Boolean {
        val installDate = InstalledPreferenceUtils.getInstallDate(context)
        return if (installDate == 0L) {
            // インストール時刻が記録されていない場合にはレビューを表示しない
            false
        } else {
            // The comparison is inclusive, so exactly 432,000,000 ms after install already counts
            // as past the threshold.
            val now = Date()
            // 経過時間が一定時間を超えているか（条件の判定）の結果を返す
            now.time - installDate >= thresholdMinuteFromInstalled * 60 * 1000
        }
    }

    override suspend fun canShowInAppReview(context: Context): Boolean {
        // This is read before any branch, so the repository is queried even when the remote-config
        // flag already rules the review out.
        val mealRegisteredDays = registerMealDaysRecordRepository.getMealDaysRecord(6)
        // The first matching branch wins; for example, a user with enough meal days and a long
        // enough install age who is shown ads gets false from the isAdUser branch.
        return when {
            !remoteConfigRepository.canRequestReview -> false
            // レビュー表示に必要な日数分食事登録を実施していない
            mealRegisteredDays < thresholdInAppReviewDays -> false
            // 現在時刻が登録後から一定時間を経過していない
            !isOverDate(context) -> false
            // 広告ユーザ
            isAdUser() -> false
            else -> true
        }
    }

    /**
     * Returns the repository's Job without joining it, so the caller decides whether to wait for
     * the record to be written.
     */
    override suspend fun recordeRegisterMealDaysRecord(): Job =
        registerMealDaysRecordRepository.recordRegisterMealDaysRecord(7)
}
