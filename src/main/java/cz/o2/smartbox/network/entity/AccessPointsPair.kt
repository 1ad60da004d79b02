package cz.o2.smartbox.network.entity

import cz.o2.smartbox.core.db.model.AccessPointModel

/**
 * Groups a 2.4GHz and a 5GHz access point.
 */
data class AccessPointsPair(
    val accessPoint24g: AccessPointModel,
    val accessPoint5g: AccessPointModel,
)
