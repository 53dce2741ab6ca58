/*
 * Scans adapter items in order for the first one whose runtime class is exactly compared;
 * subclasses don't match, and -1 means none.
 */
package com.telletia.android.helpers

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * 指定Class型をもつ最初の位置を返します、ないときは-1を返します
 */
fun <T> GroupAdapter<GroupieViewHolder>.instancePosition(compared: Class<T>): Int {
    for (i in 0 until itemCount) if (getItem(i).javaClass == compared) return i
    return -1
}
