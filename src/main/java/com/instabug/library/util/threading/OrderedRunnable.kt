package com.instabug.library.util.threading

import java.util.Queue

/**
 * A fake Runnable that wraps another runnable.
 * When run it will run the given runnable and then execute the next task
 * in the given tasks queue, if any.
 */
internal class OrderedRunnable(
    private val mExecutor: OrderedExecutor,
    private val key: String,
    private val runnable: IoTaskRunnable,
    private val tasksQueue: Queue<Runnable>
) : Runnable {

    override fun run() {
        try {
            runnable.run()
        } finally {
            // The lock is the interned string literal, so every instance shares one global lock.
            synchronized("OrderedExecutor") {
                // An empty queue removes the key, so the next task with that key starts a fresh
                // queue.
                val next = if (tasksQueue.isEmpty()) {
                    mExecutor.queues.remove(key)
                    null
                } else {
                    tasksQueue.poll()
                }

                if (next != null) {
                    mExecutor.delegate.execute(next)
                }
            }
        }
    }
}
