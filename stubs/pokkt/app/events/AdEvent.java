// Stand-in for the Pokkt ad SDK (package app): the first commit carries some of its source files but
// not the types below, and no registry serves the SDK. Only the members those files call.
package app.events;

import java.io.Serializable;

/** An event reported by an ad's video player. The files that use it only hold it. */
public class AdEvent implements Serializable {
}
