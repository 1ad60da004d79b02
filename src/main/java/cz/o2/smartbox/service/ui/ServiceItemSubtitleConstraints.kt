package cz.o2.smartbox.service.ui

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2
import h2.h_2
import h2.w_2
import h2.z_2

/**
 * Lays out the subtitle under iconRef, aligned with the title's start, which is also 16 after the
 * icon.
 */
internal class ServiceItemSubtitleConstraints(private val iconRef: h_2) : Function1<g_2, Unit> {
    public override fun invoke(scope: g_2) {
        // Placed 16 after the icon and 8 below it, ending at the parent's end.
        b_2.a(scope.d, this@ServiceItemSubtitleConstraints.iconRef.d, 16f, 4)
        hd_2.b(scope.e, this@ServiceItemSubtitleConstraints.iconRef.e, 8f, 4)
        b_2.a(scope.f, scope.c.d, 0f, 6)
        // Width uses the same w_2.a dimension as the title, so both span the same horizontal
        // range.
        scope.b(z_2(w_2.a))
    }
}
