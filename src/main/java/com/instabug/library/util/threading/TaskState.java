package com.instabug.library.util.threading;

/**
 * Defines states of a task.
 */
enum TaskState {
    /**
     * Task was taken from a queue for further processing.
     */
    DEQUEUED,

    /**
     * Task completed successfully.
     */
    COMPLETED
}
