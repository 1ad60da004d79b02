package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.LockType

/**
 * Represents a Lock in a Gateway
 */
data class LockModel(
    override val id: String,
    override val name: String,
    override val transducerId: Long,
    val reason: String?,
    val remainingTimeout: Long,
    val type: LockType?,
    val state: LockState,
    val handles: Int,
) : BasePartModel(id, name, transducerId)
