/*
 * Returns init data as a JSON object, read through a GlobalDataReader for the four keys listed in
 * InitKeyList.
 */
package com.ironsource.environment.init

import com.ironsource.environment.globaldata.GlobalDataReader
import org.json.JSONObject

internal class InitDataReader {
    private val initKeys = ArrayList(InitKeyList().keys)
    private val dataReader = GlobalDataReader()

    fun getInitData(): JSONObject {
        val initData = dataReader.getDataByKeys(initKeys)

        return initData
    }
}
