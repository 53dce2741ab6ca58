package app.utils;

/**
 * Final holder with no members; it cannot be subclassed.
 */
public final class AppConstants {
}
