/*
 * Immutable state of one dimmer part: level bounds, step, factor, optional unit and type, last
 * device update, current level.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.DimmerType
import java.util.Date

/**
 * The overridden id, name and transducerId are also passed to the BasePartModel constructor.
 */
data class DimmerModel(
    override val id: String,
    override val name: String,
    override val transducerId: Long,
    val factor: Int,
    val minLevel: Int,
    val maxLevel: Int,
    val step: Int,
    val unit: String?,
    val type: DimmerType?,
    val lastUpdateFromDevice: Date?,
    val level: Int,
) : BasePartModel(id, name, transducerId)
