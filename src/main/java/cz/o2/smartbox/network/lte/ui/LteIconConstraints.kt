package cz.o2.smartbox.network.lte.ui

import androidx.compose.ui.text.b_2
import com.google.android.gms.internal.firebase_auth_api.hd_2
import h2.g_2

/**
 * Constraint block for the LTE icon; the trailing 6 keeps the default margin arguments.
 */
internal val LteIconConstraints: g_2.() -> Unit = {
    val anchor = g
    val reference = c
    // Links both anchors to the reference, keeping the default margins.
    hd_2.b(anchor, reference.e, 0.0f, 6)
    b_2.a(d, reference.b, 0.0f, 6)
}
