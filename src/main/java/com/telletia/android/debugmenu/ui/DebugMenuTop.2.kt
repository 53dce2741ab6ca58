package com.telletia.android.debugmenu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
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
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

/**
 * Nothing is written back until OK is pressed with valid input.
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
        var showAlert by remember { mutableStateOf(false) }

        Box {
            Column {
                // set title
                Text(text = editDialogTitle, modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp), style = TextStyle(fontSize = 18.sp))

                // This is seeded from debugItem.value once. Later changes to that value do not
                // reset what is being typed while this stays composed.
                var value by remember {
                    mutableStateOf(debugItem.value)
                }

                OutlinedTextField(
                    value = value,
                    onValueChange = { value = it },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    colors = outlinedTextFieldTelletiaThemeColor()
                )

                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    // The first padding comes before clickable, so the tap area includes it. The
                    // white background covers only the inner padded area.
                    Text(text = "OK", modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable {
                            // 真偽値として解釈できない入力は反映せず注意ダイアログを出す
                            if (value.toBooleanStrictOrNull() != null) {
                                // The raw text is passed on, and at this point it can only be
                                // exactly "true" or "false". toBooleanStrictOrNull is
                                // case-sensitive, so "True", " true" or "1" go to the alert
                                // instead.
                                booleanValueChange(value)
                                dismissDialog()
                            } else {
                                showAlert = true
                            }
                        }
                        .background(color = Color.White)
                        .padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }

            // 注意ダイアログ
            if (showAlert) {
                // Closing the alert keeps the typed text, so it can be corrected in place.
                AlertDialog(
                    onDismissRequest = { showAlert = false },
                    confirmButton = {
                        Button(onClick = { showAlert = false }) {
                            Text(text = "閉じる")
                        }
                    },
                    text = { Text("true または false を入力して下さい") },
                )
            }
        }
    }
)
