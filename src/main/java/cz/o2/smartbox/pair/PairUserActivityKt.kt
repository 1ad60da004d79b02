/*
 * Builds the Compose UI for pairing: a Scaffold wraps a NavHost whose single route, "pair",
 * renders PairUserScreen and passes the optional back callback through unchanged.
 */
@file:JvmName("PairUserActivityKt")

package cz.o2.smartbox.pair

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cz.o2.smartbox.pair.ui.PairUserScreen

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun PairModule(onBack: (() -> Unit)?) {
    val navController = rememberNavController()
    Scaffold(
        scaffoldState = rememberScaffoldState()
    ) {
        // startDestination must name a declared route; "pair" is the only one here.
        NavHost(
            navController = navController,
            startDestination = "pair"
        ) {
            composable("pair") {
                // A null onBack is forwarded as is.
                PairUserScreen(onBack)
            }
        }
    }
}
