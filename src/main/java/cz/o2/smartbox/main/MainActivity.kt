/*
 * Hosts the main screen. On creation it starts the events service, switches the view model to any
 * gateway ID passed in the launch intent, and then renders the Compose content. The gateway extra
 * is copied into the saved state, so a recreated activity sees the same ID and does not switch
 * again.
 */
package cz.o2.smartbox.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.core.abstractions.EventsServiceHandler
import cz.o2.smartbox.main.viewmodel.MainViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    companion object {

        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    private val viewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The background sync runs from here on; the main screen is in the foreground now.
        get<EventsServiceHandler>().startEventsService()
        val eventGatewayId = intent.getStringExtra("EXTRA_GATEWAY_ID")
        val savedGatewayId = savedInstanceState?.getString("EXTRA_GATEWAY_ID")
        // Switches only when the ID differs from the saved one; for example, after a rotation both
        // hold the same ID, so changeGw is skipped.
        if (eventGatewayId != null && eventGatewayId != savedGatewayId) {
            viewModel.changeGw(eventGatewayId)
        }

        setContent {
            SmartboxTheme {
                MainContent(viewModel)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        intent.getStringExtra("EXTRA_GATEWAY_ID")?.let {
            outState.putString("EXTRA_GATEWAY_ID", it)
        }
        super.onSaveInstanceState(outState)
    }
}
