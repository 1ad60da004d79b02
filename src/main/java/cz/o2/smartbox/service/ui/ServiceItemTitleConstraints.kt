package cz.o2.smartbox.service.ui

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2
import h2.h_2
import h2.w_2
import h2.z_2

/**
 * Lays out the title beside iconRef; iconRef must already be registered in the same constraint
 * layout.
 */
internal class ServiceItemTitleConstraints(private val iconRef: h_2) : Function1<g_2, Unit> {
    public override fun invoke(scope: g_2) {
        // Placed 16 after the icon, vertically aligned with it, ending at the parent's end.
        b_2.a(scope.d, this@ServiceItemTitleConstraints.iconRef.d, 16f, 4)
        hd_2.b(scope.e, this@ServiceItemTitleConstraints.iconRef.c, 0f, 6)
        hd_2.b(scope.g, this@ServiceItemTitleConstraints.iconRef.e, 0f, 6)
        b_2.a(scope.f, scope.c.d, 0f, 6)
        // Sets the width to the w_2.a dimension, so the width follows the start and end links.
        scope.b(z_2(w_2.a))
    }
}
