/*
 * Builds launcher shortcut descriptors for three record screens. Each method pairs an explicit
 * ACTION_VIEW intent with label, icon and disabled-message resources, and returns the ShortcutInfo
 * without publishing it. The class is restricted to API 25 (N_MR1) and up, where
 * ShortcutInfo.Builder exists.
 */
package com.telletia.android.shortcuts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.telletia.android.R
import com.telletia.android.anthropometric.vital.VitalRecordActivity
import com.telletia.android.meal.register.MealRegisterActivity
import com.telletia.android.ui.activity.login.exercise.ExerciseRecordActivity

@RequiresApi(Build.VERSION_CODES.N_MR1)
class ShortCut(private val context: Context) {

  fun recordExerciseInfo():ShortcutInfo{
    // ShortcutInfo.Builder rejects an intent that has no action, so ACTION_VIEW is set. The
    // explicit component picks the activity, and the "From" extra carries the simple name
    // "ShortCut".
    val intent = Intent(Intent.ACTION_VIEW)
        .setComponent(ComponentName(context, ExerciseRecordActivity::class.java))
        .putExtra("From", ShortCut::class.java.simpleName)

    // The shortcut id is the target activity's simple class name, so each of the three builders
    // uses a distinct id. Building the same one again reuses its id, and the shortcut manager
    // treats it as the same shortcut.
    val shortcutInfo = ShortcutInfo.Builder(context, ExerciseRecordActivity::class.java.simpleName)
        .setShortLabel(context.getString(R.string.shortcut_record_exercise))
        .setIcon(Icon.createWithResource(context, R.drawable.tab_exercise))
        .setIntent(intent)
        .setDisabledMessage(context.getString(R.string.shortcut_disabled))
        .build()

    return shortcutInfo
  }

  /**
   * Built the same way as recordExerciseInfo, but aimed at MealRegisterActivity with the meal
   * label and the tab_meal icon.
   */
  fun recordMealInfo():ShortcutInfo{
    val intent = Intent(Intent.ACTION_VIEW)
        .setComponent(ComponentName(context, MealRegisterActivity::class.java))
        .putExtra("From", ShortCut::class.java.simpleName)

    val shortcutInfo = ShortcutInfo.Builder(context, MealRegisterActivity::class.java.simpleName)
        .setShortLabel(context.getString(R.string.shortcut_record_meal))
        .setIcon(Icon.createWithResource(context, R.drawable.tab_meal))
        .setIntent(intent)
        .setDisabledMessage(context.getString(R.string.shortcut_disabled))
        .build()

    return shortcutInfo
  }

  /**
   * Built the same way, but aimed at VitalRecordActivity with the weight label and the tab_target
   * icon.
   */
  fun recordWeightInfo():ShortcutInfo{
    val intent = Intent(Intent.ACTION_VIEW)
        .setComponent(ComponentName(context, VitalRecordActivity::class.java))
        .putExtra("From", ShortCut::class.java.simpleName)

    val shortcutInfo = ShortcutInfo.Builder(context, VitalRecordActivity::class.java.simpleName)
        .setShortLabel(context.getString(R.string.shortcut_record_weight))
        .setIcon(Icon.createWithResource(context, R.drawable.tab_target))
        .setIntent(intent)
        .setDisabledMessage(context.getString(R.string.shortcut_disabled))
        .build()

    return shortcutInfo
  }
}
