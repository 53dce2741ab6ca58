package com.telletia.android.meal

/**
 * Class này giúp map giữa vị trí (position) trên UI và foodType
 */
class MealHelper {

    // map vị trí (position) với loại bữa ăn (foodType)
    // OUT: 10 -> 20 -> 30, vị trí khác -> 1
    fun getFoodType(position: Int) = when (position) {
        // Any other position, including negatives, gives 1; for example, position 5 gives 1.
        0 -> 10
        1 -> 20
        2 -> 30
        else -> 1
    }

    // OUT: 0 -> 1 -> 2, vị trí khác -> 3
    fun getFoodPosition(position: Int) = when (position) {
        // Positions 0–2 map to themselves; everything else collapses to 3.
        0 -> 0
        1 -> 1
        2 -> 2
        else -> 3
    }
}
