/*
 * DEFAULT is the only naming mode, and it passes through ObjectReaderFactory into ReaderAdapter.
 */
package unnamed;

/** How JSON names map to fields. */
public enum NameMode {
  DEFAULT
}
