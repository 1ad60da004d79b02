/*
 * Fills one dropdown row for a gateway. model.name goes to r6_2.b in textColor, w1_2.a gets a 16f
 * modifier, and the painter from getIconId(model.icon) reaches u1_2.a with a filter built from
 * iconColor.
 */
package cz.o2.smartbox.toolbar

import a1.y1_2
import a1.z1_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.material.r6_2
import cz.o2.smartbox.common.extensions.getIconId
import cz.o2.smartbox.core.db.model.GatewayModel
import k0.i_2
import p1.b_2
import u.u1_2
import v0.f_2
import v1.r_2
import x.n1_2
import x.s1_2
import x.w1_2

internal class GatewayDropdownItemContent(
    private val model: GatewayModel,
    private val textColor: Long,
    private val iconColor: Long,
) : (n1_2, i_2, Int) -> Unit {
    override fun invoke(
        rowScope: n1_2,
        composer: i_2,
        changed: Int,
    ) {
        // Mark the row scope as changed when the caller did not report its state
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.H(rowScope)) 4 else 2) else changed
        // Example: changed = 16 has no bits in 0xe, so with composer.H(rowScope) false dirty
        // becomes 18. Since 18 and 0x5b = 18, composer.x() runs instead of the content whenever
        // composer.r() is true.
        if ((dirty and 0x5b) == 18 && composer.r()) composer.x() else {
            val modifier = f_2.a_2.a
            r6_2.b(
                model.name, rowScope.a(modifier, 1f, true), textColor, 0L, null, r_2.g, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, null, composer, 196608, 3120, 120792
            )
            w1_2.a(s1_2.l(modifier, 16f), composer, 6)
            // On API 29 and up, iconColor and code 5 go straight to a1.n1_2.a.a.
            // PorterDuffColorFilter needs an Int color and a PorterDuff.Mode, so the older branch
            // converts them through z1_2.h and a1.d0_2.b.
            val painter = b_2.a(getIconId(model.icon), composer)
            // Tint the icon with the icon color (blend mode 5)
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) a1.n1_2.a.a(iconColor, 5)
            else PorterDuffColorFilter(z1_2.h(iconColor), a1.d0_2.b(5))
            u1_2.a(painter, null, null, null, null, 0f, y1_2(filter), composer, 56, 60)
        }
    }
}
