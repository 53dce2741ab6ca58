package com.telletia.android.debugmenu.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.telletia.android.debugmenu.viewmodel.DebugMenuView
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel

// Builds the list of debug menu entries for the boolean, integer, multi-input and button items, and
// wires each one to its view model and to the edit dialog state.
private fun makeInitList(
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
    onFireNotification: (List<Pair<String, String>>) -> Unit,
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
): List<DebugMenuView<out DebugMenuBase>> {
    // Entries are kept in the order they are added. Category headers have no dialog and no cancel
    // action. The webview and install-date entries use the dialog slot to run their action
    // directly and have no cancel.
    val initList = mutableListOf<DebugMenuView<out DebugMenuBase>>().apply {
        // RemoteConfigの値
        add(DebugMenuView(DebugMenuBase.DebugMenuCategoryItem("RemoteConfigの値"), null, null))

        // chatGPTを表示するか
        makePairBooleanDebugValue(
            "chatGPTを表示するか",
            chatGptVisible,
            booleanValueChange = { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // The literal string "null" marks an item with no override, so it is treated
                    // like a null or empty value and goes to the delete branch. Any other text is
                    // shown as entered.
                    updateChatGptVisible(DebugMenuBase.DebugMenuItem(chatGptVisible.title, value, chatGptVisible.details))
                    // toBoolean is true only for "true" in any letter case. Any other non-empty
                    // text, such as "yes", stores false while the item still shows the typed text.
                    viewModel.setShowChatGptOnMealTopForDebugMenu(value.toBoolean())
                } else {
                    // Clearing deletes the stored value first and then sets the item back to
                    // "null". The cancel button below does the same two steps.
                    viewModel.deleteShowChatGptOnMealTopForDebugMenu()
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
        add(DebugMenuView<DebugMenuBase.DebugMenuCategoryItem>(DebugMenuBase.DebugMenuCategoryItem("その他"), null, null))

        // ネットワーク広告の強制表示
        makePairBooleanDebugValue(
            "ネットワーク広告の強制表示",
            forceAdnwVisible,
            booleanValueChange = { value ->
                // Dialogで値が設定された時
                if (!value.isNullOrEmpty() && value != "null") {
                    // Same rule as the chatGPT entry: "null", null and empty clear the override,
                    // and any other text is shown and stored.
                    updateForceAdnwVisible(DebugMenuBase.DebugMenuItem(forceAdnwVisible.title, value, forceAdnwVisible.details))
                    // Same as above: only "true" in any letter case gives true, and any other text
                    // gives false.
                    viewModel.setShouldForceDisplayNetworkAds(value.toBoolean())
                } else {
                    // Delete first, then reset the item to "null", the same as the cancel action.
                    viewModel.deleteShouldForceDisplayNetworkAds()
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
                    // "null", null and empty clear the override, and any other text is shown and
                    // stored.
                    updateFirebaseAnalyticsEnable(DebugMenuBase.DebugMenuItem(firebaseAnalyticsEnable.title, value, firebaseAnalyticsEnable.details))
                    // This is the only setter in this list that also takes the context.
                    viewModel.setFirebaseAnalyticsEnable(context, value.toBoolean())
                } else {
                    // Delete first, then reset the item to "null", the same as the cancel action.
                    viewModel.deleteFirebaseAnalyticsEnable()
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
            onConfirmButtonClickValue = onFireNotification,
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
                    // "null", null and empty clear the toast setting, and any other text is shown
                    // and stored.
                    onClickShowInAppReviewToast(DebugMenuBase.DebugMenuItem(showInAppReviewToastItem.title, value, showInAppReviewToastItem.details))
                    // Only "true" in any letter case turns the toast on.
                    viewModel.setInAppReviewDebugToast(value.toBoolean())
                } else {
                    // Delete first, then reset the item to "null", the same as the cancel action.
                    viewModel.deleteInAppReviewDebugToast()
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
                    // Only null, empty and "null" are filtered out before toInt. Any other text
                    // that is not a whole number makes toInt throw NumberFormatException. For
                    // example, "7" stores a seven-day override and shows "7".
                    onClickOverrideInAppReviewDays(DebugMenuBase.DebugMenuItem(overrideInAppReviewDaysItem.title, value, overrideInAppReviewDaysItem.details))
                    viewModel.setOverrideInAppReviewDays(value.toInt())
                } else {
                    // Delete first, then reset the item to "null", the same as the cancel action.
                    viewModel.deleteOverrideInAppReviewDays()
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
                    // selectedValue is a non-null String here, so only empty text and "null" clear
                    // the override. The chosen text is stored as given, with no parsing.
                    onClickOverrideMealTopAdPosition(DebugMenuBase.DebugMenuItem(overrideMealTopAdPositionItem.title, selectedValue, overrideMealTopAdPositionItem.details))
                    viewModel.setMealTopRectangleAdType(selectedValue)
                } else {
                    // Delete first, then reset the item to "null", the same as the cancel action.
                    viewModel.deleteMealTopRectangleAdType()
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
                    // This entry and the weight-tab entry pass the item's details as the dialog
                    // label instead of a fixed string.
                    onClickOverrideExerciseTabAdPosition(DebugMenuBase.DebugMenuItem(overrideExerciseTabAdPositionItem.title, value, overrideExerciseTabAdPositionItem.details))
                    // Only "true" in any letter case gives true.
                    viewModel.setShowRectangleAdOnExerciseTab(value.toBoolean())
                } else {
                    // Delete first, then reset the item to "null", the same as the cancel action.
                    viewModel.deleteShowRectangleAdOnExerciseTab()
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
                    // "null", null and empty clear the override, and any other text is shown and
                    // stored.
                    onClickOverrideWeightTabAdPosition(DebugMenuBase.DebugMenuItem(overrideWeightTabAdPositionItem.title, value, overrideWeightTabAdPositionItem.details))
                    // Only "true" in any letter case gives true.
                    viewModel.setShowRectangleAdOnWeightTab(value.toBoolean())
                } else {
                    // Delete first, then reset the item to "null", the same as the cancel action.
                    viewModel.deleteShowRectangleAdOnWeightTab()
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
    // The mutable list is returned typed as List, so callers get it in the order the entries were
    // added.
    return initList
}
