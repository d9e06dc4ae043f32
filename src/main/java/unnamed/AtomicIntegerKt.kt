package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * AtomicInteger的扩展方法
 */
var AtomicInteger.value: Int
    get() = get()
    set(value) = set(value)
