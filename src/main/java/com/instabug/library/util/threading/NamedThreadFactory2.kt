package com.instabug.library.util.threading

import java.util.concurrent.ThreadFactory

/**
 * Thread creator that constructs threads with clear names.
 *
 * It is usually being used with Thread pool.
 *
 * @property poolPrefix is a prefix we can append to all threads in the same pool.
 */
internal abstract class NamedThreadFactory2(
    val poolPrefix: String
) : ThreadFactory {
    /**
     * Counts started threads and supplies the numeric suffix in each thread name.
     */
    var threadCount = 0
    override fun newThread(runnable: Runnable): Thread = NamedThread(runnable, this)
}
