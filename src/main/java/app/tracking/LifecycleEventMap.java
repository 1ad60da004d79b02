/*
 * Maps STARTED to 1 and STOPPED to 2; every other event keeps the array's default 0.
 */
package app.tracking;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

// Switch table indexed by ActivityLifeCycleEvent ordinal.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$com$instabug$library$tracking$ActivityLifeCycleEvent;

    static {
        // Sized from values().length so every ordinal is a valid index.
        int[] is = new int[ActivityLifeCycleEvent.values().length];
        is[ActivityLifeCycleEvent.STARTED.ordinal()] = 1;
        is[ActivityLifeCycleEvent.STOPPED.ordinal()] = 2;
        $SwitchMap$com$instabug$library$tracking$ActivityLifeCycleEvent = is;
    }
}
