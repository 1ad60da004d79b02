/*
 * Ties scope.d, scope.e and scope.g to parent.b, parent.c and parent.e, and ties scope.f to
 * logoRef.b with 4f and 4. Finally it passes z_2(w_2.a) to scope.b.
 */
package cz.o2.smartbox.toolbar

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2
import h2.h_2
import h2.w_2
import h2.z_2

internal class MainScreenToolbarContentLogoConstraints(
    private val logoRef: h_2,
) : (g_2) -> Unit {
    override fun invoke(scope: g_2) {
        val parent = scope.c
        b_2.a(scope.d, parent.b, 0f, 6)
        hd_2.b(scope.e, parent.c, 0f, 6)
        hd_2.b(scope.g, parent.e, 0f, 6)
        b_2.a(scope.f, logoRef.b, 4f, 4)
        scope.b(z_2(w_2.a))
    }
}
