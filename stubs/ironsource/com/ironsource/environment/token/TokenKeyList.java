// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.environment.token;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Keys read for a bidding token. */
final class TokenKeyList {

    private TokenKeyList() {
    }

    static List<String> getKeys() {
        return Collections.unmodifiableList(Arrays.asList("asid", "lat", "tca", "tcs", "md"));
    }
}
