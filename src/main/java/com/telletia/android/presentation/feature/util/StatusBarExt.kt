/*
 * Top-level Kotlin entry point that passes the activity unchanged to
 * BaseActivity.setStatusBarGradation.
 */
package com.telletia.android.presentation.feature.util

import android.app.Activity
import com.telletia.android.base.BaseActivity

fun setStatusBarGradation(activity: Activity) = BaseActivity.setStatusBarGradation(activity)
