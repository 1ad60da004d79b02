/*
 * Room relation result joining a network device row with its stream (by devId) and the device its
 * mesh column points to.
 */
package cz.o2.smartbox.core.db.model

import androidx.room.Embedded
import androidx.room.Relation

data class NetworkDeviceModelFull(
    @Embedded
    val networkDeviceModel: NetworkDeviceModel,
    @Relation(
        parentColumn = "id",
        entityColumn = "devId",
        entity = StreamModel::class,
    )
    val streamModelResult: StreamModel?,
    @Relation(
        parentColumn = "mesh",
        entityColumn = "id",
        entity = NetworkDeviceModel::class,
    )
    val boosterModelResult: NetworkDeviceModel?
) {
    /**
     * Copies the related rows into the embedded model; unmatched relations become null.
     */
    fun toNetworkDeviceModel(): NetworkDeviceModel {
        return networkDeviceModel.copy(
            streamModel = streamModelResult,
            boosterModel = boosterModelResult
        )
    }
}
