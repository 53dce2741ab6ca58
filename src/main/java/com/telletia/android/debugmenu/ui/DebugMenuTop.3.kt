package com.telletia.android.debugmenu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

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

@Composable
private fun colorForBooleanValue(booleanValueDebugMenuItem: DebugMenuBase.DebugMenuItem): Color {
    // The !! throws if the item carries no boolean value, so only boolean-valued items may be
    // passed here. True shows green and false shows red.
    return if (booleanValueDebugMenuItem.booleanValue()!!) Color.Green else Color.Red
}

private fun makeBooleanItem(
    booleanValueDebugMenuItem: DebugMenuBase.DebugMenuItem,
    booleanValueChangeHandler: (DebugMenuBase.DebugMenuItem, Boolean) -> Unit
): DebugMenuBase.DebugMenuItem {
    val isDebugMode = booleanValueDebugMenuItem.booleanValue()
    // The label is chosen from the current flag, and the !! throws when the item has no boolean
    // value.
    val debugModeButtonText = (if (isDebugMode!!) "着目して編集する" else "ついでに編集する") + "（クリックして切り替え）"
    // Key and title come from the source item, while the click handler wraps that source item so
    // that a toggle reports against it.
    return DebugMenuBase.DebugMenuItem(
            BooleanValueItemClickHandler(booleanValueDebugMenuItem, booleanValueChangeHandler),

            booleanValueDebugMenuItem.key,
            booleanValueDebugMenuItem.title,
            debugModeButtonText,
            CommonDebugMenuItemType.BOOLEAN_VALUE.value
    )
}

@Composable
private fun BooleanItem(
    booleanValueDebugMenuItem: DebugMenuBase.DebugMenuItem,
    booleanValueChangeHandler: (DebugMenuBase.DebugMenuItem, Boolean) -> Unit
) {
    // The item is rebuilt on every recomposition, so its label and colour follow the current
    // value.
    val debugItem = makeBooleanItem(booleanValueDebugMenuItem, booleanValueChangeHandler)
    BaseDebugMenuItem(
            debugItem.valueChangeCallBack as ClickHandler,
            debugItem.key,
            debugItem.title,
            debugItem.description!!,
            debugItem.type,
            colorForBooleanValue(booleanValueDebugMenuItem)
    )
}

private fun makePairStringDebugValue(
    editDialogTitle: String,
    debugItem: DebugMenuBase.DebugMenuItem,
    stringValueChange: (String, String) -> Unit,
    dismissDialog: () -> Unit
): DebugMenuAndValueEditDialog {
    return DebugMenuAndValueEditDialog(debugItem,
            label@{
                val label = editDialogTitle
                val value = debugItem.description!!

                Column {
                    // The field is seeded once from the title and kept across recompositions.
                    // Nothing here edits it, so OK passes the title followed by the description.
                    val valueText = remember { mutableStateOf(debugItem.title) }

                    Column(
                            modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(text = label, style = TextStyle(fontSize = 18.sp))

                        Text(value)
                    }

                    Box(contentAlignment = Alignment.CenterEnd, modifier = Modifier.fillMaxWidth()) {
                        // The outer padding sits before clickable, so that margin is not tappable.
                        // The white background covers the text and its inner padding.
                        Text("OK", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick = {
                            stringValueChange(valueText.value, value)
                            dismissDialog()
                        }).background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp))
                    }
                }
            })
}

private fun makePairIntDebugValue(
    editDialogTitle: String,
    debugItem: DebugMenuBase.DebugMenuItem,
    intValueChange: (String) -> Unit,
    dismissDialog: () -> Unit
): DebugMenuAndValueEditDialog {
    return DebugMenuAndValueEditDialog(debugItem,
            label@{
                val context = LocalContext.current
                val (openDialog, setOpenDialog) = remember{ mutableStateOf(false) }

                val label = editDialogTitle
                Box {
                    Column {
                        Text(text = label, modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 18.sp))

                        // The field is seeded from debugItem.value once. Later changes to the item
                        // do not reset text the user is editing.
                        val (valueText, setValueText) = remember { mutableStateOf(debugItem.value) }

                        OutlinedTextField(
                                value = valueText,
                                onValueChange = { setValueText(removeNonNumericCharacters(it)) },
                                modifier = Modifier.padding(horizontal = 8.dp),
                                colors = outlinedTextFieldTelletiaThemeColor()
                        )

                        Box(contentAlignment = Alignment.CenterEnd, modifier = Modifier.fillMaxWidth()) {
                            Text("OK", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick = {
                                // Warn instead of applying a value that is not a valid integer
                                if (valueText.toIntOrNull() == null) {
                                    // This branch is reached by empty input or by digits beyond
                                    // the Int range, for example "3000000000" is above 2147483647.
                                    setOpenDialog(true)
                                } else {
                                    intValueChange(valueText)
                                    // The editor closes only after a valid value has been applied.
                                    dismissDialog()
                                }
                            }).background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp))
                        }
                    }

                    // Dismissing the warning closes only the alert, so the typed text stays in
                    // place.
                    if (openDialog) {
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
 * Characters pass on Character.isDigit, for example "-12a3" becomes "123". Non-ASCII decimal
 * digits pass too.
 */
private fun removeNonNumericCharacters(txt: String): String {
    val builder = StringBuilder()
    for (c in txt.toCharArray()) {
        if (Character.isDigit(c)) {
            builder.append(c)
        }
    }
    return builder.toString()
}

/**
 * The equals of this data class compares dialogContent by lambda reference.
 */
data class DebugMenuAndValueEditDialog(val item: DebugMenuBase.DebugMenuItem,
                                       val dialogContent:
                                       @Composable () -> Unit)
