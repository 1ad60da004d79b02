package cz.o2.smartbox.service.ui

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2
import h2.h_2

/**
 * Sets only end and vertical links; the start side is left open, so the element keeps its own
 * width.
 */
internal class ServiceItemTitleEndConstraints(private val titleRef: h_2) : Function1<g_2, Unit> {
    public override fun invoke(scope: g_2) {
        // Ends at the parent's end, vertically aligned with the title.
        b_2.a(scope.f, scope.c.d, 0f, 6)
        hd_2.b(scope.e, this@ServiceItemTitleEndConstraints.titleRef.c, 0f, 6)
        hd_2.b(scope.g, this@ServiceItemTitleEndConstraints.titleRef.e, 0f, 6)
    }
}
