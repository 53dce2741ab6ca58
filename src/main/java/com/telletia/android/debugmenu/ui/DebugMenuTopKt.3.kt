package com.telletia.android.debugmenu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

// Content of the multiple-value input dialog: the explanatory texts, the editable key-value rows,
// and the cancel and OK buttons.
private fun makeInputMultipleDebugValue(
    editDialogTitle: String,
    description: String,
    debugItem: DebugMenuBase.DebugMenuItem,
    onClickOk: (List<Pair<String?, String?>>) -> Unit,
    dismissDialog: () -> Unit,
): DebugMenuAndValueEditDialog {
    return DebugMenuAndValueEditDialog(debugItem) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title, description and the limit notice scroll together with the rows, because
                // all of them sit in the same scrolling column.
                Text(text = editDialogTitle, modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 18.sp))
                Text(text = description, modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 12.sp))
                Text(text = "登録できるkey-valueペアは10個までです。", modifier = Modifier.fillMaxWidth().padding(8.dp), style = TextStyle(fontSize = 12.sp))

                // Exactly 10 slots, all null to null, matching the limit stated above. Rows are
                // never added or removed, so indices 0 to 9 stay valid for the remembered
                // callbacks below.
                val keyValueList = remember { mutableStateOf(mutableListOf<Pair<String?, String?>>().apply { for (i in 0 until 10) add(null to null) }) }
                // One row per slot. The pointer is both the row index and the key passed to
                // remember for that row's callbacks.
                for (pointer in keyValueList.value.indices) {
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
                                        dismissDialog()
                                    }
                                })
                                .background(Color.White)
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        )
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
