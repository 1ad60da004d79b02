package cz.o2.smartbox.service.ui

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2
import h2.h_2
import h2.x_2
import h2.z_2

/**
 * Positions an element relative to buttonRef; the top and bottom links pin its vertical span.
 */
internal class ServiceItemButtonConstraints(private val buttonRef: h_2) : Function1<g_2, Unit> {
    public override fun invoke(scope: g_2) {
        // Placed 16 after the button, vertically aligned with it, both dimensions filled.
        b_2.a(scope.d, this@ServiceItemButtonConstraints.buttonRef.d, 16f, 4)
        hd_2.b(scope.e, this@ServiceItemButtonConstraints.buttonRef.c, 0f, 6)
        hd_2.b(scope.g, this@ServiceItemButtonConstraints.buttonRef.e, 0f, 6)
        // Both dimensions use x_2.a, applied once through a and once through b.
        scope.a(z_2(x_2.a))
        scope.b(z_2(x_2.a))
    }
}
