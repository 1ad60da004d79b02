package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composer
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
import cz.o2.smartbox.map.domain.AddressHolder
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState
import kotlin.jvm.internal.Lambda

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
    private val dirty: Int,
    private val dirty1: Int,
    private val changeLockState: Function4<String, String, LockState, LockState, Unit>,
    private val changeLevel: Function3<String, String, Float, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Redraw unless the change bits equal 2 and the composer is skipping; then the whole when
        // is skipped.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Each branch opens its own replaceable group with a distinct key, so switching type
            // replaces the old slot contents instead of reusing them.
            when (model.transducerType) {
                TransducerType.SWITCH -> {
                    // Every start must be matched by endReplaceableGroup in the same branch, or
                    // the slot table goes out of balance.
                    composer.startReplaceableGroup(-1063228471)
                    Switch(
                        model,
                        iotViewState.hasService,
                        switchOnOff,
                        openDetail,
                        openMissingService,
                        composer,
                        (8 or (this.dirty and 896) or ((this.dirty shl 6) and 7168) or ((this.dirty1 shl 12) and 57344)),
                    )
                    composer.endReplaceableGroup()
                }
                TransducerType.LOCK -> {
                    composer.startReplaceableGroup(-1063228126)
                    Lock(
                        model,
                        iotViewState.hasService,
                        changeLockState,
                        openDetail,
                        openMissingService,
                        composer,
                        (8 or ((this.dirty shr 6) and 896) or ((this.dirty shl 6) and 7168) or ((this.dirty1 shl 12) and 57344)),
                    )
                    composer.endReplaceableGroup()
                }
                TransducerType.MOTION_SENSOR -> {
                    composer.startReplaceableGroup(-1063227526)
                    Motion(model, openDetail, composer, (8 or (this.dirty and 112)))
                    composer.endReplaceableGroup()
                }
                TransducerType.THERMOMETER -> {
                    composer.startReplaceableGroup(-1063227768)
                    Thermometer(
                        model,
                        iotViewState.meteoAddress,
                        openDetail,
                        composer,
                        ((AddressHolder.`$stable` shl 3) or 8 or ((this.dirty shl 3) and 896)),
                    )
                    composer.endReplaceableGroup()
                }
                TransducerType.THERMOSTAT -> {
                    composer.startReplaceableGroup(-1063227353)
                    Thermostat(
                        model,
                        iotViewState.hasService,
                        openDetail,
                        changeLevel,
                        openMissingService,
                        composer,
                        (8 or ((this.dirty shl 3) and 896) or (this.dirty and 7168) or ((this.dirty1 shl 12) and 57344)),
                    )
                    composer.endReplaceableGroup()
                }
                TransducerType.SMOKE_SENSOR -> {
                    composer.startReplaceableGroup(-1063226644)
                    Smoke(model, openDetail, composer, (8 or (this.dirty and 112)))
                    composer.endReplaceableGroup()
                }
                TransducerType.DOOR_SENSOR -> {
                    composer.startReplaceableGroup(-1063226997)
                    DoorSensor(model, openDetail, composer, (8 or (this.dirty and 112)))
                    composer.endReplaceableGroup()
                }
                TransducerType.FLOOD_SENSOR -> {
                    composer.startReplaceableGroup(-1063226818)
                    Flood(model, openDetail, composer, (8 or (this.dirty and 112)))
                    composer.endReplaceableGroup()
                }
                TransducerType.ELECTRIC_METER -> {
                    composer.startReplaceableGroup(-1063226468)
                    ElectricMeter(model, openDetail, composer, (8 or (this.dirty and 112)))
                    composer.endReplaceableGroup()
                }
                // A null type means the kind is unknown; the outer group keeps the two inner
                // branches apart in the slot table.
                null -> {
                    composer.startReplaceableGroup(-1063226309)
                    // Wrongly paired devices show only the pairing problem, not controls.
                    if (model.isWronglyPaired()) {
                        composer.startReplaceableGroup(-1063226285)
                        WronglyPaired(model, openDetail, composer, (8 or (this.dirty and 112)))
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1063226171)
                        Unsupported(
                            model,
                            iotViewState.hasService,
                            openDetail,
                            changeLevel,
                            switchOnOff,
                            changeLockState,
                            openMissingService,
                            composer,
                            (8 or ((this.dirty shl 3) and 896) or (this.dirty and 7168) or ((this.dirty shl 6) and 57344) or ((this.dirty shl 3) and 458752) or ((this.dirty1 shl 18) and 3670016)),
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                }
                else -> {
                    // Other types still open and close an empty group so the group structure
                    // matches across recompositions.
                    composer.startReplaceableGroup(-1063225657)
                    composer.endReplaceableGroup()
                }
            }
        } else {
            // Nothing changed and skipping is allowed, so the group is left untouched.
            composer.skipToGroupEnd()
        }
    }
}
