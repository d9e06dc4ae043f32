package unnamed;

/** Marks a parameter. */
public @interface ParamMarker {
}
