/*
 * Empty marker interfaces and classes, plus a debug formatter keyed on object identity.
 */
package unnamed

/** Base of ValueHolder; its members are ValueHolder's own. */
interface ReadableValue<V>

/** Base of ValueHolder.ValueSupplier. */
interface SupplierBase<V>

/** The class whose assertion status DecimalFormatCache reads. */
class NamedVectorDouble

/**
 * Example: an instance of class Foo whose identity hash is 255 gives "Foo@ff". The identity hash
 * ignores any override of hashCode.
 */
object DebugStrings {
    /** "SimpleName@identity hash in hex". */
    fun get(value: Any): String =
        value::class.java.simpleName + "@" + Integer.toHexString(System.identityHashCode(value))
}
