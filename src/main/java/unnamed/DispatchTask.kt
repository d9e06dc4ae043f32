/*
 * When run, passes its source and Task.INSTANCE to the sink's dispatch.
 */
package unnamed

class DispatchTask(@JvmField val source: EventSource, @JvmField val sink: Sink<Task>) :Runnable{
    public override fun run() {
        sink.dispatch(source, Task.INSTANCE)
    }
}
