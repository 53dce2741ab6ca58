/*
 * Abstracts refreshing the calorie widget and checking whether any instance exists.
 */
package com.telletia.android.widget

import android.content.Context

interface CalorieWidgetStatic {
    fun updateWidget(context: Context)
    fun isWidgetExist(context: Context): Boolean
}
