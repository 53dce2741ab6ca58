/*
 * Shows a single-choice dialog of the given strings with the entry equal to default pre-selected.
 * A tap reports the chosen string to onSelected and closes the dialog at once, while cancel closes
 * it with no callback.
 */
package com.telletia.android.presentation.feature.ui

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

fun Activity.showSelectableListPopUp(
    @StringRes titleRes: Int,
    default: String,
    list: List<String>,
    onSelected: (String) -> Unit
) {
    // indexOf returns -1 when default is not in list, and -1 leaves no entry checked.
    val checkedItem = list.indexOf(default)

    val builder = AlertDialog.Builder(this)
        .apply {
            setTitle(titleRes)
            setSingleChoiceItems(list.toTypedArray(), checkedItem) { dialog, index ->
                onSelected(list[index])
                dialog.dismiss()
            }
            setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }

    builder.create().show()
}
