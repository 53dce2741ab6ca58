// Stand-in for the Pokkt ad SDK (package app): the first commit carries some of its source files but
// not the types below, and no registry serves the SDK. Only the members those files call.
package app.tracking;

import java.io.Serializable;

/** A tracking URL fired on an ad event. The files that use it only hold it. */
public class TrackingEvent implements Serializable {
}
