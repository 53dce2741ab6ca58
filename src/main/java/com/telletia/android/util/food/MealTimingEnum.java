/*
 * Deprecated mapping of breakfast, lunch, dinner and snack to the string timing codes that
 * FoodUtils sends and compares.
 */
package com.telletia.android.util.food;

@Deprecated
public enum MealTimingEnum {

    TYPE_BREAKFAST("10"),
    TYPE_LUNCH("20"),
    TYPE_DINNER("30"),
    TYPE_SNACK("1");

    private final String mealTiming;

    MealTimingEnum(String mealTiming) {
        this.mealTiming = mealTiming;
    }

    public String getMealTiming(){
        return mealTiming;
    }
}
