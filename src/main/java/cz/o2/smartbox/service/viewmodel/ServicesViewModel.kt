/*
 * Runs a services screen whose whole UI state lives in one ServicesViewState held in a Compose
 * MutableState, and every change replaces it with a copy. One-off UI actions such as opening or
 * closing a sheet are sent through _viewEvent. The service list comes from an observer started at
 * construction, and reloadFromApi only asks for a refresh. Ordering and cancelling first choose a
 * sheet by package group. The order or cancel call then maps an error result to a dialog and
 * success to CloseSheet, with LOADING shown while it runs.
 */
package cz.o2.smartbox.service.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.service.domain.ServiceUseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The same MutableState is passed to the base class as viewState, so every write below changes the
 * state the base class was given.
 */
class ServicesViewModel(
    private val reloadServicesUseCase: ServiceUseCase.Reload,
    private val observeServicesUseCase: ServiceUseCase.Observe,
    private val orderServiceUseCase: ServiceUseCase.Order,
    private val cancelServiceUseCase: ServiceUseCase.Cancel,
    private val _viewState: MutableState<ServicesViewState> = mutableStateOf(ServicesViewState()),
) : BaseComposeViewModel<ServicesViewEvent, ServicesViewState>(
    viewState = _viewState,
) {

    init {
        // The collection runs in viewModelScope, and each emitted list replaces services as a
        // whole, so an empty list clears the shown services.
        viewModelScope.launch {
            observeServicesUseCase.invoke(
                object : FlowCollector<List<ServiceModel>> {
                    override suspend fun emit(value: List<ServiceModel>) {
                        // Reading _viewState.value at emit time keeps any field set meanwhile,
                        // such as isRefreshing or dialog.
                        _viewState.value = _viewState.value.copy(services = value)
                    }
                },
            )
        }
    }

    fun reloadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(isRefreshing = true)
            // The reload result is ignored here. Fresh services reach the state only through the
            // observer started in init.
            reloadServicesUseCase.invoke()
            _viewState.value = _viewState.value.copy(isRefreshing = false)
        }
    }

    fun showOrderSheet(serviceModel: ServiceModel) {
        // SMART_HOME services always get the SmartHome sheet, for both ordering and cancelling,
        // and every other group gets ServiceActivate.
        if (serviceModel.packageGroup == PackageGroup.SMART_HOME) {
            _viewState.value = _viewState.value.copy(sheet = ServicesSheet.SmartHome(serviceModel))
        } else {
            _viewState.value = _viewState.value.copy(sheet = ServicesSheet.ServiceActivate(serviceModel))
        }
        // The sheet is put into state before OpenSheet is sent, so the sheet content is already
        // set when the event goes out.
        viewModelScope.launch {
            _viewEvent.send(ServicesViewEvent.OpenSheet)
        }
    }

    fun openSheetLegal(sheet: ServicesSheet.ServiceActivate) {
        // Keeps the passed sheet's other fields and only turns legalExpanded on. This replaces
        // whatever sheet is current with the one given.
        _viewState.value = _viewState.value.copy(sheet = sheet.copy(legalExpanded = true))
    }

    fun orderService(serviceModel: ServiceModel) {
        viewModelScope.launch {
            // The check runs inside the coroutine, so a SMART_HOME service leaves state untouched
            // and never shows LOADING.
            if (serviceModel.packageGroup == PackageGroup.SMART_HOME) return@launch
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // Only Success sends CloseSheet. A Connection error sets ConnectionError and sends no
            // event, so nothing here closes the sheet.
            when (orderServiceUseCase.invoke(serviceModel.packageTypeId)) {
                ServiceUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(dialog = ServicesDialog.ConnectionError)
                }

                ServiceUseCase.Result.Error.Server -> {
                    _viewState.value = _viewState.value.copy(dialog = ServicesDialog.ServerError)
                }

                ServiceUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(dialog = ServicesDialog.UnknownError)
                }

                ServiceUseCase.Result.Success -> {
                    _viewEvent.send(ServicesViewEvent.CloseSheet)
                }
            }
            // This runs after every branch, so LOADING never outlasts a finished order call.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    /**
     * Setting the dialog to null clears whichever error dialog is current.
     */
    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun showCancelSheet(serviceModel: ServiceModel) {
        if (serviceModel.packageGroup == PackageGroup.SMART_HOME) {
            _viewState.value = _viewState.value.copy(sheet = ServicesSheet.SmartHome(serviceModel))
        } else {
            _viewState.value = _viewState.value.copy(sheet = ServicesSheet.ServiceDeactivate(serviceModel))
        }
        viewModelScope.launch {
            _viewEvent.send(ServicesViewEvent.OpenSheet)
        }
    }

    fun cancelService(serviceModel: ServiceModel) {
        viewModelScope.launch {
            if (serviceModel.packageGroup == PackageGroup.SMART_HOME) return@launch
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // Cancelling passes the service's id, while ordering passes its packageTypeId.
            when (cancelServiceUseCase.invoke(serviceModel.id)) {
                ServiceUseCase.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(dialog = ServicesDialog.ConnectionError)
                }

                ServiceUseCase.Result.Error.Server -> {
                    _viewState.value = _viewState.value.copy(dialog = ServicesDialog.ServerError)
                }

                ServiceUseCase.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(dialog = ServicesDialog.UnknownError)
                }

                ServiceUseCase.Result.Success -> {
                    _viewEvent.send(ServicesViewEvent.CloseSheet)
                }
            }
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun expandLegalFooter() {
        _viewState.value = _viewState.value.copy(legalFooterExpanded = true)
    }

    fun openFullEula() {
        _viewState.value = _viewState.value.copy(fullEulaShown = true)
    }

    /**
     * Only fullEulaShown is reset, so legalFooterExpanded stays true once it has been set.
     */
    fun closeFullEula() {
        _viewState.value = _viewState.value.copy(fullEulaShown = false)
    }
}
