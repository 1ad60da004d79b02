/*
 * Wraps each runnable in a CallbackRunner with code 2 and this factory before NamedThreadFactory2
 * creates the thread.
 */
package com.instabug.library.util.threading;

import app.launch.CallbackRunner;

public final class NamedThreadFactory extends NamedThreadFactory2 {

    public NamedThreadFactory(String str) {
        super(str);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return super.newThread(new CallbackRunner(2, this, runnable));
    }
}
