/*
 * Alarm part tied to a transducer, adding an integer value and an optional type.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.AlarmType

data class AlarmModel(
    override val id: String,
    override val name: String,
    override val transducerId: Long,
    val value: Int,
    val type: AlarmType?
) : BasePartModel(id, name, transducerId)
