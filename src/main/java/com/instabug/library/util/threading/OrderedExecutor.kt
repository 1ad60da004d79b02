package com.instabug.library.util.threading

import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * An Executor that makes sure that Tasks with the same key are executed in order
 */
internal class OrderedExecutor(delegate: ThreadPoolExecutor) {
    val delegate: Executor = delegate

    /**
     * Volatile only makes a replaced map visible to other threads; changes to the map still need
     * outside locking.
     */
    @Volatile
    var queues: LinkedHashMap<String, Queue<Runnable>> = LinkedHashMap()
}
