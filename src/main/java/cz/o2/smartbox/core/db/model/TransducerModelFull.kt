/*
 * Groups a transducer with its alarm, on/off, sensor, meter, dimmer and lock lists, and folds them
 * back into one transducer.
 */
package cz.o2.smartbox.core.db.model

data class TransducerModelFull(
    private val transducerModel: TransducerModel,
    val alarmList: List<AlarmModel> = emptyList(),
    val onOffList: List<OnOffModel> = emptyList(),
    val sensorList: List<SensorModel> = emptyList(),
    val meterList: List<MeterModel> = emptyList(),
    val dimmerList: List<DimmerModel> = emptyList(),
    val lockList: List<LockModel> = emptyList()
) {
    fun toTransducerModel(): TransducerModel {
        // Each list replaces the one in the copy, and any list left unset defaults to empty
        // instead of keeping the wrapped model's value.
        return transducerModel.copy(
            alarms = alarmList,
            onOff = onOffList,
            sensors = sensorList,
            meters = meterList,
            dimmers = dimmerList,
            locks = lockList
        )
    }
}
