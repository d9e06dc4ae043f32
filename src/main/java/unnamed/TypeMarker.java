package unnamed;

/** Marks a type. */
public @interface TypeMarker {
}
