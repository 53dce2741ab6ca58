/*
 * Turns one ArrangeCreateMyMenuViewModel.UiState into screen changes on the given fragment. The
 * render method first handles one-shot events: registration, delete confirmation, toast message
 * and ingredient-delete confirmation. It then sets the premium overlay and refresh state and
 * rebuilds the whole Groupie list in a fixed section order: name and photo, category, ingredients,
 * nutrition total, memo and a trailing spacer. It hands that list to the fragment's adapter and
 * handles the remaining events: ingredient search, gram input, error and premium suggestion. Most
 * events are followed in the same pass by the view model's matching consume call.
 */
package com.telletia.android.presentation.feature.mymenu

import android.text.InputType
import android.view.View
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.domain.model.getWithNutritionInfo
import com.telletia.android.domain.model.getSortedNutritionInfoList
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
import com.xwray.groupie.Group
import kotlin.math.roundToInt

internal class UiStateRenderer(private val fragment: ArrangeCreateMyMenuFragment) {
    fun render(state: ArrangeCreateMyMenuViewModel.UiState) {
        // A completed registration wins over everything else. The pre-saved photo is deleted, the
        // screen navigates up, and the early return skips the list rebuild and every later event
        // in this state.
        if (state.onRegister != null) {
            fragment.deletePreSavedPhoto()
            fragment.router.navigationUp(fragment)
            return
        }
        if (state.onDelete != null) {
            val helper = fragment.run { UiHelper(requireContext()) } // for Context
            val dialog = Alert(
                type = Alert.Type.AlertDialog, message = R.string.feature_confirm_to_delete
            )
            // Only the Yes answer reaches the view model. The consume call below runs in the same
            // pass as showing the dialog, whatever the user later answers.
            helper.alertYesNo(dialog) { _, _ ->
                fragment.viewModel.onConfirmedToDelete()
            }
            fragment.viewModel.consumeDelete()
        }
        if (state.message != null) {
            val helper = fragment.run { UiHelper(requireActivity()) } // for Activity
            helper.alert(Alert(type = Alert.Type.Toast, message = state.message))
        }
        // The Triple carries a dismissable owner (first), the ingredient (second) and its list
        // index (third). The message is the ingredient's menu name with a localized suffix
        // appended; for example, a menu name "Rice" is followed directly by the suffix text.
        if (state.askIngredientDelete != null) {
            val helper = fragment.run { UiHelper(requireContext()) }
            helper.alertYesNo(
                Alert(
                    type = Alert.Type.AlertDialog,
                    messageStr = state.askIngredientDelete.second.menuName + fragment.getString(R.string.feature_dialog_delete_suffix)
                )
            ) { _, _ ->
                fragment.viewModel.onDeleteIngredient(
                    ingredient = state.askIngredientDelete.second,
                    listIndex = state.askIngredientDelete.third,
                )
                // Dismissal happens only after the delete request, and only when the user
                // confirmed.
                state.askIngredientDelete.first.dismiss()
            }
            fragment.viewModel.consumeIngredientDelete()
        }

        val premium = state.premiumPlanStatus
        // The blocking overlay appears only when the plan status is known and the user is not
        // premium. A null status takes the else branch, so an unloaded status leaves editing
        // unblocked. The swipe refresher's visibility follows the same condition.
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
        // The refresh indicator mirrors state on every emission, and the listener is re-attached
        // each time.
        fragment.binding.swipeRefresher.isRefreshing = state.isRefreshing
        fragment.binding.swipeRefresher.setOnRefreshListener {
            fragment.viewModel.onStartRefresh()
        }

        // The list is rebuilt from scratch on every emission. Item order here is the order shown
        // on screen.
        val list: ArrayList<Group> = arrayListOf()
        val textColor = fragment.resources.getColor(R.color.feature_default_text_dark)

        list.add(
            ListHeaderWithActionText(
                titleResourceId = R.string.feature_menu_name_and_photo,
                title = "",
                actionButtonTextColor = textColor,
                headerTitleClickListener = null,
                headerActionViewBehavior = null
            )
        )
        // A photo taken in this session takes precedence over the saved image URL. Menu and store
        // names come from the view model's editingStrings, not from state.myMenu.
        list.add(
            PhotoAndInputTextItem(
                imageUrl = fragment.viewModel.takenImage?.uriPath ?: state.myMenu.imageUrl,
                menuName = fragment.viewModel.editingStrings.nowMenuName,
                storeName = fragment.viewModel.editingStrings.storeName,
                hintMenuName = R.string.feature_menu_name,
                hintStoreName = R.string.feature_store_name,
                showShareChoice = false,
                showMyMenuShareToolTips = false,
                share = false,
                onMenuNameChange = MenuNameChangeHandler(fragment),
                onStoreNameChange = StoreNameChangeHandler(fragment),
                onTapPhoto = PhotoPickHandler(fragment),
                onShareChange = EmptyBooleanCallback,
                dismissShareToolTips = EmptyCallbackA
            )
        )
        list.add(
            ListHeaderWithActionText(
                titleResourceId = R.string.feature_menu_category,
                title = "",
                actionButtonTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                headerTitleClickListener = null,
                headerActionViewBehavior = null
            )
        )
        // An empty category shows the select-category prompt instead of a blank button.
        list.add(
            TextButtonItem(
                title = state.myMenu.category.ifEmpty { fragment.getString(R.string.feature_select_category) },
                onTap = CategorySelectHandler(fragment, state)
            )
        )

        // This is true for both a null and an empty ingredient list. The same flag switches the
        // ingredient section and the nutrition section to their placeholder items.
        val noIngredients = state.myMenu.ingredientList.isNullOrEmpty()
        list.add(
            ListHeaderWithActionText(
                titleResourceId = R.string.feature_ingredient,
                title = "",
                actionButtonTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                headerTitleClickListener = null,
                headerActionViewBehavior = null
            )
        )
        if (noIngredients) {
            list.add(
                MaxHeightTextItem(
                    titleResourceId = fragment.getString(R.string.feature_no_ingredient),
                    subTextResourceId = fragment.getString(R.string.feature_description_search_meal),
                    onTap = EmptyCallbackB,
                )
            )
        } else {
            // The index passed to both handlers is the ingredient's position in ingredientList,
            // which later delete and edit calls rely on.
            state.myMenu.ingredientList?.forEachIndexed { index, ingredient ->
                list.add(
                    TelletiaMenuItem(
                        hasDetail = true,
                        valueState = TelletiaMenuItem.ValueState.Gram,
                        menuId = ingredient.sourceMenuId,
                        title = ingredient.storeName,
                        name = ingredient.menuName,
                        displayValue = ingredient.amount?.let {
                            // A null amount shows as an empty string. Below
                            // Ingredient.thresholdGramRound the float text is kept, otherwise the
                            // value is rounded to the nearest integer. For example, 0.5 below the
                            // threshold shows as "0.5", while 12.6 at or above it shows as "13".
                            val value = it.toFloat()
                            if (value < Ingredient.thresholdGramRound)
                                value.toString()
                            else
                                value.roundToInt().toString()
                        } ?: "",
                        imageUrl = ingredient.sourceImageUrl.takeIf { s -> !s.isNullOrEmpty() }
                            ?: ingredient.img,
                        isShareMenu = ingredient.isSharedMenu?.toInt() == 1,
                        onLongClick = IngredientDeleteConfirmHandler(fragment, ingredient, index),
                        onTap = IngredientTapHandler(fragment, ingredient, index)
                    )
                )
            }
        }
        // The add-ingredient button is always present, after the ingredient rows or after the
        // placeholder.
        list.add(
            TextButtonItem(
                title = fragment.getString(R.string.feature_add_ingredient),
                onTap = AddIngredientHandler(fragment)
            )
        )

        list.add(
            ListHeaderWithActionText(
                titleResourceId = R.string.feature_sum_of_nutrition,
                title = "",
                actionButtonTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                headerTitleClickListener = null,
                headerActionViewBehavior = null
            )
        )
        if (noIngredients) {
            list.add(
                MaxHeightTextItem(
                    titleResourceId = fragment.getString(R.string.feature_txt_nutrients),
                    subTextResourceId = fragment.getString(R.string.feature_description_searched_meal),
                    onTap = EmptyCallbackC,
                )
            )
        } else {
            // Rows follow the order of getSortedNutritionInfoList. Each value is looked up in
            // myMenu.nutrition and falls back to "0" when absent. Every row is read-only.
            getSortedNutritionInfoList().forEach {
                list.add(
                    SimpleNutritionInputItem(
                        nutritionInfo = it,
                        nutritionValue = state.myMenu.nutrition.getWithNutritionInfo(it) ?: "0",
                        isEditable = false,
                        customUneditableTestColor = R.color.feature_default_text_dark,
                        functionButtonTitle_OnClickFunctionButton = null,
                        onTextChanged = EmptyStringCallback,
                        onFocusChangeListener = null,
                    )
                )
            }
        }

        list.add(
            ListHeaderWithActionText(
                titleResourceId = R.string.feature_txt_bikou,
                title = "",
                actionButtonTextColor = fragment.resources.getColor(R.color.feature_default_text_dark),
                headerTitleClickListener = null,
                headerActionViewBehavior = null
            )
        )
        // The memo input is limited to 300 characters. Its initial text is the view model's
        // in-progress memo, not the saved one.
        val memoMaxLength = 300
        list.add(
            InputTextItem(
                hintText = null,
                default = fragment.viewModel.editingStrings.nowMemo,
                minimumHeight = null,
                maxLength = memoMaxLength,
                onTextChanged = MemoChangeHandler(fragment),
            )
        )
        // A trailing blank item follows the memo field.
        list.add(EmptyBoxItem(300))

        // Groupie's updateAsync diffs the new list against the current contents asynchronously
        // rather than replacing items outright.
        fragment.adapter.updateAsync(list)
        fragment.binding.progressbar.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE

        // Current edits are saved to the view model's temporary store before leaving for
        // ingredient search; the event is consumed afterwards.
        if (state.goToSearchIngredient) {
            fragment.viewModel.saveNowDataForTemp()
            fragment.router.goToIngredientSearch(fragment)
            fragment.viewModel.consumeAddIngredient()
        }

        if (state.onTapRegisteredIngredient != null) {
            // The gram dialog is prefilled with the tapped ingredient's amount and accepts decimal
            // numbers. Yes routes to the gram-change handler and Delete to the delete handler, and
            // both receive this state.
            showInputTextDialog(
                context = fragment.requireActivity(),
                title = R.string.feature_input_amount_by_gram,
                hint = R.string.feature_hint_gram,
                initValue = state.onTapRegisteredIngredient.first.amount,
                ingredient = state.onTapRegisteredIngredient.first,
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                onYes = IngredientGramChangeHandler(fragment, state),
                onDelete = IngredientDeleteHandler(state, fragment)
            )
            fragment.viewModel.consumeTapIngredient()
        }

        // The error pair supplies the throwable (first) and the error code (second). They are
        // reported against the fragment's root view with no anchor, and the error is consumed
        // right after.
        if (state.error != null) {
            fragment.errorHandler.handle(
                context = fragment.requireContext(),
                view = fragment.binding.root,
                throwable = state.error.first,
                errorCode = state.error.second,
                anchorView = null
            )
            fragment.viewModel.consumeError()
        }
        if (state.suggestGoToPremiumPage) {
            // The premium dialog is opened for the ArrangeCreateMyMenu category with plan changes
            // disabled and a fixed screen identifier string.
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
