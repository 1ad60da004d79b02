/*
 * Ties scope.d, scope.e, scope.g and scope.f to parent.b, parent.c, parent.e and parent.d, all
 * with 0f and 6; it has no logoRef anchor and no scope.b call.
 */
package cz.o2.smartbox.toolbar

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2

internal object MainScreenToolbarContentNoLogoConstraints : (g_2) -> Unit {
    override fun invoke(scope: g_2) {
        val parent = scope.c
        b_2.a(scope.d, parent.b, 0f, 6)
        hd_2.b(scope.e, parent.c, 0f, 6)
        hd_2.b(scope.g, parent.e, 0f, 6)
        b_2.a(scope.f, parent.d, 0f, 6)
    }
}
