package cz.o2.smartbox.update.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import cz.o2.smartbox.R
import cz.o2.smartbox.common.ActivityObserver
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.update.viewmodel.ForceUpdateViewEvent
import cz.o2.smartbox.update.viewmodel.ForceUpdateViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForceUpdateActivity : AppCompatActivity() {
    private val analyticsTracker by inject<AnalyticsTracker>()

    internal val viewModel by viewModel<ForceUpdateViewModel>()

    companion object {
        fun newIntent(context: Context) = Intent(context, ForceUpdateActivity::class.java)
    }

    /**
     * Screen shown when the installed version is too old; it only offers a store link.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked on every onCreate, so a rotation records the screen again.
        analyticsTracker.trackScreen("ForceUpdate")

        setContent {
            ForceUpdateContent(
                    onUpdateClicked = {
                        viewModel.openStore(this)
                    }
            )
        }

        // Bound to this activity's lifecycle, so events are not delivered to a destroyed instance
        // after recreation.
        ActivityObserver(this, viewModel.viewEvent, ::onViewEvent)
    }

    private fun onViewEvent(event: ForceUpdateViewEvent) {
        when (event) {
            // Shown when opening the store fails; the screen stays so the user can retry.
            ForceUpdateViewEvent.Error -> {
                Toast.makeText(this, R.string.general_error_unknown_text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
