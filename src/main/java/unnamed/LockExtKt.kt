/*
 * Inline helpers run a block while holding a lock and release it in finally, so the lock is freed
 * even when the block throws. The write variant first drops this thread's read holds.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

inline fun <T> ReentrantReadWriteLock.inWriteLock(action: () -> T): T {
  val lock: ReentrantReadWriteLock.ReadLock = readLock()
  // Read holds of this thread are released before taking the write lock and restored afterwards.
  var depth: Int = 0
  // A read hold cannot be upgraded to the write lock, so it is released first. If this thread
  // already owns the write lock, depth stays 0.
  if (writeHoldCount == 0)
      depth = readHoldCount
  for (i in 0..<depth) {
      lock.unlock()
  }
  val writeLock: ReentrantReadWriteLock.WriteLock = writeLock()
  writeLock.lock()
  try {
      return action()
  } finally {
      // The read holds are restored while the write lock is still held, then the write lock is
      // released.
      for (j in 0..<depth) {
          lock.lock()
      }
      writeLock.unlock()
  }
}

inline fun <T> Lock.inLock(action: () -> T): T {
  lock()
  try {
      return action()
  } finally {
      unlock()
  }
}

inline fun <T> ReentrantReadWriteLock.inReadLock(action: () -> T): T {
  val lock: ReentrantReadWriteLock.ReadLock = readLock()
  lock.lock()
  try {
      return action()
  } finally {
      lock.unlock()
  }
}
