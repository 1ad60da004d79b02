package cz.o2.smartbox.ar.main.viewmodel;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

// Forwards each accepted value to MainSignalViewModel together with the wrapped callback.
public final class SignalKRelay implements Consumer {

    /**
     * Final, so one relay always forwards to the callback it was built with.
     */
    public final Function1 callback;

    public SignalKRelay(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Each relay class targets a different acceptCallback method, so swapping relays changes
        // which handler runs.
        MainSignalViewModel.acceptCallback0(obj, this.callback);
    }
}
