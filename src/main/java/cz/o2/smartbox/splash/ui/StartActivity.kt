/*
 * Launch screen that keeps the system splash visible and routes the user once StartViewModel emits
 * a StartViewEvent. ActivityObserver is given the view model's event stream and onViewEvent, which
 * maps each event to a FeatureRouter destination or the forced-update screen. A login event first
 * checks the notification permission.
 */
package cz.o2.smartbox.splash.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import cz.o2.smartbox.common.ActivityObserver
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.splash.viewmodel.StartViewEvent
import cz.o2.smartbox.splash.viewmodel.StartViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartActivity : AppCompatActivity() {
    private val featureRouter: FeatureRouter by inject()
    private val viewModel: StartViewModel by viewModel()
    private val analyticsTracker: AnalyticsTracker by inject()

    private fun checkPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices go
        // straight to login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                featureRouter.openLogin()
            } else {
                featureRouter.openPermissions()
            }
        } else {
            featureRouter.openLogin()
        }
    }

    private fun onViewEvent(event: StartViewEvent) {
        when (event) {
            StartViewEvent.OpenLogin -> {
                checkPermissions()
            }
            StartViewEvent.OpenMain -> featureRouter.openMain()
            StartViewEvent.OpenPairing -> featureRouter.openPair()
            StartViewEvent.EnforceNewVersion -> openForceUpdateScreen()
        }
    }

    private fun openForceUpdateScreen() {
        startActivity(cz.o2.smartbox.update.ui.ForceUpdateActivity.newIntent(this))
        // Finishing removes the launch screen from the back stack, so pressing back from the
        // update screen does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        val splashScreen = installSplashScreen()
        // The condition always returns true, so the splash never dismisses itself while this
        // activity is shown.
        splashScreen.setKeepOnScreenCondition { true }

        // installSplashScreen has to run before super.onCreate.
        super.onCreate(savedInstanceState)

        analyticsTracker.trackScreen("Launch")

        ActivityObserver(this, viewModel.viewEvent, ::onViewEvent)
    }
}
