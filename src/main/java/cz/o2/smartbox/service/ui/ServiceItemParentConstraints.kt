package cz.o2.smartbox.service.ui

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2

/**
 * Anchors the element to the parent's start and top edges, with zero margin on both.
 */
internal val ServiceItemParentConstraints = object : Function1<g_2, Unit> {
    public override fun invoke(scope: g_2) {
        // Start and top are linked to the parent without margin.
        b_2.a(scope.d, scope.c.b, 0f, 6)
        hd_2.b(scope.e, scope.c.c, 0f, 6)
    }
}
