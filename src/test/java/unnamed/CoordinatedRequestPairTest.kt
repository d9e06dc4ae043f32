/*
 * Tests CoordinatedRequestPair, which drives a full request and a thumbnail request as one unit.
 * Both fakes append to a shared log, so the order of begin, pause and clear across the pair can be
 * checked. The tests cover running and clearing, the full request winning over the thumbnail,
 * failure states and the parent root.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoordinatedRequestPairTest {
    private val log = mutableListOf<String>()

    /**
     * isRunning always returns false, so any running state the pair reports is its own.
     * isEquivalentTo compares names only.
     */
    private inner class Fake(val name: String) : Request {
        var complete = false
        override fun begin() { log += "$name.begin" }
        override fun clear() { log += "$name.clear" }
        override fun pause() { log += "$name.pause" }
        override fun isRunning() = false
        override fun isComplete() = complete
        override fun isCleared() = false
        override fun isAnyComplete() = complete
        override fun isEquivalentTo(other: Request?) = other is Fake && other.name == name
    }

    private val full = Fake("full")
    private val thumb = Fake("thumb")
    private val pair = CoordinatedRequestPair(Any(), null).apply { setRequests(full, thumb) }

    @Test fun beginPauseClear() {
        pair.begin()
        // The thumbnail always starts before the full request; pause and clear follow the same
        // order.
        assertEquals(listOf("thumb.begin", "full.begin"), log)
        assertTrue(pair.isRunning)
        pair.pause()
        pair.clear()
        assertEquals(listOf("thumb.begin", "full.begin", "thumb.pause", "full.pause", "thumb.clear", "full.clear"), log)
        assertTrue(pair.isCleared)
    }

    @Test fun fullSuccessEndsTheThumbnail() {
        pair.begin()
        assertTrue(pair.canNotifyFinish(thumb))
        assertTrue(pair.canNotifyStatusChanged(full))
        // Success of the full request completes the pair, clears the thumbnail and stops it from
        // reporting completion.
        pair.onRequestSucceeded(full)
        assertTrue(pair.isComplete)
        assertFalse(pair.canNotifyFinish(thumb))
        assertTrue(pair.canNotifyFinish(full))
        assertEquals("thumb.clear", log.last())
        log.clear()
        // Beginning again after completion restarts only the full request.
        pair.begin()
        assertEquals(listOf("full.begin"), log)
    }

    @Test fun failuresAndRoot() {
        val parent = CoordinatedRequestPair(Any(), null)
        val child = CoordinatedRequestPair(Any(), parent).apply { setRequests(full, thumb) }
        // The root of a child is its parent, compared by identity.
        assertTrue(child.root === parent)
        child.onRequestFailed(thumb)
        // After a thumbnail failure, the full request's status reads CLEARED.
        assertEquals(RequestState.FAILED, child.thumbStatus)
        assertEquals(RequestState.CLEARED, child.fullStatus)
        child.onRequestFailed(full)
        assertEquals(RequestState.FAILED, child.fullStatus)
        full.complete = true
        assertTrue(child.isAnyComplete)
        // Once the full request reports complete, it may no longer notify status changes.
        assertFalse(child.canNotifyStatusChanged(full))
    }
}
