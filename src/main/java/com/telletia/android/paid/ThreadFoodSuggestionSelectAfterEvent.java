/*
 * Immutable event pairing a list position with a menu selection string, both fixed at construction
 * and never changed.
 */
package com.telletia.android.paid;

public class ThreadFoodSuggestionSelectAfterEvent {
    public final int position;
    public final String jsonAryStrSelectMenu;

    public ThreadFoodSuggestionSelectAfterEvent(int position, String jsonAryStrSelectMenu) {
        this.position = position;
        this.jsonAryStrSelectMenu = jsonAryStrSelectMenu;
    }

}
