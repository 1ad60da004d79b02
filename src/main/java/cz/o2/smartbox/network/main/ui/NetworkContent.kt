package cz.o2.smartbox.network.main.ui

import android.content.Context
import cz.o2.smartbox.common.util.WebViewHelper
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.network.domain.openApDetail
import cz.o2.smartbox.network.domain.openNetworkAdvanced
import cz.o2.smartbox.network.domain.openNetworkDeviceDetail
import cz.o2.smartbox.network.domain.openNetworkDevices
import cz.o2.smartbox.network.main.viewmodel.NetworkViewModel
import cz.o2.smartbox.network.main.viewmodel.NetworkViewState
import k0.Composer
import x3.NavController

/**
 * Composable body of the network screen; it holds the state snapshot and the callbacks that the
 * grid needs.
 */
internal class NetworkContent(private val navController: NavController, private val viewModel: NetworkViewModel, private val webViewHelper: WebViewHelper, private val uiState: NetworkViewState, private val pairBooster: () -> Unit, private val featureRouter: FeatureRouter, private val context: Context) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the grid when nothing changed and the composer may skip
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            NetworkGrid(
                uiState,
                { wifiType -> navController.openApDetail(wifiType) },
                {
                    viewModel.openPasswordSheet(it)
                },
                pairBooster,
                { navController.openNetworkDevices() },
                { device -> navController.openNetworkDeviceDetail(device) },
                { featureRouter.openAr(context) },
                { navController.openNetworkAdvanced() },
                webViewLauncher(webViewHelper.smartBoxHelpUrl, composer, 0),
                webViewLauncher(composer, 0),
                { viewModel.closeCampaign(it) },
                composer,
                8,
                0,
            )
        } else {
            // Keeps the group bookkeeping consistent when the grid is not recomposed.
            composer.skipToGroupEnd()
        }
    }
}
