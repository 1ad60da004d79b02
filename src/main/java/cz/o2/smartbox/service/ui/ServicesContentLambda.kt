package cz.o2.smartbox.service.ui

import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.service.viewmodel.ServicesViewModel
import cz.o2.smartbox.service.viewmodel.ServicesViewState
import k0.i_2

/**
 * Every run builds new callback objects, each bound to the same view model or router.
 */
internal class ServicesContentLambda(
    private val uiState: ServicesViewState,
    private val viewModel: ServicesViewModel,
    private val featureRouter: FeatureRouter,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // The body is skipped only when the masked change bits equal 2 and the composer check also
        // permits it.
        if ((changed and 0x0000000B != 0x00000002 || !composer.r())) {
            ServicesContent(
                uiState.services,
                uiState.legalFooterExpanded,
                ShowOrderSheetRef(viewModel),
                ShowCancelSheetRef(viewModel),
                OpenBillingRef(featureRouter),
                ExpandLegalFooterRef(viewModel),
                webViewLauncher("https://www.operator.example/osobni/internet/chytra-domacnost", composer, 0x00000006),
                composer,
                0x00000008
            )
        } else {
            composer.x()
        }
    }
}
