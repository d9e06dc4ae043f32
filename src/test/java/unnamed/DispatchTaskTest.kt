/*
 * Checks that DispatchTask.run hands its source and the Task value to its sink. Running it twice
 * delivers twice.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class DispatchTaskTest {
    @Test fun runDispatchesTaskFromItsSource() {
        val source = EventSource()
        val got = mutableListOf<Pair<EventSource, Task>>()
        val task = DispatchTask(source, object : Sink<Task> {
            override fun dispatch(source: EventSource, value: Task) { got += source to value }
        })
        task.run()
        task.run()
        assertEquals(listOf(source to Task, source to Task), got)
    }
}
