package cz.o2.smartbox.network.ui

import androidx.compose.material.o3_2
import cz.o2.smartbox.network.entity.WifiFrequency
import k0.d0_2
import k0.i_2
import r0.b_2
import u.y_2
import v0.f_2
import w.l_2
import w.m_2
import x.d1_2
import x.j_2
import x.s1_2

internal object `ComposableSingletons$AccessPointSwitchKt` {

  internal val lambda_1: (i_2, Int) -> Unit = b_2.c(1329168690, { composer: i_2, i: Int ->
    if ((i and 0xb) != 0x2 || !composer.r()) {
      d0_2.a_5
      val modifier = s1_2.d(s1_2.f(f_2.a_2.a, 0.5f))
      // Value kept across recompositions, created on first use
      composer.e(-492369756)
      var remembered = composer.f()
      // m_2() is called only when nothing is stored yet, so later passes reuse the same object,
      // which the cast to l_2 below relies on.
      if (remembered == i_2.a_2.a) {
        remembered = m_2()
        composer.A(remembered)
      }
      composer.E()
      j_2.a(y_2.c(modifier, remembered as l_2, null, false, null, {}, 28), composer, 0)
    } else composer.x()
  }, false)

  internal val lambda_2: (i_2, Int) -> Unit = b_2.c(-1768687366, { composer: i_2, i: Int ->
    if ((i and 0xb) != 0x2 || !composer.r()) {
      d0_2.a_5
    } else composer.x()
  }, false)

  internal val lambda_3: (i_2, Int) -> Unit = b_2.c(-1184403343, { composer: i_2, i: Int ->
    if ((i and 0xb) != 0x2 || !composer.r()) {
      d0_2.a_5
    } else composer.x()
  }, false)

  internal val lambda_4: (d1_2, i_2, Int) -> Unit = b_2.c(1292889564, { it: d1_2, composer: i_2, i: Int ->
    if ((i and 0x51) != 0x10 || !composer.r()) {
      d0_2.a_5
      // Fixed sample values: enabled, the second flag false, 2.4 GHz, and a no-op callback.
      AccessPointSwitch(
        true,
        false,
        WifiFrequency.FREQ_24GHZ,
        {},
        composer,
        3510
      )
    } else composer.x()
  }, false)

  internal val lambda_5: (i_2, Int) -> Unit = b_2.c(-1879107110, { composer: i_2, i: Int ->
    if ((i and 0xb) != 0x2 || !composer.r()) {
      d0_2.a_5
      // lambda_4 is passed as the content, so the switch sample appears inside this call.
      o3_2.a(
        null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,

        lambda_4,

        composer, 0, 12582912, 131071
      )
    } else composer.x()
  }, false)
}
