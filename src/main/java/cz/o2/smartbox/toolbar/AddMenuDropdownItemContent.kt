package cz.o2.smartbox.toolbar

import androidx.compose.material.r6_2
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import k0.i_2
import p1.b_2
import u.w_2
import v0.f_2
import v1.r_2
import x.n1_2
import x.s1_2
import x.w1_2

/**
 * Row content of one add-menu entry: title text, a flexible spacer, then the item icon.
 */
internal class AddMenuDropdownItemContent(
    private val item: AddMenuItem,
) : (n1_2, i_2, Int) -> Unit {
    override fun invoke(
        rowScope: n1_2,
        composer: i_2,
        changed: Int,
    ) {
        // Mark the row scope as changed when the caller did not report its state
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.H(rowScope)) 4 else 2) else changed
        // When no tracked input changed and the composer allows skipping, the whole row is skipped
        // and the previous output is reused.
        if ((dirty and 0x5b) == 18 && composer.r()) composer.x() else {
            r6_2.b(
                w_2.c(item.titleId, composer), null, 0L, 0L, null, r_2.g, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 196608, 0, 131038
            )
            val modifier = f_2.a_2.a
            // Spacer taking the remaining row width, then the item icon
            w1_2.a(rowScope.a(s1_2.m(modifier, 16f, 0f, 2), 1f, true), composer, 0)
            // Icon is fixed at 24 by 24, so every entry lines up regardless of the drawable size.
            PrimaryIcon(b_2.a(item.iconId, composer), s1_2.j(modifier, 24f), composer, 56, 0)
        }
    }
}
