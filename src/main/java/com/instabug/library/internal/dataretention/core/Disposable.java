package com.instabug.library.internal.dataretention.core;

/**
 * Implementations release their held resources when dispose is called.
 */
public interface Disposable {

    /**
     * Informs this disposal policy that it will no longer be used, and that associated resources can be released.
     */
    void dispose();
}
