/*
 * Sensor record that passes id, name and transducerId up to BasePartModel and adds value, factor,
 * unit and type.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.SensorType

data class SensorModel(
    override val id: String,
    override val name: String,
    override val transducerId: Long,
    val value: Int,
    val factor: Int,
    val unit: String?,
    val type: SensorType?
) : BasePartModel(id, name, transducerId)
