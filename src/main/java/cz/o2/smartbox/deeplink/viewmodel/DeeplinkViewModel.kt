/*
 * Routes an incoming launch intent to a screen by sending navigation events. checkDeepLink first
 * asks Firebase Dynamic Links to resolve the intent. A resolved link with path segments goes to
 * handleDeepLink; otherwise, or when resolution fails, the intent's own URI goes to
 * handleStandardLink. Both handlers check whether a user is logged in and send OpenLogin if not.
 * Logged-in users get a TaskStackBuilder with MainActivity at the bottom and a campaign or pairing
 * screen on top, or OpenMain when the standard path has no URI.
 */
package cz.o2.smartbox.deeplink.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import cz.o2.smartbox.campaign.ui.CampaignLandingActivity
import cz.o2.smartbox.common.base.BaseViewModel
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.main.MainActivity
import cz.o2.smartbox.pair.PairUserActivity
import cz.o2.smartbox.pair.domain.PairUserUseCase
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View data is a fixed Unit state, so all output of this ViewModel goes through the events in
 * _viewEvent.
 */
class DeeplinkViewModel(
    private val currentUserRepository: CurrentUserRepository,
    private val gatewayRepository: GatewayRepository,
    private val crashLogger: CrashLogger,
    private val setGatewayToPair: PairUserUseCase.SetGateway
) : BaseViewModel<DeeplinkViewEvent, Unit>(viewData = MutableStateFlow(Unit)) {

    fun checkDeepLink(intent: Intent, context: Context) {
        // Read before the asynchronous lookup, so both listeners fall back to the same URI.
        val uri = intent.data
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                viewModelScope.launch {
                    val deepLinkUrl = pendingDynamicLinkData?.link?.toString()
                    val deepLinkPath = if (deepLinkUrl != null) Uri.parse(deepLinkUrl).pathSegments else null
                    // A dynamic link without a path falls back to the intent's own URI
                    if (deepLinkPath?.isNotEmpty() == true) {
                        handleDeepLink(context, deepLinkPath)
                    } else {
                        handleStandardLink(uri, context)
                    }
                }
            }
            .addOnFailureListener { exception ->
                crashLogger.addToLog(exception)
                // A failed lookup is logged but still routes the user, using the intent's own URI.
                handleStandardLink(uri, context)
            }
    }

    private fun handleStandardLink(uri: Uri?, context: Context) {
        viewModelScope.launch {
            if (currentUserRepository.isUserLoggedIn()) {
                if (uri != null) {
                    val nextIntent = TaskStackBuilder.create(context)
                    nextIntent.addNextIntent(MainActivity.newIntent(context))
                    // A URI path like /campaign/x7 gives segments [campaign, x7], so the campaign
                    // landing screen for x7 opens above MainActivity; any other path opens
                    // MainActivity alone.
                    if (uri.pathSegments.isNotEmpty() && uri.pathSegments.size >= 2 && uri.pathSegments[0] == "campaign") {
                        nextIntent.addNextIntent(CampaignLandingActivity.newIntent(context, uri.pathSegments[1]))
                    }
                    _viewEvent.send(DeeplinkViewEvent.Open(nextIntent))
                } else {
                    _viewEvent.send(DeeplinkViewEvent.OpenMain)
                }
            } else {
                _viewEvent.send(DeeplinkViewEvent.OpenLogin)
            }
        }
    }

    private suspend fun handleDeepLink(context: Context, deepLinkUrl: List<String>) {
        when {
            // A link path /pair/gateway/g1 gives [pair, gateway, g1]. g1 is stored as the gateway
            // to pair before the login check, so it is stored even when the user is sent to log
            // in. Any other path sends no event.
            deepLinkUrl.size >= 3 && deepLinkUrl[0] == "pair" && deepLinkUrl[1] == "gateway" -> {
                setGatewayToPair(deepLinkUrl[2])
                if (currentUserRepository.isUserLoggedIn()) {
                    val nextIntent = TaskStackBuilder.create(context)
                    nextIntent.addNextIntent(MainActivity.newIntent(context))
                    nextIntent.addNextIntent(PairUserActivity.newIntent(context, true))
                    _viewEvent.send(DeeplinkViewEvent.Open(nextIntent))
                } else {
                    _viewEvent.send(DeeplinkViewEvent.OpenLogin)
                }
            }
        }
    }

}
