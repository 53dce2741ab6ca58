package com.telletia.android.presentation.feature.mymenu

import android.text.InputType
import android.view.View
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.getWithNutritionInfo
import com.telletia.android.domain.model.sortedNutritionInfoList
import com.telletia.android.premium.PremiumHelper
import com.telletia.android.premium.PremiumPlanCallFrom
import com.telletia.android.premium.PremiumPlanCategory
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.TelletiaMenuItem
import com.telletia.android.presentation.feature.ui.EmptyBoxItem
import com.telletia.android.presentation.feature.ui.InputTextItem
import com.telletia.android.presentation.feature.ui.ListHeaderWithActionText
import com.telletia.android.presentation.feature.ui.MaxHeightTextItem
import com.telletia.android.presentation.feature.ui.PhotoAndInputTextItem
import com.telletia.android.presentation.feature.ui.SimpleNutritionInputItem
import com.telletia.android.presentation.feature.ui.TextButtonItem
import com.telletia.android.presentation.feature.ui.showInputTextDialog
import com.telletia.android.presentation.feature.util.UiHelper
import kotlin.math.roundToInt

/**
 * Turns each UiState into view changes on the fragment. One-shot events (delete, ingredient
 * delete, search, amount tap, error, premium) are consumed right after they are acted on, so the
 * next emitted state does not repeat them.
 */
internal class UiStateRenderer(private val fragment: ArrangeCreateMyMenuFragment) {
    fun render(state: ArrangeCreateMyMenuViewModel.UiState) {
        // After a successful register the screen is closing, so the pre-saved photo is removed and
        // the rest of rendering is skipped.
        if (state.onRegister != null) {
            fragment.deletePreSavedPhoto()
            fragment.router.navigationUp(fragment)
            return
        }
        // The dialog is shown and the event consumed in the same pass. The delete itself runs
        // later, only when the user taps yes.
        if (state.onDelete != null) {
            val helper = fragment.run { UiHelper(requireContext()) } // for Context
            val dialog = Alert(
                type = Alert.Type.AlertDialog, messageResId = R.string.feature_confirm_to_delete
            )
            helper.alertYesNo(dialog) { _, _ ->
                fragment.viewModel.onConfirmedToDelete()
            }
            fragment.viewModel.consumeDelete()
        }
        if (state.message != null) {
            val helper = fragment.run { UiHelper(requireActivity()) } // for Activity
            helper.alert(Alert(type = Alert.Type.Toast, messageResId = state.message))
        }
        // The Triple carries the dialog to dismiss (first), the ingredient (second) and its list
        // position (third). The confirmation text is the ingredient's menu name followed by the
        // suffix string.
        if (state.askIngredientDelete != null) {
            val helper = fragment.run { UiHelper(requireContext()) }
            helper.alertYesNo(
                Alert(
                    type = Alert.Type.AlertDialog,
                    message = state.askIngredientDelete.second.menuName + fragment.getString(R.string.feature_dialog_delete_suffix)
                )
            ) { _, _ ->
                fragment.viewModel.onDeleteIngredient(
                    ingredient = state.askIngredientDelete.second,
                    index = state.askIngredientDelete.third,
                )
                // The caller's dialog is dismissed only after the ingredient is deleted on
                // confirmation. Cancelling leaves it open.
                state.askIngredientDelete.first.dismiss()
            }
            fragment.viewModel.consumeIngredientDelete()
        }

        // A null status is treated like a premium user: the edit block stays hidden until a status
        // arrives that says otherwise.
        val premium = state.premiumPlanStatus
        if (premium != null && !premium.isPremiumUser) {
            fragment.binding.blockEditView.visibility = View.VISIBLE
            fragment.binding.swipeRefresher.visibility = View.VISIBLE
            fragment.binding.blockEditView.setOnClickListener {
                fragment.viewModel.onSuggestPremium()
            }
        } else {
            fragment.binding.blockEditView.visibility = View.GONE
            fragment.binding.swipeRefresher.visibility = View.GONE
        }
        // The refresh listener is set again on every render, so it always calls the current view
        // model.
        fragment.binding.swipeRefresher.isRefreshing = state.isRefreshing
        fragment.binding.swipeRefresher.setOnRefreshListener {
            fragment.viewModel.onStartRefresh()
        }

        // The whole list is rebuilt from the state on each render and handed to the adapter at
        // once.
        val list: ArrayList<Any> = arrayListOf()
        val textColor = fragment.resources.getColor(R.color.feature_default_text_dark)

        list.add(
            ListHeaderWithActionText(
                titleResId = R.string.feature_menu_name_and_photo,
                actionText = "",
                actionTextColor = textColor,
                actionCallback = null,
                addEmptyBox = null
            )
        )
        // A newly taken photo takes priority over the saved image URL, so it shows before the menu
        // is registered.
        list.add(
            PhotoAndInputTextItem(
                uriPath = fragment.viewModel.takenImage?.uriPath ?: state.myMenu.imageUrl,
                firstText = fragment.viewModel.editingStrings.nowMenuName,
                secondText = fragment.viewModel.editingStrings.storeName,
                firstHint = R.string.feature_menu_name,
                secondHint = R.string.feature_store_name,
                showPickPhoto = false,
                showDeletePhoto = false,
                isSmallImage = false,
                firstCallback = PhotoMenuNameCallback(fragment),
                secondCallback = PhotoStoreNameCallback(fragment),
                pickImageCallback = PhotoPickCallback(fragment),
                deletePhotoCallback = PhotoClearCallback,
                imageClickCallback = PhotoNoopCallback
            )
        )
        list.add(
            ListHeaderWithActionText(
                titleResId = R.string.feature_menu_category,
                actionText = "",
                actionTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                actionCallback = null,
                addEmptyBox = null
            )
        )
        list.add(
            TextButtonItem(
                text = state.myMenu.category.ifEmpty { fragment.getString(R.string.feature_select_category) },
                callback = CategoryPickCallback(fragment, state)
            )
        )

        // A null and an empty ingredient list are both treated as having no ingredients. The
        // ingredient and nutrition sections then show placeholder text instead of rows.
        val noIngredients = state.myMenu.ingredientList.isNullOrEmpty()
        list.add(
            ListHeaderWithActionText(
                titleResId = R.string.feature_ingredient,
                actionText = "",
                actionTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                actionCallback = null,
                addEmptyBox = null
            )
        )
        if (noIngredients) {
            list.add(
                MaxHeightTextItem(
                    title = fragment.getString(R.string.feature_no_ingredient),
                    text = fragment.getString(R.string.feature_description_search_meal),
                    scrollToBottom = false,
                    actionCallback = NoIngredientCallback,
                )
            )
        } else {
            state.myMenu.ingredientList?.forEachIndexed { index, ingredient ->
                list.add(
                    TelletiaMenuItem(
                        isMyMenu = true,
                        valueState = TelletiaMenuItem.ValueState.Gram,
                        menuId = ingredient.sourceMenuId,
                        storeName = ingredient.storeName,
                        menuName = ingredient.menuName,
                        value = ingredient.amount?.let {
                            // Amounts below thresholdGramRound keep their decimals; others are
                            // rounded, e.g. 12.6 becomes "13". A null amount shows an empty
                            // string.
                            val value = it.toFloat()
                            if (value < Ingredient.thresholdGramRound)
                                value.toString()
                            else
                                value.roundToInt().toString()
                        } ?: "",
                        imageUrl = ingredient.sourceImageUrl.takeIf { s -> !s.isNullOrEmpty() }
                            ?: ingredient.img,
                        isOfficialMenu = ingredient.isSharedMenu?.toInt() == 1,
                        editCallback = IngredientEditCallback(fragment, ingredient, index),
                        deleteCallback = IngredientDeleteCallback(fragment, ingredient, index)
                    )
                )
            }
        }
        list.add(
            TextButtonItem(
                text = fragment.getString(R.string.feature_add_ingredient),
                callback = AddIngredientCallback(fragment)
            )
        )

        list.add(
            ListHeaderWithActionText(
                titleResId = R.string.feature_sum_of_nutrition,
                actionText = "",
                actionTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                actionCallback = null,
                addEmptyBox = null
            )
        )
        if (noIngredients) {
            list.add(
                MaxHeightTextItem(
                    title = fragment.getString(R.string.feature_txt_nutrients),
                    text = fragment.getString(R.string.feature_description_searched_meal),
                    scrollToBottom = false,
                    actionCallback = NoNutritionCallback,
                )
            )
        } else {
            // The nutrition rows are disabled and only display the menu's totals. A missing value
            // shows as "0".
            sortedNutritionInfoList.forEach {
                list.add(
                    SimpleNutritionInputItem(
                        nutritionInfo = it,
                        value = state.myMenu.nutrition.getWithNutritionInfo(it) ?: "0",
                        enable = false,
                        valueTextColorRes = R.color.feature_default_text_dark,
                        valueBackGround = null,
                        callback = NutritionInputCallback,
                        bindingCallback = null,
                    )
                )
            }
        }

        list.add(
            ListHeaderWithActionText(
                titleResId = R.string.feature_txt_bikou,
                actionText = "",
                actionTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                actionCallback = null,
                addEmptyBox = null
            )
        )
        // The memo input is capped at 300 characters.
        val memoMaxLength = 300
        list.add(
            InputTextItem(
                deleteCallback = null,
                noImageChangedTextValue = fragment.viewModel.editingStrings.nowMemo,
                maxLength = memoMaxLength,
                callback = MemoChangeCallback(fragment),
            )
        )
        list.add(EmptyBoxItem(300))

        fragment.adapter.updateAsync(list)
        fragment.binding.progressbar.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE

        // Current edits are saved before leaving for the ingredient search, then the event is
        // consumed so returning does not navigate again.
        if (state.goToSearchIngredient) {
            fragment.viewModel.saveNowDataForTemp()
            fragment.router.goToIngredientSearch(fragment)
            fragment.viewModel.consumeAddIngredient()
        }

        if (state.onTapRegisteredIngredient != null) {
            // The amount dialog accepts decimal numbers only. The tapped ingredient is passed
            // along as additionalInfo.
            showInputTextDialog(
                activity = fragment.requireActivity(),
                titleResId = R.string.feature_input_amount_by_gram,
                hintResId = R.string.feature_hint_gram,
                initialValue = state.onTapRegisteredIngredient.first.amount,
                additionalInfo = state.onTapRegisteredIngredient.first,
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                onOk = AmountInputCallback(fragment, state),
                inputErrorCheck = AmountInputErrorCallback(state, fragment)
            )
            fragment.viewModel.consumeTapIngredient()
        }

        // The error is a pair of the error (first) and its message (second), and it is handled
        // once before being consumed.
        if (state.error != null) {
            fragment.errorHandler.handle(
                context = fragment.requireContext(),
                rootView = fragment.binding.root,
                error = state.error.first,
                message = state.error.second,
                listener = null
            )
            fragment.viewModel.consumeError()
        }
        if (state.suggestGoToPremiumPage) {
            PremiumHelper().showDialogPremium(
                activity = fragment.requireActivity(),
                isAvailableToChangePlan = false,
                category = PremiumPlanCategory.ArrangeCreateMyMenu,
                premiumPlanCallFrom = PremiumPlanCallFrom.Default,
                screen = "1004",
                itemVariant = null
            )
            fragment.viewModel.consumeSuggestPremium()
        }
    }
}
