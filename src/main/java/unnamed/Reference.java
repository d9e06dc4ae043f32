package unnamed;

/** A wrapper that refers to a value of type T. */
public interface Reference<T> {
}
