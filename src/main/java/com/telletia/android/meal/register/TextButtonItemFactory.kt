/*
 * AndroidView factory that inflates the text button item with the fragment's layout inflater and
 * returns its root; ShowAllNutritionButtonBinder later fills in the label and click.
 */
package com.telletia.android.meal.register

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.telletia.android.presentation.feature.ui.TextButtonItem

class TextButtonItemFactory(private val fragment: EditableMealMenuDetailFragment): (Context) -> ConstraintLayout {
    override fun invoke(it: Context): ConstraintLayout {
        val binding = TextButtonItem.callViewFactory(fragment.layoutInflater)
        return binding.root
    }
}
