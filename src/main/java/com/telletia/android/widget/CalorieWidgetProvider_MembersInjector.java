/*
 * Writes calorieWidgetStatic straight into an existing CalorieWidgetProvider instance, replacing
 * any earlier value.
 */
package com.telletia.android.widget;

public final class CalorieWidgetProvider_MembersInjector {
  public static void injectCalorieWidgetStatic(CalorieWidgetProvider instance,
      CalorieWidgetStatic calorieWidgetStatic) {
    instance.calorieWidgetStatic = calorieWidgetStatic;
  }
}
