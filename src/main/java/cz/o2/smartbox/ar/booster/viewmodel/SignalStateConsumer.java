package cz.o2.smartbox.ar.booster.viewmodel;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/** Consumer that forwards each value with its Function1 to BoosterSignalArViewModel. */
public final class SignalStateConsumer implements Consumer {
    public final Function1 function;
    public SignalStateConsumer(Function1 function) { this.function = function; }
    @Override
    public void accept(Object obj) { BoosterSignalArViewModel.acceptGood(obj, function); }
}
