/*
 * Event that carries a non-null map from Long keys to FoodSuggestionMenu values, stored by
 * reference in a public final field.
 */
package com.telletia.android.paidnew;

import androidx.annotation.NonNull;

import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;

import java.util.Map;

public class ThreadDeleteSelectedMenuEvent {
    public final Map<Long, FoodSuggestionMenu> map;

    public ThreadDeleteSelectedMenuEvent(@NonNull Map<Long, FoodSuggestionMenu> map) {
        this.map = map;
    }
}
