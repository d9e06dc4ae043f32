/*
 * Tests small Flow operators with a local flowOf and a blocking toList. CoroutineBuilder routes
 * each value through an Emitter. SuspendBlockOne runs its block only when the upstream is empty.
 * SuspendBlockTwo and SuspendBlockThree apply a NestedBlock to every value.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class FlowPiecesTest {
    /**
     * Emits the given values in order to each collector.
     */
    private fun flowOf(vararg values: Any?) = object : Flow {
        override suspend fun collect(collector: FlowCollector) {
            for (v in values) collector.emit(v)
        }
    }

    private fun Flow.toList(): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        collect(object : FlowCollector {
            override suspend fun emit(value: Any?) {
                out += value
            }
        })
        out
    }

    /**
     * Odd values are emitted twice, as v and then v*10; even values are dropped.
     */
    private val oddTwice = object : NestedBlock {
        override suspend fun transform(collector: FlowCollector, value: Any?) {
            val v = value as Int
            if (v % 2 == 1) {
                collector.emit(v)
                collector.emit(v * 10)
            }
        }
    }

    @Test fun coroutineBuilderSendsEachValueThroughItsEmitter() {
        val doubling = object : Emitter {
            // Doubles each value before it reaches the downstream callback.
            override suspend fun emit(callback: SuspendFunction, value: Any?) =
                callback.invokeCallback((value as Int) * 2)
        }
        val out = mutableListOf<Any?>()
        val result = runBlocking {
            CoroutineBuilder(flowOf(1, 2, 3), doubling).collect(object : SuspendFunction {
                override suspend fun invokeCallback(value: Any?): Any? {
                    out += value
                    return null
                }
            })
        }
        assertEquals(listOf(2, 4, 6), out)
        // collect finishes with the shared Task object as its result.
        assertSame(Task, result)
        assertEquals(listOf(2, 4, 6), CoroutineBuilder(flowOf(1, 2, 3), doubling).toList())
    }

    @Test fun suspendBlockOneRunsItsBlockOnlyOnEmptyUpstream() {
        val block: suspend (SafeCollector) -> Unit = { it.emit(-1) }
        assertEquals(listOf(1, 2, 3), SuspendBlockOne(flowOf(1, 2, 3), block).toList())
        // The block runs only when the upstream emitted nothing, so it adds -1 only to the empty
        // flow.
        assertEquals(listOf(-1), SuspendBlockOne(flowOf(), block).toList())
        var kept: SafeCollector? = null
        SuspendBlockOne(flowOf()) { kept = it }.toList()
        // A collector kept after its block returned refuses further emits.
        assertThrows(IllegalStateException::class.java) { runBlocking { kept!!.emit(0) } }
    }

    @Test fun nestedBlocksTransformEachValue() {
        // The flow 1, 2, 3 becomes 1, 10, 3, 30 through both blocks.
        assertEquals(listOf(1, 10, 3, 30), SuspendBlockTwo(flowOf(1, 2, 3), oddTwice).toList())
        assertEquals(listOf(1, 10, 3, 30), SuspendBlockThree(flowOf(1, 2, 3), oddTwice).toList())
    }
}
