/*
 * Lists menu types, each carrying the lowercase string returned by getMealType; the select-item
 * type carries "all".
 */
package com.telletia.android.paid;

public enum FSMenuTypeEnum {
    TYPE_MAIN("main"),
    TYPE_SIDE("side"),
    TYPE_STAPLE("staple"),
    TYPE_ALL_FOR_SELECT_ITEM("all");

    private final String mealType;

    FSMenuTypeEnum(String type) {
        this.mealType = type;
    }

    public String getMealType() {
        return this.mealType;
    }
}
