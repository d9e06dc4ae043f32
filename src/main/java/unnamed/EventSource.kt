/*
 * Has no members of its own. OnSubscribe.subscribe receives an Emitter to push values into, check
 * for disposal and register a cancel action on.
 */
package unnamed

/** A source of events: it dispatches to sinks, and OnSubscribe hands its events to an emitter. */
open class EventSource {
    interface OnSubscribe<T> {
        fun subscribe(emitter: Emitter<in T>)

        interface Emitter<T> {
            fun isDisposed(): Boolean
            fun onNext(value: T)
            /** The cancellable runs when the emitter is disposed. */
            fun setCancellable(cancellable: Cancellable?)
        }
    }
}
