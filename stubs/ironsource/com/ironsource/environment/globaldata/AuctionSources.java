// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.environment.globaldata;

/** Where auction data is read from. */
public final class AuctionSources {

    private AuctionSources() {
    }

    /** One source: the keys it supplies itself. */
    public static final class AuctionSource {
        private final String[] keys;

        public AuctionSource(String... keys) {
            this.keys = keys;
        }

        public String[] getKeys() {
            return keys;
        }
    }
}
