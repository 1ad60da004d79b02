package app.util;

import callbacks.Dispatcher;
import callbacks.Message;

import kotlin.UInt;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

// Asn1Helpers.java — static helpers for unsigned ints and object identifiers.

public final class Asn1Helpers implements Dispatcher.Listener {

    /**
     * Adds in 32-bit int arithmetic, so the result wraps. Example: a UInt of 4294967295 is stored
     * as -1, and adding 1 gives 0.
     */
    public static int plusUInt(UInt self, int other) { return UInt.constructor_impl(self.unbox_impl() + other); }
    /**
     * Returns the result of M on the new identifier, not the constructed object itself.
     */
    public static ASN1ObjectIdentifier oidFromString(String str) { return new ASN1ObjectIdentifier(str).M(); }

    @Override
    public void handle(Message message) {
        // Intentionally does nothing.
    }
}
