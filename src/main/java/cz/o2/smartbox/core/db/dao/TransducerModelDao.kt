/*
 * Reads and rewrites the transducer rows of one gateway, together with the alarm, sensor, on/off,
 * meter, dimmer and lock parts that point back to each transducer through a transducer id. The
 * read queries return TransducerModelFull and are marked @Transaction, so a row and its related
 * parts load as one consistent snapshot. getItemsByTypeDb chooses among the part-filtered queries,
 * which match through the part tables by transducer id and skip blacklisted rows.
 * insertMappedModels replaces a gateway's whole set: it deletes the old rows, inserts each
 * transducer to get its id, then stamps that id onto its parts before inserting them.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.o2.smartbox.core.db.model.AlarmModel
import cz.o2.smartbox.core.db.model.DimmerModel
import cz.o2.smartbox.core.db.model.LockModel
import cz.o2.smartbox.core.db.model.MeterModel
import cz.o2.smartbox.core.db.model.OnOffModel
import cz.o2.smartbox.core.db.model.SensorModel
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.db.model.TransducerModelFull
import cz.o2.smartbox.core.enums.RuleParamTransducerType
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.DimmerType
import cz.o2.smartbox.core.enums.gateway.LockType
import cz.o2.smartbox.core.enums.gateway.MeterType
import cz.o2.smartbox.core.enums.gateway.SensorType

import kotlinx.coroutines.flow.Flow

@Dao
interface TransducerModelDao : BaseDao<TransducerModel> {
    /**
     * Unlike the type-filtered queries below, this one also returns blacklisted transducers.
     */
    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId ORDER BY name ASC")
    suspend fun getAllItems(gatewayId: String): List<TransducerModelFull>

    /**
     * Emits a new list whenever the tables it reads change, so collectors see it refresh after
     * insertMappedModels, a rename or a blacklist update.
     */
    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId ORDER BY name ASC")
    fun observeAllItems(gatewayId: String): Flow<List<TransducerModelFull>>

    /**
     * A device id is looked up only within the given gateway; returns null when that gateway has
     * no such device.
     */
    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND device_id = :deviceId")
    suspend fun getItemById(gatewayId: String, deviceId: String): TransducerModelFull?

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND device_id = :deviceId")
    fun observeItemById(gatewayId: String, deviceId: String): Flow<TransducerModelFull?>

    /**
     * The threshold is inclusive: a battery of 30 matches and 31 does not. A NULL battery never
     * matches, because a comparison with NULL is not true.
     */
    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND battery <= 30 AND is_blacklisted = 0 ORDER BY name")
    suspend fun getItemsWithLowBattery(gatewayId: String): List<TransducerModelFull>

    /**
     * Changes only the stored row; a later insertMappedModels for the same gateway deletes and
     * rewrites all rows, so the name then comes from the inserted list.
     */
    @Query("UPDATE transducer_models SET name = :name WHERE gateway_id = :gatewayId AND device_id = :deviceId")
    suspend fun updateDeviceName(gatewayId: String, deviceId: String, name: String)

    /**
     * Picks the query by transducer type; a missing subtype means all items of that type,
     * a missing or unsupported type means all items of the gateway.
     */
    suspend fun getItemsByTypeDb(
        gatewayId: String,
        deviceType: RuleParamTransducerType?,
        sensorType: SensorType?,
        alarmType: AlarmType?,
        dimmerType: DimmerType?
    ): List<TransducerModelFull> {
        // With DIMMER and a null dimmerType, the unfiltered dimmer query runs and returns every
        // non-blacklisted transducer that has any dimmer part. LOCK and ON_OFF never narrow by
        // subtype, and the null branch, unlike the type branches, includes blacklisted rows.
        return when (deviceType) {
            null -> getAllItems(gatewayId)
            RuleParamTransducerType.ALARM ->
                if (alarmType == null) getItemsWithAlarmDb(gatewayId) else getItemsWithAlarmDb(gatewayId, alarmType)
            RuleParamTransducerType.LOCK -> getItemsWithLockDb(gatewayId)
            RuleParamTransducerType.ON_OFF -> getItemsWithOnOffDb(gatewayId)
            RuleParamTransducerType.DIMMER ->
                if (dimmerType == null) getItemsWithDimmerDb(gatewayId) else getItemsWithDimmerDb(gatewayId, dimmerType)
            RuleParamTransducerType.SENSOR ->
                if (sensorType == null) getItemsWithSensorDb(gatewayId) else getItemsWithSensorDb(gatewayId, sensorType)
            else -> getAllItems(gatewayId)
        }
    }

    /**
     * IS acts like = here because alarmType is non-null. The subquery only tests membership, so a
     * transducer with several alarm parts of that type still appears once.
     */
    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM alarm_model WHERE alarm_model.alarm_type IS :alarmType) ORDER BY name")
    suspend fun getItemsWithAlarmDb(gatewayId: String, alarmType: AlarmType): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM alarm_model) ORDER BY name")
    suspend fun getItemsWithAlarmDb(gatewayId: String): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM dimmer_model WHERE dimmer_model.dimmer_type IS :dimmerType) ORDER BY name")
    suspend fun getItemsWithDimmerDb(gatewayId: String, dimmerType: DimmerType): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM dimmer_model) ORDER BY name")
    suspend fun getItemsWithDimmerDb(gatewayId: String): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM lock_model WHERE lock_model.lock_type IS :lockType) ORDER BY name")
    suspend fun getItemsWithLockDb(gatewayId: String, lockType: LockType): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM lock_model) ORDER BY name")
    suspend fun getItemsWithLockDb(gatewayId: String): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM meter_model WHERE meter_model.meter_type IS :meterType) ORDER BY name")
    suspend fun getItemsWithMeterDb(gatewayId: String, meterType: MeterType): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM on_off_model) ORDER BY name")
    suspend fun getItemsWithOnOffDb(gatewayId: String): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM sensor_model WHERE sensor_model.sensor_type IS :sensorType) ORDER BY name")
    suspend fun getItemsWithSensorDb(gatewayId: String, sensorType: SensorType): List<TransducerModelFull>

    @Transaction
    @Query("SELECT * FROM transducer_models WHERE gateway_id = :gatewayId AND is_blacklisted = 0 AND id IN (SELECT transducer_id FROM sensor_model) ORDER BY name")
    suspend fun getItemsWithSensorDb(gatewayId: String): List<TransducerModelFull>

    /**
     * Inserts all six lists in one call; REPLACE makes a part whose key already exists overwrite
     * the stored row instead of failing. Empty lists insert nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParts(
        alarmModels: List<AlarmModel>,
        sensorModels: List<SensorModel>,
        onOffModels: List<OnOffModel>,
        meterModels: List<MeterModel>,
        dimmerModels: List<DimmerModel>,
        lockModels: List<LockModel>
    )

    /**
     * Everything runs in one transaction, so if any insert throws, the delete is rolled back too
     * and the gateway keeps its previous rows.
     */
    @Transaction
    suspend fun insertMappedModels(
        gatewayId: String,
        list: List<TransducerModel>
    ) {
        deleteAllForGw(gatewayId)
        list.forEach {
            // The parent must be inserted before its parts, because the id returned here is what
            // links each part back to it.
            val id = insert(it)
            val withPartIds = it.setIdToParts(id)

            insertParts(
                withPartIds.alarms,
                withPartIds.sensors,
                withPartIds.onOff,
                withPartIds.meters,
                withPartIds.dimmers,
                withPartIds.locks,
            )
        }
    }

    // Links every part of the transducer to the row id it got on insert.
    private fun TransducerModel.setIdToParts(id: Long): TransducerModel {
        // For a transducer inserted with id 7, every part in all six lists gets transducerId 7,
        // whatever value it held before.
        val alarmModels = this.alarms.map { it.copy(transducerId = id) }
        val meterModels = this.meters.map { it.copy(transducerId = id) }
        val dimmerModels = this.dimmers.map { it.copy(transducerId = id) }
        val lockModels = this.locks.map { it.copy(transducerId = id) }
        val sensorModels = this.sensors.map { it.copy(transducerId = id) }
        val onOffModels = this.onOff.map { it.copy(transducerId = id) }
        return copy(
            alarms = alarmModels,
            onOff = onOffModels,
            sensors = sensorModels,
            meters = meterModels,
            dimmers = dimmerModels,
            locks = lockModels
        )
    }

    /**
     * Sets the flag only on matching device ids within this gateway. Ids that are not present are
     * ignored, and rows that are already blacklisted stay blacklisted.
     */
    @Query("UPDATE transducer_models SET is_blacklisted = 1 WHERE gateway_id = :gatewayId AND device_id IN (:deviceIds)")
    suspend fun setBlacklisted(gatewayId: String, deviceIds: List<String>)

    /**
     * Resets every blacklisted transducer of the gateway in one statement, after which the
     * type-filtered queries return them again.
     */
    @Query("UPDATE transducer_models SET is_blacklisted = 0 WHERE gateway_id = :gatewayId AND is_blacklisted = 1")
    suspend fun clearBlacklisted(gatewayId: String)

    /**
     * insertMappedModels calls this first, so transducers missing from a refreshed list do not
     * survive.
     */
    @Query("DELETE FROM transducer_models WHERE gateway_id = :gatewayId")
    suspend fun deleteAllForGw(gatewayId: String)
}
