/*
 * Holds the services screen state as one immutable value whose copy() replaces single fields.
 */
package cz.o2.smartbox.service.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.ServiceModel

/**
 * Defaults: content screen, no services, Loading sheet, no dialog, all flags false.
 */
data class ServicesViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val isRefreshing: Boolean = false,
    val services: List<ServiceModel> = emptyList(),
    val sheet: ServicesSheet = ServicesSheet.Loading,
    val dialog: ServicesDialog? = null,
    val legalFooterExpanded: Boolean = false,
    val fullEulaShown: Boolean = false,
)
