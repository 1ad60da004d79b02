/*
 * Builds the login flow UI as a Scaffold holding a NavHost whose three routes each render one
 * screen. All three screens receive the same controller, so they share one back stack.
 */
package cz.o2.smartbox.login

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cz.o2.smartbox.login.login.ui.LoginScreen
import cz.o2.smartbox.login.otp.ui.OtpScreen
import cz.o2.smartbox.login.phone.ui.PhoneScreen

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LoginModule() {
    // remember keeps the same controller and its back stack across recompositions.
    val navController = rememberNavController()
    Scaffold { paddingValues ->
        // The scaffold padding is not applied to the navigation host.
        // Navigation graph: login -> phone -> otp, starting at "login"
        NavHost(navController, "login") {
            // backStackEntry is unused, so these routes read no arguments.
            composable("login") { backStackEntry ->
                LoginScreen(navController)
            }
            composable("phone") { backStackEntry ->
                PhoneScreen(navController)
            }
            composable("otp") { backStackEntry ->
                OtpScreen(navController)
            }
        }
    }
}
