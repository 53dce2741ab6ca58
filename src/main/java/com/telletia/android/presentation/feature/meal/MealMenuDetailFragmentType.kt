/*
 * Kinds of meal menu detail screen; implementing Serializable lets a value be put in a Bundle or a
 * navigation argument.
 */
package com.telletia.android.presentation.feature.meal

import java.io.Serializable

enum class MealMenuDetailFragmentType : Serializable {
    MenuGroupMenuWithRecord,
    MenuGroupMenuInAddedMenuGroupWithEdit,
    MenuGroupMenuInNewCreateMenuGroupWithEdit,
    MenuGroupMenuInNewCreateMenuGroupWithNewAdding,
    MenuGroupMenuInAddedMenuGroupWithNewAdding,
    Other,
}
