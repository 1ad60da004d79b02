package com.instabug.library.util.threading

/**
 *
 * Custom Thread implementation that knows about its `NamedThreadFactory2`.
 *
 * This implementation provides a reference to its corresponding factory so that we can know
 * the currently created threads
 *
 */
internal class NamedThread(target: Runnable, val factory: NamedThreadFactory2) : Thread(target) {

    /**
     * The name is assigned when the thread starts running, not when the factory creates it.
     */
    override fun run() {
        val poolPrefix = factory.poolPrefix
        val threadCount = factory.threadCount
        name = "IBG-$poolPrefix-$threadCount"
        // This increment is not atomic, so threads that start at the same moment may get the same
        // number.
        factory.threadCount = factory.threadCount + 1
        super.run()
    }

    final override fun interrupt() {
        super.interrupt()
    }
}
