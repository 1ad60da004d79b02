/*
 * Works as a pass-through entry point: it logs the screen to analytics, subscribes to the view
 * model's events, passes the launching intent to checkDeepLink, and turns whichever event comes
 * back into navigation before closing itself.
 */
package cz.o2.smartbox.deeplink.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cz.o2.smartbox.common.ActivityObserver
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.deeplink.viewmodel.DeeplinkViewEvent
import cz.o2.smartbox.deeplink.viewmodel.DeeplinkViewModel
import cz.o2.smartbox.login.LoginActivity
import cz.o2.smartbox.main.MainActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeeplinkActivity : AppCompatActivity() {
    private val viewModel: DeeplinkViewModel by viewModel()
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsTracker.trackScreen(ANALYTICS_SCREEN_NAME)

        ActivityObserver(this, viewModel.viewEvent, ::onViewEvent)

        viewModel.checkDeepLink(intent, this)
    }

    private fun onViewEvent(event: DeeplinkViewEvent) {
        when (event) {
            is DeeplinkViewEvent.Open -> event.taskStackBuilder.startActivities()
            DeeplinkViewEvent.OpenLogin -> startActivity(LoginActivity.newIntent(this))
            DeeplinkViewEvent.OpenMain -> startActivity(MainActivity.newIntent(this))
        }

        // Runs after every branch, so this screen leaves the back stack whatever the destination.
        finish()
    }

    companion object {
        private const val ANALYTICS_SCREEN_NAME = "Deeplink"
    }
}
