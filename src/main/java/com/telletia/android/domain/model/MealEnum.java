package com.telletia.android.domain.model;

/**
 * Enum class for storing the type of Meal (take meal or no meal)
 */
public enum MealEnum {
    TYPE_TAKE_MEAL("0"), TYPE_NO_MEAL("1");

    private final String mealType;

    MealEnum(String mealType) {
        this.mealType = mealType;
    }

    public String getMealType() {
        return mealType;
    }

    /**
     * Parses the stored code, giving 0 for TYPE_TAKE_MEAL and 1 for TYPE_NO_MEAL.
     */
    public int getMealTypeInt() {
        return Integer.valueOf(mealType);
    }
}
