/*
 * Placement choices for the meal-tab rectangle ad, each matched by its string value.
 */
package com.telletia.android.presentation.feature.admanager

enum class MealTopRectangleAdType(val value: String) {
  NONE(""),
  CENTER("center"),
  TOP("top"),
}
