/*
 * Accepts a list and, only when it is non-null and non-empty, passes a message saying the visual
 * user steps directory could not be cleaned to ej_2.g.
 */
package app.capture;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

import java.util.List;

import reactive.Consumer2;

public final class StepsCleanupConsumer implements Consumer2 {

    @Override
    public void accept(Object o) {
        List files = (List) o;
        if (files != null && !files.isEmpty()) {
            ej_2.g("IBG-Core", "Can't clean internal visual user steps directory");
        }
    }
}
