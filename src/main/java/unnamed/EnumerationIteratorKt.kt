/*
 * Adapts an Enumeration to a read-only Kotlin Iterator that forwards each call to it.
 */
package unnamed

import java.util.Enumeration

/**
 * 将 Enumeration 包装为只读 Iterator
 */
public fun <T> Enumeration<T>.asIterator(): Iterator<T> = object : Iterator<T> {
    override fun hasNext(): Boolean = this@asIterator.hasMoreElements()
    override fun next(): T = this@asIterator.nextElement()
}
