/*
 * Two static helpers: one adds integers around a digest call, the other feeds two ints to a host,
 * then queries it.
 */
package cz.o2.smartbox.camera.detail.ui;

import k0.j_2;

import org.spongycastle.crypto.digests.RIPEMD160Digest;

public final class DigestHelper {
    public static int digestHash(int i, int i2, RIPEMD160Digest digest, int i3, int i4) {
        // Example: i=1, i2=2 passes 3 and i3 to o, then adds i4.
        return digest.o(i + i2, i3) + i4;
    }

    public static boolean updateAndCheck(j_2 host, int i, int i2, Object obj) {
        host.e(i);
        host.e(i2);
        return host.H(obj);
    }
}
