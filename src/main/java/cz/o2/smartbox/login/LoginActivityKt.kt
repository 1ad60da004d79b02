package cz.o2.smartbox.login

import android.annotation.SuppressLint
import androidx.compose.material.o3_2
import androidx.navigation.compose.m_2
import androidx.navigation.compose.q_2
import androidx.navigation.compose.r_2
import cz.o2.smartbox.login.login.ui.LoginScreen
import cz.o2.smartbox.login.otp.ui.OtpScreen
import cz.o2.smartbox.login.phone.ui.PhoneScreen
import k0.a2_2
import k0.i_2
import r0.b_2
import x.d1_2
import x3.h0_2

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun LoginModule(composer: i_2, changed: Int) {
    // Opens a restart group keyed by this fixed number; it must pair with the update scope ended
    // below.
    val group = composer.o(-1957207946)
    // A zero changed mask with skipping allowed means nothing new to draw, so the previous output
    // is kept.
    if (changed == 0 && group.r()) {
        group.x()
    } else {
        // The controller is shared by all three destinations so each screen can navigate to the
        // others.
        val navController = q_2.a(emptyArray(), group)
        o3_2.a(
            null, null, null, null, null, null, 0, false, null, false, null, 0.0f,
            0L, 0L, 0L, 0L, 0L, b_2.b(group, 467319544) { paddingValues: d1_2, composer: i_2, changed2: Int ->
                if ((changed2 and 0x51) == 16 && composer.r()) {
                    // Skipped when padding is unchanged; the scaffold padding is not applied to
                    // the navigation host.
                    composer.x()
                } else {
                    // Navigation graph: login -> phone -> otp, starting at "login"
                    r_2.a(
                        navController,
                        "login",
                        null,
                        null,
                        { NavHost: h0_2 ->
                            m_2.a(
                                NavHost,
                                "login",
                                null,
                                null,
                                b_2.c(-638400323, { backStackEntry: x3.i_2, composer: i_2, changed2: Int ->
                                    LoginScreen(navController, composer, 8)
                                }, true),
                                6
                            )
                            // Route names must match the strings the screens pass when navigating.
                            m_2.a(
                                NavHost,
                                "phone",
                                null,
                                null,
                                b_2.c(-1450713804, { backStackEntry: x3.i_2, composer: i_2, changed2: Int ->
                                    PhoneScreen(navController, composer, 8)
                                }, true),
                                6
                            )
                            m_2.a(
                                NavHost,
                                "otp",
                                null,
                                null,
                                b_2.c(-871947659, { backStackEntry: x3.i_2, composer: i_2, changed2: Int ->
                                    OtpScreen(navController, composer, 8)
                                }, true),
                                6
                            )
                        },
                        composer,
                        56,
                        12
                    )
                }
            }, group, 0, 12582912, 131071
        )
    }
    // Register recomposition of this composable
    val updateScope = group.Y()
    // A null scope means nothing can trigger a restart, so no lambda is stored.
    if (updateScope != null) {
        // On restart the call is repeated with the lowest changed bit set, forcing this group to
        // recompose.
        updateScope.d = { composer: i_2, _: Int ->
            LoginModule(composer, a2_2.a(changed or 1))
        }
    }
}
