/*
 * Shows an AlertDialog where the user types an amount for one Ingredient, with its name,
 * description and nutrition figures shown above the field. The typed text goes to onYes when OK is
 * tapped, and a non-null onDelete adds a neutral delete button. Both listeners are attached after
 * show() and replace the dialog's own click handling, so these buttons do not dismiss the dialog.
 * Callers close it through the DialogInterface they receive; Cancel calls cancel() itself.
 */
package com.telletia.android.presentation.feature.ui

import android.app.Activity
import android.content.DialogInterface
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.inputfilter.DecimalDigitsInputFilter
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureInputTextDialogBinding

fun showInputTextDialog(
    context: Activity,
    @StringRes title: Int?,
    @StringRes hint: Int?,
    initValue: String?,
    ingredient: Ingredient,
    inputType: Int,
    onYes: (dialog: DialogInterface, input: String) -> Unit,
    onDelete: ((dialog: DialogInterface) -> Unit)?
) {
    val builder = AlertDialog.Builder(context)
    title?.let { builder.setTitle(it) }
    // The content view is passed only so the layout's root parameters resolve; with attachToRoot
    // false the view stays unattached until setView.
    val viewGroup: ViewGroup? = context.findViewById(android.R.id.content)
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.feature_input_text_dialog, viewGroup, false)
    val binding = FeatureInputTextDialogBinding.bind(view)
    binding.inputText.apply {
        hint?.let { setHint(it) }
        initValue?.let { setText(it) }
        setInputType(inputType)
        filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2, 0.0, 1000.0))
    }

    // Each line joins a localized label, the raw value and a unit; values are concatenated in
    // their string form with no rounding or formatting.
    val nutritionDescription =
        context.getString(R.string.model_kcal) + ingredient.calorie + "kcal\n" + context.getString(R.string.model_protein) + ingredient.protein + "g\n" + context.getString(R.string.model_fat) + ingredient.lipid + "g\n" + context.getString(
            R.string.model_carbohydrate
        ) + ingredient.carbohydrate + "g\n" + context.getString(R.string.model_sugar) + ingredient.availableCarbohydrate + "g\n" + context.getString(R.string.model_fiber) + ingredient.fiber + "g\n" + context.getString(R.string.model_salt) + ingredient.saltAmount + "g"

    binding.apply {
        ingredient.menuNameForSearch.let { menuName.text = it }
        ingredient.description.let { menuDescription.text = it }
        nutritionDescription.let { menuNutrition.text = it }
        // The threshold is converted with toInt so the message shows a whole number.
        attentionDescription.text =
            context.getString(R.string.feature_attention_input_text_dialog, Ingredient.thresholdGramRound.toInt())
    }

    builder.setView(view)
    builder.setPositiveButton(android.R.string.ok, null)
    builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
    onDelete?.let {
        builder.setNeutralButton(context.getString(R.string.feature_delete), null)
    }

    val dialog = builder.create()
    // Opens the soft keyboard as soon as the dialog appears.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    dialog.show()
    // getButton returns the buttons only after show(), so this must come after it; passing null to
    // setPositiveButton leaves the click handling to this listener.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        val input = view.findViewById<EditText>(R.id.input_text).text.toString()
        onYes.invoke(dialog, input)
    }
    // The neutral button exists only when onDelete is non-null, so the lookup is guarded the same
    // way.
    onDelete?.let {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
            onDelete.invoke(dialog)
        }
    }
}
