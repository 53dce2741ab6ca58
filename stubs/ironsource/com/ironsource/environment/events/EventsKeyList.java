// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.environment.events;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Keys read for an events batch. */
final class EventsKeyList {

    List<String> getKeys() {
        return Collections.unmodifiableList(Arrays.asList("asid", "lat", "tca", "tcs"));
    }
}
