package cz.o2.smartbox.camera.detail.ui;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.k0_2;

import k0.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.spongycastle.crypto.digests.MD5Digest;

public final class ViewModelFactoryHelper {
    /**
     * The first three ints are summed before the call, and i5 is added to the result afterwards.
     */
    public static int digestHash(int i, int i2, int i3, MD5Digest digest, int i4, int i5) {
        return digest.p(i + i2 + i3, i4) + i5;
    }

    // Resolves an instance for the given class and hands it to the host before returning it.
    public static f0_2 createViewModel(Class cls, k0_2 owner, ws.a_2 qualifier, Function0 provider, j_2 host) {
        // The Java class is converted to a Kotlin class reference before lookup, as the resolver
        // expects.
        f0_2 instance = ms.a_2.a(owner, qualifier, Reflection.getOrCreateKotlinClass(cls), provider);
        // The host receives the instance before it is returned, so the caller gets the same object
        // the host holds.
        host.K0(instance);
        return instance;
    }
}
