/*
 * Holds the debug menu's top screen. DebugMenuTop keeps each editable row in remembered state and
 * pairs every row with a setter that writes back into it. It publishes the list built from these
 * to the view model, whose observed list feeds the LazyColumn. Rows open the edit dialog or the
 * delete confirmation by writing a pair with true first, and every way of closing writes (false,
 * null). makeInputMultipleDebugValue supplies a dialog body that collects up to ten key-value
 * pairs and returns them all on OK.
 */
package com.telletia.android.debugmenu.ui

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telletia.android.debugmenu.ui.DebugMenuBase.DebugMenuItem
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.InstalledPreferenceUtils
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor
import com.telletia.android.router.DebugMenuRouter
import java.text.SimpleDateFormat
import java.util.Locale

// Builds the debug menu item states, wires their change handlers, and lays out the
// debug list together with its edit and delete dialogs.
@Composable
public fun DebugMenuTop(model: DebugMenuViewModel = viewModel(), repository: RemoteConfigRepository?, router: DebugMenuRouter?) {
    // The Context comes from the composition and is used for the install date lookup, for
    // makeInitList and for the notification handler.
    val context = LocalContext.current
    // first is the visibility flag and second is the dialog body. Hiding always resets the pair to
    // (false, null).
    val showEditDialog = remember { mutableStateOf(Pair<Boolean, (@Composable () -> Unit)?>(false, null)) }
    // second holds the action to run when the user confirms the deletion.
    val showAskDeleteDialog = remember { mutableStateOf(Pair<Boolean, (() -> Unit)?>(false, null)) }
    // repository must be non-null here, since the !! throws otherwise. The other items tolerate
    // null and show "null" instead.
    val chatGptItem = remember {
        // The value text is the model's answer for this repository, and the description embeds the
        // repository's own setting, so the row shows both the effective value and the repository
        // setting.
        mutableStateOf(
            DebugMenuItem(
                "食事TOPのAIチャット表示有無",
                model.getShowChatGptOnMealTopForDebugMenu(repository!!).toString(),
                "(RemoteConfig : show_chat_gpt_on_meal_top : ${repository.showChatGptOnMealTop})"
            )
        )
    }
    // The remember block runs once, so the initial values are taken from the model only on first
    // composition. Later edits come only through the setters passed to makeInitList.
    val adnwForceDisplayItem = remember {
        // trimIndent strips the common leading indent and the blank first and last lines of the
        // raw string, so the two description lines start at the left edge.
        mutableStateOf(
            DebugMenuItem(
                "ネットワーク広告の強制表示", model.shouldForceDisplayNetworkAds().toString(),
                """
                trueにすると、課金やABテストの値に関わらず強制的に表示します。
                false/nullの場合は通常の設定に沿った表示非表示になります。
                """.trimIndent()
            )
        )
    }
    // Because of remember, a change to model.firebaseAnalyticsEnable made elsewhere does not show
    // until the setter below writes a new item.
    val fireBaseEnable =
        remember { mutableStateOf(DebugMenuItem("FirebaseAnalyticsの強制有効化", model.firebaseAnalyticsEnable.toString(), "デフォルト設定 : 本番アプリのみ送信")) }
    // Its value is an empty string. The handler passed below enables WebView contents debugging
    // for the whole process, and no path here turns it off again.
    val webViewDebug = remember { mutableStateOf(DebugMenuItem("WebViewをデバッグ可能にする", "", "タップするとWebViewをデバッグ可能にします")) }
    // Also starts with an empty value. Its handler below turns the entered pairs into a map for
    // the router.
    val notificationFireNow = remember { mutableStateOf(DebugMenuItem("通知を出す", "", "設定したデータでのpushが来たと仮定して通知を出します。")) }
    // Read again on every recomposition and not held in state. That is why no change handler is
    // passed for the install date.
    val installDateTmp = InstalledPreferenceUtils.getInstallDate(context)
    // No time zone is set on the formatter, so the time is shown in the device's default zone.
    val installDate =
        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(installDateTmp)
    val installDateExists = DebugMenuItem("インストール日時", installDate, "")
    val showInAppReviewToastItem = remember { mutableStateOf(DebugMenuItem("inAppReviewを表示できるタイミングにToastを出す", model.inAppReviewDebugToast.toString(), "inAppReviewを表示できるタイミングにToastを出します。")) }
    val overrideInAppReviewDaysItem = remember { mutableStateOf(DebugMenuItem("何日食事記録をしたらinAppReviewを表示するかを上書きします", model.overrideInAppReviewDays.toString(), "何日食事記録をしたらinAppReviewを表示するかを上書きします。")) }
    // The three ad-position rows each ask the model with the repository, so their text reflects
    // the repository's answer at first composition only.
    val overrideMealTopAdPositionItem = remember { mutableStateOf(DebugMenuItem("食事TOPのレクタングル広告位置の設定の値の上書き", repository?.let { model.getMealTopRectangleAdType(it) }.toString(), "食事TOPのレクタングル広告位置の設定の値を上書きします。")) }
    val overrideExerciseTabAdPositionItem = remember { mutableStateOf(DebugMenuItem("運動タブのレクタングル広告の表示非表示の設定の値の上書き", repository?.let { model.getShowRectangleAdOnExerciseTab(it) }.toString(), "運動タブのレクタングル広告の表示非表示の設定の値を上書きします。")) }
    val overrideWeightTabAdPositionItem = remember { mutableStateOf(DebugMenuItem("体重タブのレクタングル広告の表示非表示の設定の値の上書き", repository?.let { model.getShowRectangleAdOnWeightTab(it) }.toString(), "体重タブのレクタングル広告の表示非表示の設定の値を上書きします。")) }
    // Only the holder is taken here. Its value is read inside the LazyColumn items, after
    // setDebugMenuList has received the freshly built list.
    val debugMenuListAsState = model.debugMenuListAsState
    // The list is rebuilt on every recomposition from the current item values. Each setter writes
    // back into its remembered state, which triggers the next rebuild.
    val d = makeInitList(
        model,
        context,
        { newValue: Pair<Boolean, (@Composable () -> Unit)?> -> showEditDialog.value = newValue },
        chatGptItem.value,
        { newValue: DebugMenuItem -> chatGptItem.value = newValue },
        adnwForceDisplayItem.value,
        { newValue: DebugMenuItem -> adnwForceDisplayItem.value = newValue },
        fireBaseEnable.value,
        { newValue: DebugMenuItem -> fireBaseEnable.value = newValue },
        webViewDebug.value,
        { WebView.setWebContentsDebuggingEnabled(true) },
        notificationFireNow.value,
        { fields: List<Pair<String?, String?>> ->
            // Only entries with both a key and a value are sent
            val map = HashMap<String, String>()
            // Pairs with a null key or value are dropped. A repeated key keeps its last value,
            // because HashMap overwrites it. An empty or fully filtered list still reaches the
            // router as an empty map.
            fields.filter { it.first != null && it.second != null }
                .forEach { map[it.first!!] = it.second!! }
            // A null router means no notification is fired.
            router?.fireNotification(context, map)
        },
        installDateExists,
        { showEditDialog.value = Pair(first = false, second = null) },
        showInAppReviewToastItem.value,
        { newValue: DebugMenuItem -> showInAppReviewToastItem.value = newValue },
        overrideInAppReviewDaysItem.value,
        { newValue: DebugMenuItem -> overrideInAppReviewDaysItem.value = newValue },
        overrideMealTopAdPositionItem.value,
        { newValue: DebugMenuItem -> overrideMealTopAdPositionItem.value = newValue },
        overrideExerciseTabAdPositionItem.value,
        { newValue: DebugMenuItem -> overrideExerciseTabAdPositionItem.value = newValue },
        overrideWeightTabAdPositionItem.value,
        { newValue: DebugMenuItem -> overrideWeightTabAdPositionItem.value = newValue }
    )
    // Rows below are drawn from debugMenuListAsState, not from d directly.
    model.setDebugMenuList(d)
    // The list and both dialogs sit in this Box, but Dialog and AlertDialog open in windows of
    // their own above it.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxSize gives the list the whole available area, and the list scrolls by itself,
            // so no scroll modifier is needed.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // LazyColumn needs distinct keys, so no two rows may share a hashCode.
                items(
                    debugMenuListAsState.value.size,
                    key = { index -> debugMenuListAsState.value[index].hashCode() }
                ) { i ->
                    val dm = debugMenuListAsState.value[i]
                    // Each row gets both setters, so it can open either dialog by writing a pair
                    // whose first is true and whose second is the dialog body or the delete
                    // action.
                    dm.Content(
                        onShowEditDialog = { showEditDialog.value = it },
                        onShowAskDeleteDialog = { showAskDeleteDialog.value = it }
                    )
                }
            }
        }
        // The Dialog stays shown until first is false. Tapping outside resets the pair the same
        // way the close callback does.
        if (showEditDialog.value.first)
            Dialog({ showEditDialog.value = Pair(false, null) }) {
                // The 24 dp horizontal padding comes before the white background, so the margin
                // stays clear and only the inner area is white.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    // When second is null, the dialog opens with an empty column.
                    showEditDialog.value.second?.invoke()
                }
            }
        // Tapping outside and cancelling both clear the pair without running the action.
        if (showAskDeleteDialog.value.first)
            // Confirm and cancel are plain Text views made clickable and drawn as bordered boxes.
            // Only confirm reads the stored action.
            AlertDialog(
                onDismissRequest = { showAskDeleteDialog.value = Pair(false, null) },
                confirmButton = {
                    Text(
                        modifier = Modifier
                            .padding(16.dp, 8.dp)
                            .clickable {
                                // Run the stored delete action before resetting the state, because
                                // the reset drops the lambda that holds it.
                                showAskDeleteDialog.value.second?.invoke()
                                showAskDeleteDialog.value = Pair(false, null)
                            }
                            .background(Color.White, RoundedCornerShape(2.dp))
                            .border(1.dp, Color.Black)
                            .padding(16.dp, 8.dp),
                        text = "削除"
                    )
                },
                dismissButton = {
                    Text(
                        modifier = Modifier
                            .padding(16.dp, 8.dp)
                            .clickable { showAskDeleteDialog.value = Pair(false, null) }
                            .background(Color.White, RoundedCornerShape(2.dp))
                            .border(1.dp, Color.Black)
                            .padding(16.dp, 8.dp),
                        text = "キャンセル"
                    )
                },
                text = { Text(text = "削除しますか？") },
            )
    }
}

// Getters and setters over the Compose state cells used by the debug menu's top screen.
// Each helper reads or writes the value of one MutableState.
fun readState2(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, () -> Unit>>): kotlin.Pair<kotlin.Boolean?, () -> Unit> {
    // Reading value during composition subscribes the calling scope to later writes to this state.
    // Read outside composition, it only returns the current pair.
    return state.value;
}

/**
 * Replaces the whole pair, so changing one element means building a new Pair from the current one.
 */
fun writeState3(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, () -> Unit>>, value: kotlin.Pair<kotlin.Boolean?, () -> Unit>) {
    // Assigning value is a snapshot write, so every composition scope that read this state is
    // scheduled to recompose. Nothing here checks whether the new pair differs from the old one.
    state.value = value;
}

/**
 * The Boolean in the pair is nullable, so callers must handle the case where it is unset, not just
 * true or false.
 */
private fun readState0(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>>>): kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>> {
    return state.value;
}

/**
 * The second element is typed as Function2 over a nullable Composer and a nullable Int rather than
 * as a composable function type. The write replaces the whole pair, as writeState3 does.
 */
fun writeState1(state: androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>>>, value: kotlin.Pair<kotlin.Boolean?, kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer?, kotlin.Int?, kotlin.Unit>>) {
    state.value = value;
}

/**
 * Takes the holder rather than its item, so the value is read at call time and is whatever the
 * last write stored.
 */
private fun readState26(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState27(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState34(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState35(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState30(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState31(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState22(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState23(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState19(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState20(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState16(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

/**
 * A write replaces the whole DebugMenuItem. There is no partial update, so callers must pass a
 * complete item.
 */
private fun writeState12(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState14(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun readState11(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState9(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState8(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

private fun writeState6(state: MutableState<DebugMenuBase.DebugMenuItem>, value: DebugMenuBase.DebugMenuItem) {
    state.value = value;
}

private fun readState5(state: MutableState<DebugMenuBase.DebugMenuItem>): DebugMenuBase.DebugMenuItem {
    return state.value;
}

// Content of the multiple-value input dialog: the explanatory texts, the editable key-value rows,
// and the cancel and OK buttons.
internal fun makeInputMultipleDebugValue(
    editDialogTitle: String,
    description: String,
    debugItem: DebugMenuBase.DebugMenuItem,
    onClickOk: (List<Pair<String?, String?>>) -> Unit,
    dismissDialog: () -> Unit,
): DebugMenuAndValueEditDialog {
    // Nothing is composed here. The trailing lambda is the dialog body, run wherever
    // DebugMenuAndValueEditDialog composes it.
    return DebugMenuAndValueEditDialog(debugItem) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // verticalScroll keeps the ten rows and the buttons reachable when together they are
            // taller than the dialog.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title, description and the limit notice scroll together with the rows, because
                // all of them sit in the same scrolling column.
                Text(text = editDialogTitle, modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 18.sp))
                Text(text = description, modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 12.sp))
                // The notice and the ten slots created below state the same limit, so changing one
                // means changing the other.
                Text(text = "登録できるkey-valueペアは10個までです。", modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 12.sp))

                // Exactly 10 slots, all null to null, matching the limit stated above. Rows are
                // never added or removed, so indices 0 to 9 stay valid for the remembered
                // callbacks below.
                val keyValueList = remember { mutableStateOf(mutableListOf<Pair<String?, String?>>().apply { for (i in 0 until 10) add(null to null) }) }
                // One row per slot. The pointer is both the row index and the key passed to
                // remember for that row's callbacks.
                for (pointer in keyValueList.value.indices) {
                    // Both fields take weight(1f), so each gets half the row. For example, typing
                    // a in row 3's key field stores (a, old value) at index 3 of a new list.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null key is shown as an empty field. Typing replaces only the key and
                        // keeps the slot's current value.
                        OutlinedTextField(
                            value = keyValueList.value[pointer].first ?: "",
                            onValueChange = remember(keyValueList, pointer) {
                                { str: String ->
                                    // A new list instance is set so the state change triggers recomposition
                                    keyValueList.value = keyValueList.value.toMutableList().apply { set(pointer, str to get(pointer).second) }
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp),
                            readOnly = false,
                            label = { Text("key", fontSize = 14.sp) },
                            colors = outlinedTextFieldTelletiaThemeColor()
                        )
                        // Mirrors the key field. It copies the slot's current key so that editing
                        // the value never discards it.
                        OutlinedTextField(
                            value = keyValueList.value[pointer].second ?: "",
                            onValueChange = remember(keyValueList, pointer) {
                                { str: String ->
                                    keyValueList.value = keyValueList.value.toMutableList().apply { set(pointer, get(pointer).first to str) }
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp),
                            readOnly = false,
                            label = { Text("value", fontSize = 14.sp) },
                            colors = outlinedTextFieldTelletiaThemeColor()
                        )
                    }
                }
                // CenterEnd pushes the button row to the right edge of this full-width box.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cancel only dismisses and never calls onClickOk, so all edits are
                        // dropped.
                        Text(
                            text = "キャンセル",
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .clickable(onClick = remember(dismissDialog) {
                                    {
                                        // The lambda is remembered with dismissDialog as its key,
                                        // so a new dismiss callback from the caller replaces the
                                        // old one.
                                        dismissDialog()
                                    }
                                })
                                .background(Color.White)
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                        // The remembered click lambda holds keyValueList, the state holder, so it
                        // reads the latest list at tap time. For example, key k typed in slot 0
                        // and value v in slot 1 arrive as (k, null) and (null, v) plus eight
                        // (null, null) pairs, and a filter like the notification handler's would
                        // keep none of them.
                        Text(
                            text = "OK",
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .clickable(onClick = remember(keyValueList, onClickOk, dismissDialog) {
                                    {
                                        // Receives all 10 pairs, untouched ones included. A slot
                                        // never edited stays null, while a field typed into and
                                        // then cleared becomes "", so callers must handle both.
                                        // Each edit installs a new list, so later typing cannot
                                        // change the list handed over here.
                                        onClickOk(keyValueList.value)
                                        // The result is delivered before the dialog is dismissed.
                                        dismissDialog()
                                    }
                                })
                                .background(Color.White)
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }

                }
            }
        }
    }
}
