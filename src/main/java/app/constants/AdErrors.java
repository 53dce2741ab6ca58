/*
 * Declares an empty public final class with no members beyond the implicit constructor.
 */
package app.constants;

public final class AdErrors {
}
