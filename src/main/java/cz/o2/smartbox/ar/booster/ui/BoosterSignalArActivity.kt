/*
 * Runs the booster-placement version of the AR Wi-Fi signal screen. It gives the shared
 * WifiSignalActivity base booster-specific intro texts and images plus a booster view model, and
 * logs a screen view when created.
 */
package cz.o2.smartbox.ar.booster.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cz.o2.smartbox.ar.R
import cz.o2.smartbox.ar.base.IntroContent
import cz.o2.smartbox.ar.base.WifiSignalActivity
import cz.o2.smartbox.ar.base.WifiSignalViewModel
import cz.o2.smartbox.ar.booster.viewmodel.BoosterSignalArViewModel
import cz.o2.smartbox.core.abstractions.AnalyticsTracker

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoosterSignalArActivity : WifiSignalActivity() {
    companion object {
        fun newIntent(context: Context) = Intent(context, BoosterSignalArActivity::class.java)
    }

    override val intro1 = IntroContent(R.string.ar_intro_1, R.drawable.ic_smart_box_ar, R.string.ar_intro_1_button)
    override val intro2 = IntroContent(R.string.ar_booster_intro_2, R.drawable.ic_phone_ar, R.string.ar_intro_2_button)

    /**
     * Koin resolves this lazily as BoosterSignalArViewModel but exposes it through the base's
     * WifiSignalViewModel type.
     */
    override val viewModel: WifiSignalViewModel by viewModel<BoosterSignalArViewModel>()
    private val analyticsTracker: AnalyticsTracker by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate on every creation, so it fires again when the activity is
        // recreated, for example after rotation.
        analyticsTracker.trackScreen("PairDeviceBoosterPlacementAR")
    }
}
