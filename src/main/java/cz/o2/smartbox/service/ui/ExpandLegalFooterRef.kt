/*
 * No-argument function value that asks the view model to expand the legal footer.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.service.viewmodel.ServicesViewModel

internal class ExpandLegalFooterRef(
    private val receiver: ServicesViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.expandLegalFooter()
    }
}
