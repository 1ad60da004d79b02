/*
 * Turns one-shot OTP view events into actions. The login route goes through the NavController, the
 * main and pairing screens go through the FeatureRouter, and the SMS consent intent is launched
 * with the activity result launcher, whose String? result is handled where that launcher was
 * built. Any other event is ignored.
 */
package cz.o2.smartbox.login.otp.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.navigation.NavController
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.login.otp.viewmodel.OtpViewEvent
import kotlinx.coroutines.flow.FlowCollector

internal class OtpEventCollector(
    private val navController: NavController,
    private val featureRouter: FeatureRouter,
    private val getSmsCodeContract: ManagedActivityResultLauncher<Intent, String?>
) : FlowCollector<OtpViewEvent> {
    override suspend fun emit(value: OtpViewEvent) {
        when (value) {
            // The route string must match a destination registered in the NavController's graph.
            OtpViewEvent.OpenLogin -> navController.navigate(route = "login")
            OtpViewEvent.OpenMain -> featureRouter.openMain()
            OtpViewEvent.OpenPairing -> featureRouter.openPair()
            is OtpViewEvent.SmsRetrieverConsent -> getSmsCodeContract.launch(value.intent)
            else -> {}
        }
    }
}
