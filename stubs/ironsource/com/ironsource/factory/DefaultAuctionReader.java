// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.factory;

/** The auction data reader the factory hands out; it carries no state of its own. */
public class DefaultAuctionReader {
}
