/*
 * Adds helpers to MainActivity for registering app shortcuts, showing the diet-review choice
 * dialog and checking token expiry. The dialog posts the chosen option to the view model's
 * reviewChoices. willExpiredToken relies on withInEndTerm, which compares a parsed timestamp
 * against the current time plus an offset.
 */
@file:JvmName("MainActivityExtKt")

package com.telletia.android.ui.activity.login

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import android.view.Gravity
import com.telletia.android.R
import com.telletia.android.infra.api.response.DietMessage
import com.telletia.android.shortcuts.ShortCut
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.ResourceUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun MainActivity.setupShortcuts() {
    // SDK バージョンの確認
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
        return
    }

    // A null service is tolerated by the safe call below, and registration is then skipped.
    val shortcutManager = getSystemService(ShortcutManager::class.java)
    val info = ShortCut(application)
    val recordMealInfo = info.recordMealInfo()
    val recordWeightInfo = info.recordWeightInfo()
    val recordExerciseInfo = info.recordExerciseInfo()
    // Registers the three dynamic shortcuts in the order meal, weight, exercise.
    shortcutManager?.addDynamicShortcuts(listOf(recordMealInfo, recordWeightInfo, recordExerciseInfo))
}

fun MainActivity.showDietDialog(context: Context, dietMessage: DietMessage) {
    val builder = MaterialAlertDialogBuilder(context)
    // The custom title shows the message on the primary color. Its height and padding are raw
    // pixel values.
    val title = MaterialTextView(context).apply {
        this.text = dietMessage.message
        this.height = 800
        this.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
        this.setTextColor(ResourceUtils.getColor(context, R.color.feature_colorWhite))
        this.gravity = Gravity.CENTER_VERTICAL
        this.textSize = 18f
        this.setPadding(50, 50, 50, 50)
    }
    // The order must match the index mapping in the click handler: 0 is self review, 1 is review
    // with recommendations dated by termDate, 2 is never review.
    val items = arrayOf(
        context.getString(R.string.review_by_myself),

        context.getString(
            R.string.review_with_recommended,

            // yyyy は今年以外の場合のみ追加
            String.format(
                "%s%s %s",
                SimpleDateFormatUtils.getYearIfNotThisYear(dietMessage.termDate),
                SimpleDateFormatUtils.stringFromDateMMddSlush(dietMessage.termDate),
                SimpleDateFormatUtils.getJpDayOfWeek(SimpleDateFormatUtils.dateToCalendar(dietMessage.termDate))
            )
        ),
        context.getString(R.string.never_review_goal)
    )
    builder.setCustomTitle(title)
        .setItems(items) { _, which ->
            val choice = when (which) {
                0 -> {
                    DietMessage.Choices.ReviewByMySelf
                }
                1 -> {
                    DietMessage.Choices.ReviewWithRecommends
                }
                2 -> {
                    DietMessage.Choices.NeverReviewGoal
                }
                else -> {
                    Timber.e("choice was on else.")
                    DietMessage.Choices.ReviewWithRecommends
                }
            }
            // postValue hands the choice to observers asynchronously on the main thread.
            viewModel.reviewChoices.postValue(choice)
        }
        .setNegativeButton("キャンセル", null)
        .show()
}

/**
 * 有効期限が近い（または不明）かどうか
 */
fun String?.willExpiredToken() = if (this == null) {
    // A missing expiry is treated as expiring soon.
    true
} else {
    val calendar = Calendar.getInstance(DataCenter.getLocale())
    // Checks against the current time plus 20 hours. For example, with the time now 16:00 and the
    // expiry at 10:00 tomorrow, the limit is 12:00 tomorrow. 10:00 is earlier, so the result is
    // true.
    calendar.withInEndTerm(targetDateString = this, Calendar.HOUR_OF_DAY, 20)
}

/**
 * 期限内かどうか
 * @param targetDateString 期限の時刻の文字列
 * @param unitField 単位:Calendarクラスのフィールド指定
 * @param endTermHoursFromThisTime 期限の加算値
 */
fun Calendar.withInEndTerm(
    targetDateString: String,
    unitField: Int,
    endTermHoursFromThisTime: Int
): Boolean {
    // The receiver calendar is shifted in place, so each check needs a fresh instance.
    this.add(unitField, endTermHoursFromThisTime)
    val thisTimeMillis = this.timeInMillis

    // Expects the form yyyy-MM-dd HH:mm:ss in the app's locale.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DataCenter.getLocale())
    val targetDateTime: Date?
    try {
        targetDateTime = sdf.parse(targetDateString)
    } catch (e: ParseException) {
        // Unparsable input counts as inside the term, the same as the null case.
        return true
    }
    if (null == targetDateTime) {
        return true
    }
    // True when the target lies before the shifted time, that is, it falls within the offset or
    // has already passed.
    return targetDateTime.time < thisTimeMillis
}
