/*
 * Builds the auction data JSON object. When source settings are given, it reads the listed keys
 * from a source built for the application context. If there are no settings, or that read yields
 * null, it falls back to a plain key lookup. It then replaces the "md" entry with its processed
 * form.
 */
package com.ironsource.environment.auction

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.globaldata.AuctionSources
import com.ironsource.environment.globaldata.GlobalDataReader
import com.ironsource.environment.globaldata.MetaDataProcessor
import org.json.JSONObject

internal class AuctionDataReader(private val settings: AuctionSources.AuctionSource?) {
    private val auctionKeys = ArrayList(AuctionKeyList().keys)
    private val dataReader = GlobalDataReader()

    fun getAuctionData(): JSONObject {
        var auctionData: JSONObject? = null

        if (settings != null) {
            val auctionSource = dataReader.buildAuctionSource(ContextProvider.getInstance().applicationContext, settings)
            auctionData = GlobalDataReader.readDataByKeys(auctionSource, *auctionKeys.toTypedArray())
        }

        if (auctionData == null) {
            auctionData = dataReader.getDataByKeys(auctionKeys)
        }

        val metaData = MetaDataProcessor.processMetaData(auctionData!!.optJSONObject("md"))

        // A null result from processMetaData leaves the existing "md" entry as it was.
        if (metaData != null) {
            auctionData.put("md", metaData)
        }

        return auctionData
    }
}
