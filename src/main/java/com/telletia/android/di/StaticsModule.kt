/*
 * Every call returns the same single object, because a class name used as a value refers to its
 * companion.
 */
package com.telletia.android.di

import com.telletia.android.widget.CalorieWidgetProvider
import com.telletia.android.widget.CalorieWidgetStatic

/**
 * The widget hooks are the provider's companion object.
 */
class StaticsModule {
    fun calorieWidgetStatic(): CalorieWidgetStatic = CalorieWidgetProvider
}
