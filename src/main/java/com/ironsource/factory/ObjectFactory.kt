/*
 * Its companion factory returns a new DefaultAuctionReader on each call.
 */
package com.ironsource.factory

class ObjectFactory {

    companion object {
        @JvmStatic
        fun createAuctionDataReader(): DefaultAuctionReader {
            return DefaultAuctionReader()
        }
    }
}
