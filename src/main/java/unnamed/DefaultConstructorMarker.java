/*
 * The private constructor stops other classes from creating one, so callers can pass only null for
 * this type.
 */
package unnamed;

/**
 * Type of the extra null argument that tells a synthetic constructor apart from the plain one.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
