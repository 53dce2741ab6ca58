/*
 * Reads the token keys through a GlobalDataReader and returns the JSON with its "md" entry
 * replaced by the processed metadata. The static helper lets other callers run the same metadata
 * step.
 */
package com.ironsource.environment.token

import com.ironsource.environment.globaldata.GlobalDataReader
import com.ironsource.environment.globaldata.MetaDataProcessor
import org.json.JSONObject

internal class TokenDataReader {
    @JvmField
    val tokenKeys = TokenKeyList.getKeys()

    @JvmField
    val dataReader = GlobalDataReader()

    fun getTokenData(): JSONObject {
        val tokenData = dataReader.getDataByKeys(tokenKeys)

        return processMetaData(tokenData)
    }

    companion object {
        /**
         * Mutates and returns the same object, and only overwrites "md" when processing gives a
         * non-null result.
         */
        @JvmStatic
        fun processMetaData(data: JSONObject): JSONObject {
            //process meta data
            val md = MetaDataProcessor.processMetaData(data.optJSONObject("md"))
            if (md != null) {
                data.put("md", md)
            }
            return data
        }
    }
}
