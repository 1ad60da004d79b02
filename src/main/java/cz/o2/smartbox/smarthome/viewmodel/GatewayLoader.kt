/*
 * Loads the smart home screen for one gateway into the shared view model state. A call first
 * clears the previous gateway's lists and shows loading. It then launches a coroutine that joins
 * six repository flows into one view state. It also sets smartHomeServiceName as a side effect.
 * The returned Job lets the caller cancel the load before starting another one.
 */
package cz.o2.smartbox.smarthome.viewmodel

import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.extensions.combine
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.state.AlarmConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class GatewayLoader(
    private val viewModel: SmarthomeViewModel
) : (String) -> Job {

    /**
     * Clearing counts, cameras and the dialog first keeps the old gateway's data from showing
     * while the new flows start.
     */
    override fun invoke(gatewayId: String): Job {
        viewModel._viewState.value =
            viewModel._viewState.value.copy(
                screenState = ScreenState.LOADING,
                transducers = listOf(),
                securitySensors = 0,
                activeRules = 0,
                cameras = emptyList(),
                dialog = null
            )

        return viewModel.viewModelScope.launch {
            // This is read once per launch and not observed, so a change to it needs a new invoke.
            val everythingAllowed = viewModel.serviceRepository.isEverythingAllowed()
            combine(
                viewModel.transducerRepository.observeTransducers(gatewayId),
                viewModel.networkDeviceRepository.observeSupportedCameras(),
                viewModel.gatewayStateRepository.observeGatewayWithState(gatewayId),
                viewModel.rulesRepository.observeActiveRulesCount(gatewayId),
                viewModel.geofenceRepository.observeAddress(gatewayId),
                viewModel.serviceRepository.observeServices(gatewayId)
            ) { transducers, cameras, gateway, rulesCount, geofenceRop, services ->
                if (cameras.isNotEmpty()) {
                    // This is sent on every combined result that has cameras, not only the first.
                    viewModel._viewEvent.send(SmarthomeViewEvent.StartPreviewService)
                }
                // Counts devices with an alarm type or a lock, skipping blacklisted ones. For
                // example, alarm A, blacklisted lock B and plain C give 1.
                val transducersCount = transducers
                    .count {
                        (
                            it.alarms
                                .any { it.type in AlarmConstants.alarmTypes } ||
                                it.locks.isNotEmpty()
                            ) &&
                            !it.isBlacklisted
                    }
                val alarmList =
                    transducers.filter { transducer ->
                        transducer.alarms.any { it.type in AlarmConstants.alarmTypes }
                    }.sortedBy { it.name.lowercase() }
                val lockList =
                    transducers
                        .filter { it.locks.isNotEmpty() }
                        .sortedBy { it.name.lowercase() }

                // A transducer with both alarms and locks appears twice here.
                val sortedDevices =
                    (alarmList + lockList)

                // Collecting deviceIds into a set drops such duplicates. Only alarm or lock
                // devices can enter the blacklist.
                val blacklisted = sortedDevices
                    .filter { it.isBlacklisted }
                    .map { it.deviceId }
                    .toSet()

                val smartHomeService = services.find { it.packageGroup == PackageGroup.SMART_HOME }
                // The name falls back to an empty string when no SMART_HOME service exists.
                viewModel.smartHomeServiceName = smartHomeService?.name ?: ""

                // hasService is false when the service is missing, unless everything is allowed.
                // isRefreshing is cleared so a pull-to-refresh indicator stops on new data.
                viewModel._viewState.value.copy(
                    screenState = ScreenState.CONTENT,
                    transducers = transducers.sortedBy { it.name.lowercase() },
                    cameras = cameras.sortedBy { it.name.lowercase() },
                    gatewayModel = gateway,
                    securitySensors = transducersCount,
                    activeRules = rulesCount,
                    meteoAddress = geofenceRop,
                    hasService = everythingAllowed || smartHomeService?.ordered == true,
                    alarms = alarmList,
                    locks = lockList,
                    blacklist = blacklisted,
                    isRefreshing = false
                )
            }.collect {
                // Each combined result replaces the whole state. This includes any banner or
                // dialog set elsewhere between emissions.
                viewModel._viewState.value = it
            }
        }
    }
}
