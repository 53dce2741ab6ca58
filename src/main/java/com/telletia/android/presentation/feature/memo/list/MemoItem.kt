/*
 * Shows a memo string as a heading block: its first line becomes a bold, single-line title beside
 * an optional trailing slot, and the rest becomes a body capped at subTextMaxNum lines. Title and
 * body are both derived from the same memo up front. Each part renders only when it is non-null.
 */
package com.telletia.android.presentation.feature.memo.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.telletia.android.presentation.feature.R

/**
 * メモ + 全栄養項目 見出しウィジット
 */
@Composable
fun MemoAndAllNutritionItem(
    modifier: Modifier = Modifier,
    memo: String? = null,
    subTextMaxNum: Int = 1,
    titleTextSize: TextUnit = TextUnit.Unspecified,
    subTextSize: TextUnit = TextUnit.Unspecified,
    allNutritionButton: (@Composable () -> Unit)? = null,
) {
    // 1行目をタイトルテキストとする
    val titleText = memo?.split("\n")?.firstOrNull()
    // 2行目以降を詳細テキストとする
    val subText = if (
        memo?.contains("\n") == true
    ) {
        // Skips the title plus one newline; e.g. "Lunch\nRice\nSoup" gives title "Lunch", start
        // index 6 and body "Rice\nSoup", keeping the inner newline. "Lunch\n" yields an empty,
        // still-rendered body.
        memo.substring(
            startIndex = "${titleText}\n".length,
            endIndex = memo.length,
        )
    } else {
        // Without a newline the whole memo is the title and there is no body; a null memo shows
        // nothing.
        null
    }


    // With a null memo this column stays empty.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // 1行目
        if (titleText != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title only the width left after the slot, so a long title
                // is cut short instead of pushing the slot out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = titleText,
                        // 1行の表示のみとし、おさまりきらないぶんは省略する。
                        maxLines = 1,
                        // 省略文字を使う
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = colorResource(id = R.color.feature_default_text_darkest),
                            fontSize = titleTextSize,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
                // The slot sits at the row's end, centred vertically, and appears only when a
                // title exists.
                allNutritionButton?.invoke()
            }
        }
        // 2行目以降は最大 subTextMaxNum 行まで表示する。改行も許可する。
        if (subText != null) {
            // With the default of 1, "Rice\nSoup" shows only the line "Rice".
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = subText,
                maxLines = subTextMaxNum,
                // 省略文字を使う
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_darkest),
                    fontSize = subTextSize,
                ),
            )
        }
    }
}
