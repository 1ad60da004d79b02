package cz.o2.smartbox.ar.main.viewmodel;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

// Forwards each accepted value to MainSignalViewModel together with the wrapped callback.
public final class SignalNRelay implements Consumer {

    /**
     * Final, so one relay always forwards to the callback it was built with.
     */
    public final Function1 callback;

    public SignalNRelay(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Routes to acceptCallback17; keep this pairing when adding or renaming relays.
        MainSignalViewModel.acceptCallback17(obj, this.callback);
    }
}
