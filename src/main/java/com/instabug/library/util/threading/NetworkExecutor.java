/*
 * Passes the prefix, a 15-second time value, an unbounded LinkedBlockingQueue and a factory named
 * "network-single-executor" to IdleNotifyingThreadPoolExecutor.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A single-thread executor for network tasks.
 */
public final class NetworkExecutor extends IdleNotifyingThreadPoolExecutor {

    public NetworkExecutor(String threadNamePrefix) {
        super(
                threadNamePrefix,
                15L, // Seconds
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory("network-single-executor")
        );
    }
}
