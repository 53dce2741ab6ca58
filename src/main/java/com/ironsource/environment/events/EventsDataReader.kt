/*
 * Returns events data as a JSON object, looked up through a GlobalDataReader using the fixed key
 * list from EventsKeyList.
 */
package com.ironsource.environment.events

import com.ironsource.environment.globaldata.GlobalDataReader
import org.json.JSONObject

internal class EventsDataReader {
    private val eventsKeys = ArrayList(EventsKeyList().keys)
    private val dataReader = GlobalDataReader()

    fun getEventsData(): JSONObject {
        val eventsData = dataReader.getDataByKeys(eventsKeys)

        return eventsData
    }
}
