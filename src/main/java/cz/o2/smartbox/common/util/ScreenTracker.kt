/*
 * Reports a screen view once, when this composable enters composition.
 */
package cz.o2.smartbox.common.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import cz.o2.smartbox.core.abstractions.AnalyticsTracker

import org.koin.androidx.compose.get

@Composable
fun ScreenTracker(screenName: String) {
    val analyticsTracker = get<AnalyticsTracker>()
    // Keyed only on the tracker, so a new screenName alone does not report again.
    LaunchedEffect(analyticsTracker) {
        analyticsTracker.trackScreen(screenName)
    }
}
