/*
 * Event with an int position and a refresh flag, both fixed at construction in public final
 * fields.
 */
package com.telletia.android.paidnew;

public class ThreadFoodSuggestionRestaurantEvent {
    public final int fsTypePosition;
    public final boolean refresh;

    public ThreadFoodSuggestionRestaurantEvent(int fsTypePosition, boolean refresh) {
        this.fsTypePosition = fsTypePosition;
        this.refresh = refresh;
    }
}
