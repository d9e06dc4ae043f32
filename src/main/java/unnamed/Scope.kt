/*
 * A coroutine Job that also takes errors thrown inside it, with handleError returning a Boolean.
 */
package unnamed

import kotlinx.coroutines.Job

/**
 * 跟协程生命周期保持一致。协程未取消时，有效
 */
interface Scope : Job {

    // 处理协程中的异常
    fun handleError(throwable: Throwable): Boolean

    override val isActive: Boolean

}
