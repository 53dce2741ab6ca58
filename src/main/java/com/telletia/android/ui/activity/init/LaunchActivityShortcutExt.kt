/*
 * On API 25 and above, gets the system ShortcutManager. When CaloUtils.wasOnBoarding is false for
 * this activity, it disables the meal, weight and exercise record shortcuts by the ids of the
 * entries that ShortCut builds.
 */
package com.telletia.android.ui.activity.init

import android.content.pm.ShortcutManager
import android.os.Build

import com.telletia.android.shortcuts.ShortCut
import com.telletia.android.util.common.CaloUtils

/** Disables the record shortcuts while onboarding has not been completed. */
fun LaunchActivity.checkRetrieveShortcut() {
  // ShortcutManager exists only from API 25.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
    return
  }
  val shortMgr = getSystemService(ShortcutManager::class.java)
  // The shortcuts are built with the application context.
  val shortcut = ShortCut(application)
  val onBoarded = CaloUtils.wasOnBoarding(this)
  // Only disables; nothing here re-enables them after onboarding.
  if (!onBoarded) {
    // Only the ids of these entries are used, to name the shortcuts to disable.
    val meal = shortcut.recordMealInfo()
    val weight = shortcut.recordWeightInfo()
    val excercise = shortcut.recordExerciseInfo()
    // The manager may be null, in which case nothing is disabled.
    shortMgr?.disableShortcuts(listOf(meal.id, weight.id, excercise.id))
  }
}
