// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.mediationsdk.demandOnly;

/** Outcome of looking an instance up: found with its value, or not found. */
public abstract class InstanceResult {

    private InstanceResult() {
    }

    public static final class Found extends InstanceResult {
        public Found(String value) {
        }
    }

    public static final class NotFound extends InstanceResult {
        public NotFound() {
        }
    }
}
