package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.MeterSubtype
import cz.o2.smartbox.core.enums.gateway.MeterType

/** Represents a Meter in a Gateway */
data class MeterModel(
    override val id: String,
    override val name: String,
    override val transducerId: Long,
    val value: Int,
    val factor: Int,
    val unit: String?,
    val type: MeterType?,
    val subtype: MeterSubtype?,
) : BasePartModel(id, name, transducerId)
