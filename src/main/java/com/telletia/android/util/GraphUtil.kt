/*
 * Maps a graph tab position to a day count and builds the matching x-axis labels. Positions 2, 3
 * and 4 give 30, 90 and 180 days, and any other position, including 0, 1 or a negative value,
 * falls back to 8.
 */
package com.telletia.android.util

import com.telletia.android.util.common.SimpleDateFormatUtils
import java.util.Date

/**
 * グラフ関連のロジックを管理するためのクラス
 **/
class GraphUtil {
    /** グラフで取得する日数を設定 */
    fun getGraphRange(position: Int): Int {
        return when (position) {
            2 -> 30
            3 -> 90
            4 -> 180
            else -> 8
        }
    }

    /** グラフのx軸を設定するための日付間隔配列を取得するメソッド */
    fun getTypexIntervalAxis(position: Int, interval: Int, date: Date): List<String> {
        return when (position) {
            // These day counts repeat the table in getGraphRange, so both must change together.
            2 -> SimpleDateFormatUtils.getXAxisIntervalArray(30, interval, date)
            3 -> SimpleDateFormatUtils.getXAxisIntervalArray(90, interval, date)
            4 -> SimpleDateFormatUtils.getXAxisIntervalArray(180, interval, date)
            else -> SimpleDateFormatUtils.getXAxisIntervalArray(8, interval, date)
        }
    }

    companion object
}
