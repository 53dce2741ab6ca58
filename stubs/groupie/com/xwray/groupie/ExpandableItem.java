// Stand-in for Groupie (com.xwray.groupie): the library is not served by the Maven registry; this copy
// holds only the members the app calls, doing the real adapting, diffing, expanding and clicking.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** The header item of an {@link ExpandableGroup}; it is told its group so it can toggle it. */
public interface ExpandableItem {

    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
