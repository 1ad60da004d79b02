/*
 * Screen for the AR Wi-Fi signal view. It fills in the intro pages and view model that
 * WifiSignalActivity declares as overridable, and gets the view model and analytics tracker lazily
 * from Koin.
 */
package cz.o2.smartbox.ar.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cz.o2.smartbox.ar.R
import cz.o2.smartbox.ar.base.IntroContent
import cz.o2.smartbox.ar.base.WifiSignalActivity
import cz.o2.smartbox.ar.main.viewmodel.MainSignalViewModel
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainSignalActivity : WifiSignalActivity() {
    /**
     * Each IntroContent pairs a text, an image and a button label resource.
     */
    override val intro1 = IntroContent(
        R.string.ar_intro_1,
        R.drawable.ic_smart_box_ar,
        R.string.ar_intro_1_button
    )
    override val intro2 = IntroContent(
        R.string.ar_intro_2,
        R.drawable.ic_phone_ar,
        R.string.ar_intro_2_button
    )

    override val viewModel: MainSignalViewModel by viewModel()
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so base setup finishes before the screen view is logged.
        analyticsTracker.trackScreen("ARWifi")
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, MainSignalActivity::class.java)
    }
}
