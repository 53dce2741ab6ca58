/*
 * Draws one view model state onto the manual my-menu screen and rebuilds its whole Groupie list on
 * each call. One-shot events (toast, alert dialog, delete confirmation, error) are shown and then
 * reported back through the matching consume call, so the view model can drop them before the next
 * emission. A register event navigates up and returns before any list is built. Editable fields
 * take their text from the view model's in-progress values rather than from the state, so text the
 * user has typed survives a re-render.
 */
package com.telletia.android.presentation.feature.mymenu

import androidx.core.view.isVisible
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.getSortedNutritionInfoList
import com.telletia.android.domain.model.getSortedNutritionInfoListWithoutSub
import com.telletia.android.domain.model.getWithNutritionInfo
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.EmptyBoxItem
import com.telletia.android.presentation.feature.ui.InputTextItem
import com.telletia.android.presentation.feature.ui.ListHeaderWithActionText
import com.telletia.android.presentation.feature.ui.PhotoAndInputTextItem
import com.telletia.android.presentation.feature.ui.SimpleNutritionInputItem
import com.telletia.android.presentation.feature.ui.SimpleSaltNutritionInputEditableItem
import com.telletia.android.presentation.feature.ui.TextButtonItem
import com.telletia.android.presentation.feature.util.UiHelper
import com.xwray.groupie.Group
import java.math.BigDecimal

internal fun ManualCreateMyMenuFragment.renderUiState(state: ManualCreateMyMenuViewModel.UiState) {
    // The toast is consumed right after it is shown, so the same message is handled once and not
    // again when the next state arrives.
    if (state.toastMessage != null) {
        UiHelper(requireActivity()).alert(Alert(type = Alert.Type.Toast, message = state.toastMessage))
        viewModel.consumeToastMessage()
    }
    if (state.alertDialogMessage != null) {
        UiHelper(requireActivity()).alert(Alert(type = Alert.Type.AlertDialog, message = state.alertDialogMessage))
        viewModel.consumeAlertDialogMessage()
    }

    // Registration is done, so the screen is left at once; the delete and error handling below is
    // skipped for this state.
    if (state.onRegister != null) {
        router.navigationUp(this@renderUiState)
        return
    }
    // Only the Yes button calls onConfirmedToDelete. consumeDelete runs as soon as the dialog
    // opens, not after the user answers it.
    if (state.onDelete != null) {
        UiHelper(requireContext()).alertYesNo(Alert(Alert.Type.AlertDialog, R.string.feature_confirm_to_delete), { _, _ ->
            viewModel.onConfirmedToDelete()
        })
        viewModel.consumeDelete()
    }
    val items = mutableListOf<Group>()
    items.add(
        ListHeaderWithActionText(
            R.string.feature_menu_name_and_photo,
            "",
            resources.getColor(R.color.feature_default_text_dark),
            null,
            null
        )
    )
    // A freshly taken image's uri wins over the saved imageUrl. The names come from the view
    // model's editing fields, not from the state.
    items.add(
        PhotoAndInputTextItem(
            viewModel.takenImage?.uriPath ?: state.myMenu.imageUrl,
            viewModel.nowEditinigMenuName,
            viewModel.nowEditinigStoreName,
            R.string.feature_menu_name,
            R.string.feature_store_name,
            viewModel.canChooseShareable(state.myMenu),
            state.showShareToolTips,
            state.myMenu.shareable,
            MenuNameCallback(this),
            StoreNameCallback(this),
            PhotoPickCallback(this),
            ShareableChangedListener(this),
            ShareToolTipsClickListener(this)
        )
    )
    items.add(
        ListHeaderWithActionText(
            R.string.feature_menu_category,
            "",
            resources.getColor(R.color.feature_default_text_dark),
            null,
            null
        )
    )
    // An empty category shows the select-category prompt instead of a blank button.
    items.add(
        TextButtonItem(
            title = state.myMenu.category.ifEmpty { getString(R.string.feature_select_category) },
            onTap = CategorySelectClickListener(this, state)
        )
    )
    items.add(
        ListHeaderWithActionText(
            R.string.feature_input_nutrition,
            "",
            resources.getColor(R.color.feature_default_text_dark),
            null,
            null
        )
    )
    // The show-all toggle picks between the full sorted list and the list without sub entries.
    val nutritionList = if (state.isShowAllNutrition) getSortedNutritionInfoList() else getSortedNutritionInfoListWithoutSub()
    nutritionList.forEach {
        // Only Sugar and Fiber get an auto-calculate button paired with a value provider; for
        // every other nutrient the pair is null and no button is shown.
        val functionPair: Pair<String, () -> BigDecimal?>? =
            if (it == NutritionInfo.Sugar) {
                Pair(getString(R.string.feature_auto_calculate), SugarValueProvider(this))
            } else if (it == NutritionInfo.Fiber) {
                Pair(getString(R.string.feature_auto_calculate), FiberValueProvider(this))
            } else {
                null
            }
        // Salt gets its own item that can switch display type and convert between salt and sodium.
        // It uses the Second listeners, while every other nutrient uses the First ones.
        if (it == NutritionInfo.Salt) {
            items.add(
                SimpleSaltNutritionInputEditableItem(
                    saltValue = viewModel.nowEditingNutrition.getWithNutritionInfo(it) ?: "",
                    showType = state.nowShowSaltType,
                    onTypeChangeClicked = ShowSaltTypeClickListener(this),
                    convertSaltValueToSodium = SaltValueToSodiumConverter(this),
                    convertSodiumValueToSalt = SodiumValueToSaltConverter(this),
                    onTextChanged = SecondNutritionValueChangedListener(this, it),
                    onFocusChangeListener = SecondFocusChangeScrollListener(this)
                )
            )
        } else {
            items.add(
                SimpleNutritionInputItem(
                    nutritionInfo = it,
                    nutritionValue = viewModel.nowEditingNutrition.getWithNutritionInfo(it) ?: "",
                    isEditable = true,
                    customUneditableTestColor = null,
                    functionButtonTitle_OnClickFunctionButton = functionPair,
                    onTextChanged = FirstNutritionValueChangedListener(this, it),
                    onFocusChangeListener = FirstFocusChangeScrollListener(this)
                )
            )
        }
    }
    // The label shows the action the toggle would take: hide while all nutrients are shown, show
    // otherwise.
    items.add(
        TextButtonItem(
            title = if (state.isShowAllNutrition) getString(R.string.feature_hide_all_nutrition) else getString(R.string.feature_show_all_nutrition),
            onTap = ShowAllNutritionClickListener(this)
        )
    )
    items.add(
        ListHeaderWithActionText(
            R.string.feature_txt_bikou,
            "",
            resources.getColor(R.color.feature_default_text_dark),
            null,
            null
        )
    )
    // The memo text comes from the view model's editing value, and the field has a minimum height
    // of 300.
    items.add(InputTextItem(
        hintText = null,
        default = viewModel.nowEditingMemo,
        minimumHeight = 300,
        onTextChanged = MemoChangedListener(this))
    )
    items.add(EmptyBoxItem(300))

    // The adapter's groups are replaced with this list, and move detection in the diff is turned
    // off.
    adapter.update(items, false)

    binding.progressbar.isVisible = state.isLoading
    // The error pair's two parts go to the handler, and the error is then consumed so it is
    // handled only once.
    if (state.error != null) {
        errorHandler.handle(requireContext(), binding.root, state.error.first, state.error.second, null)
        viewModel.consumeError()
    }
}
