/*
 * Hosts the events screen in Compose inside the app theme and a scaffold, choosing between a lock
 * screen and the events screen from the injected view model's locked flag; the events screen gets
 * finish so it can close the activity.
 */
package cz.o2.smartbox.events

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Scaffold
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.events.ui.EventsScreen
import cz.o2.smartbox.events.viewmodel.EventsViewModel
import cz.o2.smartbox.security.app.lock.ui.LockScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventsActivity : AppCompatActivity() {

    /**
     * The Koin delegate resolves this lazily and scopes it to the activity, so it survives
     * configuration changes.
     */
    private val viewModel: EventsViewModel by viewModel()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SmartboxTheme {
                Scaffold { _ ->
                    if (viewModel.viewState.value.locked) {
                        LockScreen()
                    } else {
                        EventsScreen(viewModel, ::finish)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so the screen relies only on its injected view model.
         */
        fun newIntent(context: Context) = Intent(context, EventsActivity::class.java)
    }
}
