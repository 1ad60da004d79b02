/*
 * Returns whatever k1_2<Boolean> k4_2.e produces for false; nothing else happens.
 */
package cz.o2.smartbox.toolbar

import com.google.android.gms.internal.firebase_auth_api.k4_2
import k0.k1_2

internal object AddMenuDropdownExpanded : () -> k1_2<Boolean> {
    override fun invoke(): k1_2<Boolean> {
        return k4_2.e(false)
    }
}
