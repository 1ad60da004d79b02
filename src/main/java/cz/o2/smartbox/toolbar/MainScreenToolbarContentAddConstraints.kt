/*
 * Lambda over a g_2 scope that ties scope.e and scope.g to parent.c and parent.e, and scope.f to
 * parent.d, always with 0f.
 */
package cz.o2.smartbox.toolbar

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2

internal object MainScreenToolbarContentAddConstraints : (g_2) -> Unit {
    override fun invoke(scope: g_2) {
        val parent = scope.c
        hd_2.b(scope.e, parent.c, 0f, 6)
        hd_2.b(scope.g, parent.e, 0f, 6)
        b_2.a(scope.f, parent.d, 0f, 6)
    }
}
