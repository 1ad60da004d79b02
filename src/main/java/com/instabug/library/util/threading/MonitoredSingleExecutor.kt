/*
 * Single-worker executor that records task timings in an ExecutionMonitor: the enqueue time in
 * execute and submitTask, the dequeue time in beforeExecute and the completion time in
 * afterExecute. Each entry is keyed by the hash code, as a string, of the runnable or task seen at
 * that step. Both monitor thresholds are read from stored preferences and fall back to 0 when the
 * store is missing.
 */
package com.instabug.library.util.threading

import app.safe.ResultTask
import settings.PreferenceStore
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

internal class MonitoredSingleExecutor : BaseMonitoredExecutor(
    "monitored-single-executor", 15, TimeUnit.SECONDS,
    LinkedBlockingQueue(), SimpleThreadFactory("monitored-single-executor")

) {

    private val monitor = ExecutionMonitor(
        PreferenceStore.getInstance()?.let { it.preferences.getLong("ib_dequeue_threshold", 0L) } ?: 0L,
        PreferenceStore.getInstance()?.let { it.preferences.getLong("ib_completion_threshold", 0L) } ?: 0L
    )

    override fun execute(command: Runnable?) {
        (command?.hashCode() ?: 0).toString().let {
            monitor.add(it, System.currentTimeMillis())
        }
        super.execute(command.asSafeRunnable)
    }

    override fun submitTask(command: ResultTask): Any? {
        command.hashCode().toString().let {
            monitor.add(it, System.currentTimeMillis())
        }
        return super.submitTask(command)
    }

    override fun beforeExecute(t: Thread?, r: Runnable?) {
        super.beforeExecute(t, r)
        r?.hashCode()?.toString()?.let {
            monitor.dequeued(it, System.currentTimeMillis())
        }
    }

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        (r?.hashCode() ?: 0).toString().let {
            monitor.completed(it, System.currentTimeMillis())
        }
    }
}
