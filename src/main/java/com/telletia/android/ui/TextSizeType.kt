/*
 * Chooses between the two text size sets that HeaderItemWithIcon applies.
 */
package com.telletia.android.ui

enum class TextSizeType { Normal, Big }
