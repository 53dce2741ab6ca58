/*
 * Builds the debug menu entries and, for each editable entry, the composable dialog content used
 * to change its value. makeInitList adds entries in display order: category headers, then items
 * made by the makePair… helpers, each wrapped in a DebugMenuView with its dialog and an optional
 * cancel action. Each dialog's OK button checks the input where the helper requires it. It then
 * calls the change callback and then dismissDialog, which sets the shared edit-dialog state back
 * to (false, null). Change callbacks either store the override through the view model and push an
 * updated DebugMenuItem to the caller, or delete the override and show "null". The remaining
 * private helpers build a boolean-toggle item, its colour and a string dialog, and filter numeric
 * input.
 */
package com.telletia.android.debugmenu.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telletia.android.debugmenu.viewmodel.DebugMenuView
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

// Builds the list of debug menu entries for the boolean, integer, multi-input and button items, and
// wires each one to its view model and to the edit dialog state.
internal fun makeInitList(
    viewModel: DebugMenuViewModel,
    context: Context,
    updateShowEditDialogState: (Pair<Boolean, (@Composable () -> Unit)?>) -> Unit,
    chatGptVisible: DebugMenuBase.DebugMenuItem,
    updateChatGptVisible: (DebugMenuBase.DebugMenuItem) -> Unit,
    forceAdnwVisible: DebugMenuBase.DebugMenuItem,
    updateForceAdnwVisible: (DebugMenuBase.DebugMenuItem) -> Unit,
    firebaseAnalyticsEnable: DebugMenuBase.DebugMenuItem,
    updateFirebaseAnalyticsEnable: (DebugMenuBase.DebugMenuItem) -> Unit,
    enableWebViewDebuggable: DebugMenuBase.DebugMenuItem,
    onClickEnableWebViewDebuggable: () -> Unit,
    fireNotification: DebugMenuBase.DebugMenuItem,
    onFireNotification: (List<Pair<String?, String?>>) -> Unit,
    installDateItem: DebugMenuBase.DebugMenuItem,
    onClickInstallDate: () -> Unit,
    showInAppReviewToastItem: DebugMenuBase.DebugMenuItem,
    onClickShowInAppReviewToast: (DebugMenuBase.DebugMenuItem) -> Unit,
    overrideInAppReviewDaysItem: DebugMenuBase.DebugMenuItem,
    onClickOverrideInAppReviewDays: (DebugMenuBase.DebugMenuItem) -> Unit,
    overrideMealTopAdPositionItem: DebugMenuBase.DebugMenuItem,
    onClickOverrideMealTopAdPosition: (DebugMenuBase.DebugMenuItem) -> Unit,
    overrideExerciseTabAdPositionItem: DebugMenuBase.DebugMenuItem,
    onClickOverrideExerciseTabAdPosition: (DebugMenuBase.DebugMenuItem) -> Unit,
    overrideWeightTabAdPositionItem: DebugMenuBase.DebugMenuItem,
    onClickOverrideWeightTabAdPosition: (DebugMenuBase.DebugMenuItem) -> Unit,
): List<DebugMenuView> {
    // The order of add calls is the order of the returned list, so headers must be added just
    // before the items they group. Headers pass null for both the dialog and the cancel action.
    val initList = mutableListOf<DebugMenuView>().apply {
        // RemoteConfigの値
        add(DebugMenuView(DebugMenuBase.DebugMenuCategoryItem("RemoteConfigの値"), null, null))

        // chatGPTを表示するか
        makePairBooleanDebugValue(
            "chatGPTを表示するか",
            chatGptVisible,
            booleanValueChange = { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // This branch is only reached with text that is neither empty nor the literal
                    // "null". Because the boolean dialog only calls back after
                    // toBooleanStrictOrNull succeeds, the text here is exactly "true" or "false".
                    // The caller's copy of the item is updated first so the list shows the new
                    // value. Title and details are copied unchanged.
                    updateChatGptVisible(DebugMenuBase.DebugMenuItem(chatGptVisible.title, value, chatGptVisible.details))
                    // toBoolean is true only for "true" (ignoring case), so "false" stores false.
                    // No other text gets this far.
                    viewModel.setShowChatGptOnMealTopForDebugMenu(value.toBoolean())
                } else {
                    // On empty or "null" input the stored override is removed before the displayed
                    // value is reset to the literal "null". This is the same pair of steps the
                    // cancel button runs.
                    viewModel.deleteShowChatGptOnMealTopForDebugMenu()
                    // The string "null", not a Kotlin null, marks the item as having no override.
                    // The dialogs later seed their text fields with this string.
                    updateChatGptVisible(DebugMenuBase.DebugMenuItem(chatGptVisible.title, "null", chatGptVisible.details))
                }
            },
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            },
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = {
                        viewModel.deleteShowChatGptOnMealTopForDebugMenu()
                        updateChatGptVisible(DebugMenuBase.DebugMenuItem(chatGptVisible.title, "null", chatGptVisible.details))
                    }
                )
            )
        }

        // その他
        add(DebugMenuView(DebugMenuBase.DebugMenuCategoryItem("その他"), null, null))

        // ネットワーク広告の強制表示
        makePairBooleanDebugValue(
            "ネットワーク広告の強制表示",
            forceAdnwVisible,
            booleanValueChange = { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // Same pattern as the ChatGPT entry: update the displayed item with the
                    // accepted "true"/"false" text, then persist it.
                    updateForceAdnwVisible(DebugMenuBase.DebugMenuItem(forceAdnwVisible.title, value, forceAdnwVisible.details))
                    // Persists the forced network-ad display flag as a Boolean parsed from the
                    // already validated text.
                    viewModel.setShouldForceDisplayNetworkAds(value.toBoolean())
                } else {
                    // Deleting the override, rather than storing false, leaves the value to
                    // whatever the app uses when no debug override exists.
                    viewModel.deleteShouldForceDisplayNetworkAds()
                    // Resets the caller's item to "null" so the list and the next dialog opening
                    // show that no override is set.
                    updateForceAdnwVisible(DebugMenuBase.DebugMenuItem(forceAdnwVisible.title, "null", forceAdnwVisible.details))
                }
            },
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            },
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = {
                        viewModel.deleteShouldForceDisplayNetworkAds()
                        updateForceAdnwVisible(DebugMenuBase.DebugMenuItem(forceAdnwVisible.title, "null", forceAdnwVisible.details))
                    }
                )
            )
        }

        // FirebaseAnalyticsの強制有効化
        makePairBooleanDebugValue(
            "FirebaseAnalyticsの強制有効化",
            firebaseAnalyticsEnable,
            booleanValueChange = { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // Updates the caller's Firebase Analytics item with the accepted text before
                    // persisting.
                    updateFirebaseAnalyticsEnable(DebugMenuBase.DebugMenuItem(firebaseAnalyticsEnable.title, value, firebaseAnalyticsEnable.details))
                    // Unlike the other boolean setters, this one also receives the Context passed
                    // into makeInitList.
                    viewModel.setFirebaseAnalyticsEnable(context, value.toBoolean())
                } else {
                    // Clears the Firebase Analytics override first, then shows "null" for the
                    // item.
                    viewModel.deleteFirebaseAnalyticsEnable()
                    // Keeps the item's title and details so only the displayed value changes.
                    updateFirebaseAnalyticsEnable(DebugMenuBase.DebugMenuItem(firebaseAnalyticsEnable.title, "null", firebaseAnalyticsEnable.details))
                }
            },
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            },
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = {
                        viewModel.deleteFirebaseAnalyticsEnable()
                        updateFirebaseAnalyticsEnable(DebugMenuBase.DebugMenuItem(firebaseAnalyticsEnable.title, "null", firebaseAnalyticsEnable.details))
                    }
                )
            )
        }

        // webviewデバッグ
        add(DebugMenuView(enableWebViewDebuggable, valueEditDialog = { onClickEnableWebViewDebuggable() }, null))

        // 通知を送る
        makeInputMultipleDebugValue(
            "通知を出す",
            "設定したkey-valueを持った通知を出します",
            fireNotification,
            onClickOk = onFireNotification,
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            }
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = null
                )
            )
        }

        // 初回起動日付を表示
        add(DebugMenuView(installDateItem, valueEditDialog = { onClickInstallDate() }, onClickCancelButton = null))

        // inAppReviewを表示できるタイミングにToastを出す
        makePairBooleanDebugValue(
            "inAppReviewを表示できるタイミングにToastを出す",
            showInAppReviewToastItem,
            { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // For the in-app review toast item, the change is reported through
                    // onClickShowInAppReviewToast with a copy holding the new text.
                    onClickShowInAppReviewToast(DebugMenuBase.DebugMenuItem(showInAppReviewToastItem.title, value, showInAppReviewToastItem.details))
                    // Persists whether the toast is shown, from the validated "true"/"false" text.
                    viewModel.setInAppReviewDebugToast(value.toBoolean())
                } else {
                    // Removes the toast override when the text is empty or "null".
                    viewModel.deleteInAppReviewDebugToast()
                    // Reports the cleared state to the caller as the literal "null".
                    onClickShowInAppReviewToast(DebugMenuBase.DebugMenuItem(showInAppReviewToastItem.title, "null", showInAppReviewToastItem.details))
                }
            },
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            },
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = {
                        viewModel.deleteInAppReviewDebugToast()
                        onClickShowInAppReviewToast(DebugMenuBase.DebugMenuItem(showInAppReviewToastItem.title, "null", showInAppReviewToastItem.details))
                    },
                )
            )
        }

        // inAppReviewの表示設定を数値指定する
        makePairIntDebugValue(
            "何日食事記録をしたらinAppReviewを表示するかを上書きします",
            overrideInAppReviewDaysItem,
            { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // The int dialog only calls back after toIntOrNull succeeds on digit-only
                    // text, so value here is a non-negative integer string such as "7".
                    onClickOverrideInAppReviewDays(DebugMenuBase.DebugMenuItem(overrideInAppReviewDaysItem.title, value, overrideInAppReviewDaysItem.details))
                    // toInt cannot throw here because the same text already passed toIntOrNull in
                    // the dialog. For example, "7" stores 7.
                    viewModel.setOverrideInAppReviewDays(value.toInt())
                } else {
                    // Removes the day-count override when the callback receives empty or "null"
                    // text.
                    viewModel.deleteOverrideInAppReviewDays()
                    // Shows "null" for the day-count item after the override is removed.
                    onClickOverrideInAppReviewDays(DebugMenuBase.DebugMenuItem(overrideInAppReviewDaysItem.title, "null", overrideInAppReviewDaysItem.details))
                }
            },
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            },
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = {
                        viewModel.deleteOverrideInAppReviewDays()
                        onClickOverrideInAppReviewDays(DebugMenuBase.DebugMenuItem(overrideInAppReviewDaysItem.title, "null", overrideInAppReviewDaysItem.details))
                    },
                )
            )
        }

        // 二択
        makePairTitleOfButtonPlacedBelowRectangl(
            overrideMealTopAdPositionItem,
            { selectedValue ->
                // Dialogで値が選択された時
                if (selectedValue.isNotEmpty() && selectedValue != "null") {
                    // This dialog does no validation, so any typed text arrives here. Clearing the
                    // field and pressing OK gives "", which takes the else branch and deletes the
                    // override. Typing "null" does the same.
                    onClickOverrideMealTopAdPosition(DebugMenuBase.DebugMenuItem(overrideMealTopAdPositionItem.title, selectedValue, overrideMealTopAdPositionItem.details))
                    // The raw text is stored as the meal-top rectangle ad type without parsing, so
                    // any other string is saved as typed.
                    viewModel.setMealTopRectangleAdType(selectedValue)
                } else {
                    // Deletes the meal-top ad type override for empty or "null" input.
                    viewModel.deleteMealTopRectangleAdType()
                    // Marks the meal-top item as "null" in the caller's state.
                    onClickOverrideMealTopAdPosition(DebugMenuBase.DebugMenuItem(overrideMealTopAdPositionItem.title, "null", overrideMealTopAdPositionItem.details))
                }
            },
            dismissDialog = { updateShowEditDialogState(Pair(false, null)) },
        ).let { pair ->
            add(
                DebugMenuView(
                    debugMenu = pair.first,
                    valueEditDialog = pair.second,
                    onClickCancelButton = {
                        viewModel.deleteMealTopRectangleAdType()
                        onClickOverrideMealTopAdPosition(DebugMenuBase.DebugMenuItem(overrideMealTopAdPositionItem.title, "null", overrideMealTopAdPositionItem.details))
                    }
                )
            )
        }

        // Boolean値でexerciseTabにRectangleAdを上書きして表示するかの選択擬似
        makePairBooleanDebugValue(
            overrideExerciseTabAdPositionItem.details,
            overrideExerciseTabAdPositionItem,
            { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // For this entry and the weight-tab one, the dialog title is the item's
                    // details text rather than a fixed string. The accepted "true"/"false" text is
                    // pushed to the caller.
                    onClickOverrideExerciseTabAdPosition(DebugMenuBase.DebugMenuItem(overrideExerciseTabAdPositionItem.title, value, overrideExerciseTabAdPositionItem.details))
                    // Persists whether the exercise tab shows the rectangle ad.
                    viewModel.setShowRectangleAdOnExerciseTab(value.toBoolean())
                } else {
                    // Removes the exercise-tab override before resetting the displayed value.
                    viewModel.deleteShowRectangleAdOnExerciseTab()
                    // The exercise-tab item shows "null" once no override is stored.
                    onClickOverrideExerciseTabAdPosition(DebugMenuBase.DebugMenuItem(overrideExerciseTabAdPositionItem.title, "null", overrideExerciseTabAdPositionItem.details))
                }
            },
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            },
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = {
                        viewModel.deleteShowRectangleAdOnExerciseTab()
                        onClickOverrideExerciseTabAdPosition(DebugMenuBase.DebugMenuItem(overrideExerciseTabAdPositionItem.title, "null", overrideExerciseTabAdPositionItem.details))
                    },
                )
            )
        }

        // Boolean値でweightTabにRectangleAdを上書きして表示するかの選択擬似
        makePairBooleanDebugValue(
            overrideWeightTabAdPositionItem.details,
            overrideWeightTabAdPositionItem,
            { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // Reports the accepted weight-tab value to the caller, keeping title and
                    // details.
                    onClickOverrideWeightTabAdPosition(DebugMenuBase.DebugMenuItem(overrideWeightTabAdPositionItem.title, value, overrideWeightTabAdPositionItem.details))
                    // Persists whether the weight tab shows the rectangle ad.
                    viewModel.setShowRectangleAdOnWeightTab(value.toBoolean())
                } else {
                    // Deletes the weight-tab override for empty or "null" input.
                    viewModel.deleteShowRectangleAdOnWeightTab()
                    // Resets the weight-tab item's displayed value to "null".
                    onClickOverrideWeightTabAdPosition(DebugMenuBase.DebugMenuItem(overrideWeightTabAdPositionItem.title, "null", overrideWeightTabAdPositionItem.details))
                }
            },
            dismissDialog = {
                updateShowEditDialogState(Pair(false, null))
            },
        ).let { menuAndDialog ->
            add(
                DebugMenuView(
                    debugMenu = menuAndDialog.menu,
                    valueEditDialog = menuAndDialog.valueEditDialog,
                    onClickCancelButton = {
                        viewModel.deleteShowRectangleAdOnWeightTab()
                        onClickOverrideWeightTabAdPosition(DebugMenuBase.DebugMenuItem(overrideWeightTabAdPositionItem.title, "null", overrideWeightTabAdPositionItem.details))
                    },
                )
            )
        }

    }
    // Returns the mutable list built above, typed as a read-only List.
    return initList
}

/**
 * Pairs a boolean item with a dialog that accepts only the exact text "true" or "false". Any other
 * text, including "True", "1" or the initial "null", keeps the dialog open and shows a warning
 * instead of calling booleanValueChange.
 */
private fun makePairBooleanDebugValue(
    editDialogTitle: String,
    debugItem: DebugMenuBase.DebugMenuItem,
    booleanValueChange: (String) -> Unit,
    dismissDialog: () -> Unit
): DebugMenuAndValueEditDialog = DebugMenuAndValueEditDialog(
    debugItem,
    @Composable {
        val ctx = LocalContext.current
        // Warning visibility lives in the dialog's own composition and starts hidden each time the
        // content enters composition.
        var showAlert by remember { mutableStateOf(false) }

        // The Box holds the form column and, while showAlert is true, the warning dialog.
        Box {
            Column {
                // set title
                Text(text = editDialogTitle, modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp), style = TextStyle(fontSize = 18.sp))

                // Seeded once from the item's current value. remember has no key, so a later
                // change to debugItem does not reset text the user is editing. An item with no
                // override starts as the text "null".
                var value by remember {
                    mutableStateOf(debugItem.value)
                }

                // Stores the raw input without filtering; validation happens only when OK is
                // pressed.
                OutlinedTextField(
                    value = value,
                    onValueChange = { value = it },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    colors = outlinedTextFieldTelletiaThemeColor()
                )

                // Right-aligns the OK text within the full width.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    // The first padding lies outside clickable, so that margin is not tappable;
                    // the white background and the second padding form the visible button.
                    Text(text = "OK", modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable {
                            // 真偽値として解釈できない入力は反映せず注意ダイアログを出す
                            if (value.toBooleanStrictOrNull() != null) {
                                // The callback runs before dismissDialog, so the value is stored
                                // while the dialog content is still shown.
                                booleanValueChange(value)
                                // In makeInitList this sets the edit-dialog state to (false,
                                // null), which closes the editor.
                                dismissDialog()
                            } else {
                                // The editor stays open and keeps the typed text, so the user can
                                // correct it after closing the warning.
                                showAlert = true
                            }
                        }
                        .background(color = Color.White)
                        .padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }

            // 注意ダイアログ
            if (showAlert) {
                // Both tapping outside and the button only hide the warning; neither changes the
                // value nor closes the editor.
                AlertDialog(
                    onDismissRequest = { showAlert = false },
                    confirmButton = {
                        Button(onClick = { showAlert = false }) {
                            // Single button that closes the warning.
                            Text(text = "閉じる")
                        }
                    },
                    text = { Text("true または false を入力して下さい") },
                )
            }
        }
    }
)

@Composable
fun DebugMenuTop(
    debugItemClickHandler: (DebugMenuBase.DebugMenuItem) -> Unit,
    debugMenuToggleChangeHandler: (DebugMenuBase.DebugMenuItem, Boolean) -> Unit,
    stringItemClickHandler: (DebugMenuBase.DebugMenuItem, String, String) -> Unit,
    booleanValueChangeHandler: (DebugMenuBase.DebugMenuItem, Boolean) -> Unit,
    intValueChangeHandler: (DebugMenuBase.DebugMenuItem, String) -> Unit,
    startBackup: () -> Unit,
    restoreBackup: () -> Unit,
    isBooleanMenuItemEnable: (DebugMenuBase.DebugMenuItem) -> Boolean
) {

}

/**
 * The non-null assertion throws NullPointerException when booleanValue() returns null. Otherwise
 * true gives green and false gives red.
 */
@Composable
private fun colorForBooleanValue(booleanValueDebugMenuItem: DebugMenuBase.DebugMenuItem): Color {
    return if (booleanValueDebugMenuItem.booleanValue()!!) Color.Green else Color.Red
}

/**
 * Builds a boolean item whose click is handled by a BooleanValueItemClickHandler wrapping the
 * original item and the change handler.
 */
private fun makeBooleanItem(
    booleanValueDebugMenuItem: DebugMenuBase.DebugMenuItem,
    booleanValueChangeHandler: (DebugMenuBase.DebugMenuItem, Boolean) -> Unit
): DebugMenuBase.DebugMenuItem {
    // May be null; the next line asserts non-null, so an item without a boolean value throws here.
    val isDebugMode = booleanValueDebugMenuItem.booleanValue()
    // Chooses one of two labels from the current boolean, then appends a fixed suffix. The result
    // becomes the new item's description.
    val debugModeButtonText = (if (isDebugMode!!) "着目して編集する" else "ついでに編集する") + "（クリックして切り替え）"
    // Copies key and title from the source item and tags the new item with the BOOLEAN_VALUE type
    // value.
    return DebugMenuBase.DebugMenuItem(
            BooleanValueItemClickHandler(booleanValueDebugMenuItem, booleanValueChangeHandler),

            booleanValueDebugMenuItem.key,
            booleanValueDebugMenuItem.title,
            debugModeButtonText,
            CommonDebugMenuItemType.BOOLEAN_VALUE.value
    )
}

/**
 * Renders a boolean item with its generated label and a green/red colour taken from the source
 * item's value.
 */
@Composable
private fun BooleanItem(
    booleanValueDebugMenuItem: DebugMenuBase.DebugMenuItem,
    booleanValueChangeHandler: (DebugMenuBase.DebugMenuItem, Boolean) -> Unit
) {
    // The item is rebuilt on every recomposition, so its label always follows the current boolean.
    val debugItem = makeBooleanItem(booleanValueDebugMenuItem, booleanValueChangeHandler)
    // The cast throws ClassCastException if valueChangeCallBack is not a ClickHandler. Likewise
    // description!! throws if the description is null.
    BaseDebugMenuItem(
            debugItem.valueChangeCallBack as ClickHandler,
            debugItem.key,
            debugItem.title,
            debugItem.description!!,
            debugItem.type,
            colorForBooleanValue(booleanValueDebugMenuItem)
    )
}

/**
 * Builds a read-only dialog showing the title and the item's description. OK passes the item's
 * title (held in valueText, which no field here changes) and the description to stringValueChange,
 * then dismisses.
 */
private fun makePairStringDebugValue(
    editDialogTitle: String,
    debugItem: DebugMenuBase.DebugMenuItem,
    stringValueChange: (String, String) -> Unit,
    dismissDialog: () -> Unit
): DebugMenuAndValueEditDialog {
    return DebugMenuAndValueEditDialog(debugItem,
            label@{
                val label = editDialogTitle
                // Throws NullPointerException when the item has no description.
                val value = debugItem.description!!

                Column {
                    // Holds the item's title; it is what OK passes as the first argument.
                    val valueText = remember { mutableStateOf(debugItem.title) }

                    // Label and description are stacked with 16dp padding; neither can be edited.
                    Column(
                            modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(text = label, style = TextStyle(fontSize = 18.sp))

                        Text(value)
                    }

                    Box(contentAlignment = Alignment.CenterEnd, modifier = Modifier.fillMaxWidth()) {
                        // Calls stringValueChange before dismissDialog, without any validation.
                        Text("OK", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick = {
                            stringValueChange(valueText.value, value)
                            dismissDialog()
                        }).background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp))
                    }
                }
            })
}

/**
 * Pairs an item with a dialog for a whole-number value. Typed text is reduced to digits, and OK
 * accepts it only if it parses as an Int.
 */
private fun makePairIntDebugValue(
    editDialogTitle: String,
    debugItem: DebugMenuBase.DebugMenuItem,
    intValueChange: (String) -> Unit,
    dismissDialog: () -> Unit
): DebugMenuAndValueEditDialog {
    return DebugMenuAndValueEditDialog(debugItem,
            label@{
                val context = LocalContext.current
                // Destructured state: openDialog controls the warning and setOpenDialog updates
                // it.
                val (openDialog, setOpenDialog) = remember{ mutableStateOf(false) }

                val label = editDialogTitle
                // The Box layers the form column and the conditional warning dialog.
                Box {
                    Column {
                        Text(text = label, modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 18.sp))

                        // Seeded with the raw item value, which is not filtered until the user
                        // types. An unchanged "null" therefore fails the check on OK and opens the
                        // warning.
                        val (valueText, setValueText) = remember { mutableStateOf(debugItem.value) }

                        // Each edit keeps only digits. Typing "-1a2" yields "12", so negative
                        // numbers cannot be entered.
                        OutlinedTextField(
                                value = valueText,
                                onValueChange = { setValueText(removeNonNumericCharacters(it)) },
                                modifier = Modifier.padding(horizontal = 8.dp),
                                colors = outlinedTextFieldTelletiaThemeColor()
                        )

                        Box(contentAlignment = Alignment.CenterEnd, modifier = Modifier.fillMaxWidth()) {
                            // An empty field or a digit string beyond Int range, such as
                            // "99999999999", makes toIntOrNull return null and opens the warning
                            // instead.
                            Text("OK", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick = {
                                // Warn instead of applying a value that is not a valid integer
                                if (valueText.toIntOrNull() == null) {
                                    // Shows the warning and keeps the editor open with the current
                                    // text.
                                    setOpenDialog(true)
                                } else {
                                    // Only text that parsed as an Int reaches the callback, which
                                    // is then free to call toInt.
                                    intValueChange(valueText)
                                    // Closes the editor after the value has been handed over.
                                    dismissDialog()
                                }
                            }).background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp))
                        }
                    }

                    // The warning is shown only while openDialog is true.
                    if (openDialog) {
                        // Both outside taps and the OK button just hide the warning.
                        AlertDialog(
                                onDismissRequest = { setOpenDialog(false) },
                                confirmButton = {
                                    TextButton(onClick = { setOpenDialog(false) }) {
                                        Text("OK")
                                    }
                                },
                                text = { Text("数値を入力してください") }
                        )
                    }
                }
            }
    )
}

/**
 * Keeps only characters for which Character.isDigit is true and drops everything else, including
 * signs and separators. isDigit also accepts non-ASCII decimal digits, not only 0–9.
 */
private fun removeNonNumericCharacters(txt: String): String {
    // Collects the kept characters in input order.
    val builder = StringBuilder()
    for (c in txt.toCharArray()) {
        if (Character.isDigit(c)) {
            builder.append(c)
        }
    }
    // Returns the digits only, or "" when the input had none.
    return builder.toString()
}


// Builds the pair of a title-of-button item and the composable content that shows
// its title, a text field and an OK button.
fun makePairTitleOfButtonPlacedBelowRectangl(
        titleOfButtonItem: DebugMenuBase.DebugMenuItem,
        labelValueChange: (String) -> Unit,
        dismissDialog: () -> Unit
): Pair<DebugMenuBase, @Composable () -> Unit> {
    // Returns the item together with a dialog whose OK button passes the raw text field contents
    // to labelValueChange without validation, then calls dismissDialog. In makeInitList, empty or
    // "null" text deletes the override there.
    return Pair<DebugMenuBase, @Composable () -> Unit>(
            titleOfButtonItem,
            @Composable {
                val context = LocalContext.current
                // Lays out the title, the text field seeded from the item's value, and a bordered
                // OK button stacked from the top-left.
                Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                        content = {
                            Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                    content = {
                                        Text(
                                                text = titleOfButtonItem.title,
                                                modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(8.dp),
                                                style = TextStyle(fontSize = 18.sp)
                                        )
                                        val labelValue =
                                                remember { mutableStateOf(titleOfButtonItem.value) }
                                        OutlinedTextField(
                                                value = labelValue.value,
                                                onValueChange = { labelValue.value = it },
                                                modifier = Modifier.padding(horizontal = 8.dp),
                                                colors = outlinedTextFieldTelletiaThemeColor()
                                        )
                                        Box(
                                                modifier = Modifier.fillMaxWidth(),
                                                contentAlignment = Alignment.CenterEnd,
                                                content = {
                                                    Text(
                                                            text = "OK",
                                                            modifier = Modifier
                                                                    .padding(
                                                                            horizontal = 16.dp,
                                                                            vertical = 8.dp
                                                                    )
                                                                    .clickable(
                                                                            onClick = {
                                                                                labelValueChange(labelValue.value)
                                                                                dismissDialog()
                                                                            }
                                                                    )
                                                                    .background(Color.White, shape = RoundedCornerShape(2.dp))
                                                                    .border(width = 1.dp, color = Color.Black)
                                                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                                    )
                                                }
                                        )
                                    }
                            )
                        }
                )
            }
    )
}
