package cz.o2.smartbox.ar.main.viewmodel;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

// Forwards each accepted value to MainSignalViewModel together with the wrapped callback.
public final class SignalHRelay implements Consumer {

    /**
     * Final, so one relay always forwards to the callback it was built with.
     */
    public final Function1 callback;

    public SignalHRelay(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Routes to acceptCallback5; the numbering skips 4, so the pairing is not sequential.
        MainSignalViewModel.acceptCallback5(obj, this.callback);
    }
}
