/*
 * Picks the tile for one transducer by its type and gives that tile the callbacks and view-state
 * values it needs. The constructor only stores these values; the branching happens each time the
 * object is invoked as a composable. Switch, lock and thermostat tiles, and the unsupported
 * fallback, also get hasService and openMissingService. The thermometer gets meteoAddress. Motion,
 * smoke, door, flood and meter tiles get only the model and openDetail.
 */
package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.iot.main.ui.DoorSensor
import cz.o2.smartbox.iot.main.ui.ElectricMeter
import cz.o2.smartbox.iot.main.ui.Flood
import cz.o2.smartbox.iot.main.ui.Lock
import cz.o2.smartbox.iot.main.ui.Motion
import cz.o2.smartbox.iot.main.ui.Smoke
import cz.o2.smartbox.iot.main.ui.Switch
import cz.o2.smartbox.iot.main.ui.Thermometer
import cz.o2.smartbox.iot.main.ui.Thermostat
import cz.o2.smartbox.iot.main.ui.Unsupported
import cz.o2.smartbox.iot.main.ui.WronglyPaired
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState

/**
 * Grid content for a transducer. Renders the composable matching its `TransducerType`;
 * without a type it shows `WronglyPaired` or `Unsupported`, other types show nothing.
 */
internal class IotGridTransducerContent(
    private val model: TransducerModel,
    private val iotViewState: SmarthomeViewState,
    private val switchOnOff: Function3<String, String, Boolean, Unit>,
    private val openDetail: Function1<String, Unit>,
    private val openMissingService: Function0<Unit>,
    private val changeLockState: Function4<String, String, LockState, LockState, Unit>,
    private val changeLevel: Function3<String, String, Float, Unit>,
) {
    @Composable
    operator fun invoke() {
        // The subject is a nullable enum, so the listed types, null and else together cover every
        // case; any type not listed falls to else and renders nothing.
        when (model.transducerType) {
            TransducerType.SWITCH ->
                Switch(model, iotViewState.hasService, switchOnOff, openDetail, openMissingService)
            TransducerType.LOCK ->
                Lock(model, iotViewState.hasService, changeLockState, openDetail, openMissingService)
            TransducerType.MOTION_SENSOR -> Motion(model, openDetail)
            TransducerType.THERMOMETER -> Thermometer(model, iotViewState.meteoAddress, openDetail)
            TransducerType.THERMOSTAT ->
                Thermostat(model, iotViewState.hasService, openDetail, changeLevel, openMissingService)
            TransducerType.SMOKE_SENSOR -> Smoke(model, openDetail)
            TransducerType.DOOR_SENSOR -> DoorSensor(model, openDetail)
            TransducerType.FLOOD_SENSOR -> Flood(model, openDetail)
            TransducerType.ELECTRIC_METER -> ElectricMeter(model, openDetail)
            // A null type means the kind is unknown
            null -> {
                // isWronglyPaired is checked only when the type is null, so a wrongly paired
                // transducer with a known type still gets its normal tile.
                if (model.isWronglyPaired) {
                    WronglyPaired(model, openDetail)
                } else {
                    // Unsupported is the only branch that receives all three control callbacks for
                    // switching, level change and lock change.
                    Unsupported(
                        model,
                        iotViewState.hasService,
                        openDetail,
                        changeLevel,
                        switchOnOff,
                        changeLockState,
                        openMissingService,
                    )
                }
            }
            else -> Unit
        }
    }
}
