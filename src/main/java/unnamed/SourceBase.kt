/*
 * An abstract provider with two accessors, plus referenceNotSupported, a helper returning Nothing
 * that always throws UnsupportedOperationException.
 */
package unnamed

/** Something that provides a value on request. */
abstract class SourceBase {
    abstract fun provideValue(): PlaceholderResult
    abstract fun get(): Any?
}

/** What SourceBase.provideValue hands out. */
open class PlaceholderResult

fun referenceNotSupported(): Nothing =
    throw UnsupportedOperationException("Not supported for this reference")
