/*
 * Single-thread pool executor that wraps every command given to execute with asSafeRunnable and,
 * once a finished task leaves the queue empty, passes poolName to idleCallback. Core and maximum
 * pool size are both one, so tasks never run in parallel.
 */
package com.instabug.library.util.threading

import reporting.InstabugCore
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

internal open class IdleNotifyingThreadPoolExecutor @JvmOverloads constructor(

    identifier: String,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable?>,
    threadFactory: ThreadFactory
) : ThreadPoolExecutor(1, 1, keepAliveTime, unit, workQueue, threadFactory) {
    var idleCallback: MessageSink? = null
    var poolName: String? = null


    override fun execute(command: Runnable?) {
        super.execute(command.asSafeRunnable)
    }

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        try {
            super.afterExecute(r, t)
            // With a single worker, which still counts as active here, an empty queue means the
            // just-finished task was the last one to run.
            if (activeCount <= 1 && queue.isEmpty()) {
                idleCallback?.log(poolName)
            }
        } catch (e: Throwable) {
            // Failures in the idle check are caught and reported rather than rethrown, and
            // out-of-memory errors are reported a second time through their own call.
            InstabugCore.reportError(e)
            if (e is OutOfMemoryError) {
                InstabugCore.reportOutOfMemory(e)
            }
        }
    }
}
