/*
 * Checks that inWriteLock works while the thread already holds two read locks, and that inLock
 * returns its block's value.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LockExtKtTest {
    @Test fun inWriteLockUnderNestedReadHolds() {
        val lock = ReentrantReadWriteLock()
        val inside = lock.inReadLock {
            lock.inReadLock {
                lock.inWriteLock { lock.isWriteLockedByCurrentThread to lock.readHoldCount }
                    .also { assertEquals(2, lock.readHoldCount) }
            }
        }
        // Inside the write block the write lock is held and the read hold count is 0; both read
        // holds are back once the block returns.
        assertEquals(true to 0, inside)
        assertEquals(0, lock.readHoldCount)
        assertTrue(!lock.isWriteLocked)
        assertEquals(42, ReentrantLock().inLock { 42 })
    }
}
