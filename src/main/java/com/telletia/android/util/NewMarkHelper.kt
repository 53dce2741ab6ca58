/*
 * Decides whether NEW badges appear, gated by a one-day wait from the stored install time. Until
 * the wait passes, each check writes a preference that keeps the badge hidden: the generic flag is
 * set false, and the AI chat and OCR already-used flags are set true. After that, the generic
 * check returns the stored flag or the given default, and the two feature checks return true until
 * their flag becomes true.
 */
package com.telletia.android.util

import android.content.Context
import com.telletia.android.pref.InstalledPreferenceUtils
import com.telletia.android.pref.PreferenceUtils
import java.util.Date

/** インストールから24時間まではfalseを返し,それ以降はPreferenceに設定してある値を返す */
fun canShowNewMark(context: Context, preferenceFlagName: String, defaultValueIfNotExistFlagKey: Boolean = true): Boolean {
    if (!spendEnoughTimeForNewMark(context)) {
        // Storing false means that after the day passes this false is found instead of the
        // default, so the badge still stays hidden.
        PreferenceUtils.setBoolean(context, preferenceFlagName, false)
        return false
    }
    // PreferenceUtils.getBooleanOrNullがnullの場合は,defaultValueIfNotExistFlagKeyの値を返す
    return PreferenceUtils.getBooleanOrNull(context, preferenceFlagName) ?: defaultValueIfNotExistFlagKey
}

/** AIチャットでNEWマークを表示させるべきか */
fun getAiChatNewMark(context: Context): Boolean {
    if (!spendEnoughTimeForNewMark(context)) {
        // Marking the feature as already used during the first day makes the later check find true
        // and return false.
        PreferenceUtils.setBoolean(context, "PREF_FLAG_ALREADY_USE_AI_CHAT", true)
        return false
    }
    return PreferenceUtils.getBooleanOrNull(context, "PREF_FLAG_ALREADY_USE_AI_CHAT") != true
}

/** OCRでNEWマークを表示させるべきか */
fun getShowCameraOcrNewMark(context: Context): Boolean {
    if (!spendEnoughTimeForNewMark(context)) {
        PreferenceUtils.setBoolean(context, "PREF_FLAG_ALREADY_USE_OCR", true)
        return false
    }
    return PreferenceUtils.getBooleanOrNull(context, "PREF_FLAG_ALREADY_USE_OCR") != true
}

/** インストールから24時間経過しているかを返す */
private fun spendEnoughTimeForNewMark(context: Context): Boolean {
    val installDate = InstalledPreferenceUtils.getInstallDate(context)
    // A stored 0 counts as no install date, so the wait is treated as not yet over.
    if (installDate == 0L) {
        return false
    }
    // 86400000 ms is 24 hours; an install time 90000000 ms in the past gives true.
    return Date().time - installDate >= 86400000
}
