package unnamed;

/** Marks a field. */
public @interface Marked {
}
