/*
 * Immutable event for one food-suggestion menu being checked or unchecked, holding its name, the
 * image URL shown, the menu object and the new state. FoodPSAdapter posts it on RxBus after each
 * toggle.
 */
package com.telletia.android.paid;

import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;

public class ThreadFoodSuggestionSelectEvent {
    public final String name;
    public final String url;
    public final FoodSuggestionMenu item;
    public final boolean checked;

    public ThreadFoodSuggestionSelectEvent(String name, String url, FoodSuggestionMenu item, boolean checked) {
        this.name = name;
        this.url = url;
        this.item = item;
        this.checked = checked;
    }
}
