/*
 * Implements DataProvider and EmitterSubscriber with no instance state: zza returns a value
 * obtained through wa_2.b, subscribe ignores its emitter, and a static helper packs a float and a
 * flag into one long.
 */
package app.config;

import app.provider.ConfigDefaults;
import util.DataProvider;
import app.rx.EmitterSubscriber;

import com.google.android.gms.internal.measurement.wa_2;

import io.reactivex.internal.operators.observable.b_2;

import java.util.List;

public final class ConfigHolder implements DataProvider, EmitterSubscriber {

    public static boolean enabled;
    public static ConfigHolder instance;

    public ConfigHolder() {
    }

    @Override
    public Object zza() {
        List defaults = ConfigDefaults.values;
        return wa_2.b.zza().d();
    }

    /**
     * Float bits go in the high 32 bits and the flag in bit 0, e.g. 1.0f and true give
     * 0x3F80000000000001; the shift pushes out the sign extension from the int-to-long cast.
     */
    public static final long packFloatBoolean(float f, boolean z) {
        return ((z ? 1L : 0L) & 0xffffffffL) | ((long) Float.floatToIntBits(f) << 32);
    }

    @Override
    public void subscribe(b_2.a_2 emitter) {
        // no-op
    }

    public static final ConfigHolder INSTANCE = new ConfigHolder();

    public ConfigHolder(int i) {
    }

}
