package cz.o2.smartbox.camera.player.ui

import a1.x1_2
import cz.o2.smartbox.camera.R
import d1.d_2
import kotlin.jvm.internal.Lambda
import s.i_2
import v0.f_2
import x.s1_2

internal object PlayerScreenLambda8 : Lambda<Unit>(3), Function3<i_2, k0.i_2, Int, Unit> {
    override fun invoke(visibilityScope: i_2, composer: k0.i_2, changed: Int) {
        // Right arrow icon at 24 dp with the fixed tint; 3512 flags the static arguments.
        val painter: d_2 = p1.b_2.a(R.drawable.ic_arrow_right, composer)
        val tint = x1_2.d
        androidx.compose.material.x1_2.a(painter, null, s1_2.j(f_2.a_2.a, 24f), tint, composer, 3512, 0)
    }
}
