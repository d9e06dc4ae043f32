/*
 * Extends ReadableValue with validity and emptiness flags plus a supplier whose get returns
 * another ValueHolder.
 */
package unnamed

interface ValueHolder<V> : ReadableValue<V> {

    @SinceKotlin("1.1")
    val isValid: Boolean

    val value: ValueSupplier<V>

    @SinceKotlin("1.1")
    val isEmpty: Boolean

    interface ValueSupplier<V> : ValueProvider<V>, SupplierBase<V>

    interface ValueProvider<V> {
        fun get(): ValueHolder<V>
    }
}
