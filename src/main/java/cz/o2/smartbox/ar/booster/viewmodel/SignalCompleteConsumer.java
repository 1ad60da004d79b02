package cz.o2.smartbox.ar.booster.viewmodel;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/** Consumer that forwards each value with its Function1 to BoosterSignalArViewModel. */
public final class SignalCompleteConsumer implements Consumer {
    public final Function1 function;
    public SignalCompleteConsumer(Function1 function) { this.function = function; }
    @Override
    public void accept(Object obj) { BoosterSignalArViewModel.acceptBad(obj, function); }
}
