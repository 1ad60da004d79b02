/*
 * Same pairing as the fixed add variant for scope.e and scope.g, but scope.f is tied to addRef.b
 * with 8f and 4 instead of parent.d.
 */
package cz.o2.smartbox.toolbar

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2
import h2.h_2

internal class MainScreenToolbarContentAddRefConstraints(
    private val addRef: h_2,
) : (g_2) -> Unit {
    override fun invoke(scope: g_2) {
        val parent = scope.c
        hd_2.b(scope.e, parent.c, 0f, 6)
        hd_2.b(scope.g, parent.e, 0f, 6)
        b_2.a(scope.f, addRef.b, 8f, 4)
    }
}
