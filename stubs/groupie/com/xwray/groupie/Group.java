// Stand-in for Groupie (com.xwray.groupie): the library is not served by the Maven registry; this copy
// holds only the members the app calls, doing the real adapting, diffing, expanding and clicking.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A group of items: an item counts as a group of one. */
public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Position of the item in this group, or -1. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
