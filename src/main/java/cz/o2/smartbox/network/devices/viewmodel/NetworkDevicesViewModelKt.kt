/*
 * Turns a flat device list into the sectioned map the devices screen renders, keyed by booster,
 * with null as the section for devices without one.
 */
@file:JvmName("NetworkDevicesViewModelKt")

package cz.o2.smartbox.network.devices.viewmodel

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.NetworkDeviceType

/**
 * Active: active devices grouped by their booster (boosters without devices get an empty group).
 * Inactive: inactive devices under a null key, most recently active first.
 */
fun List<NetworkDeviceModel>.filter(active: Boolean): Map<NetworkDeviceModel?, List<NetworkDeviceModel>> {
    return if (active) {
        val boosters = filter { it.deviceType == NetworkDeviceType.BOOSTER && it.active }
        val devices = filter { it.active }.filterNot { it.deviceType == NetworkDeviceType.BOOSTER }
            .groupBy { it.boosterModel }
        // Boosters are matched by key, not equality, so a booster already present as a group key,
        // even as another instance, gets no extra empty group.
        val emptyBoosterGroup = boosters.filter { booster ->
            devices.none { it.key?.key == booster.key }
        }.map { booster ->
            Pair(booster, emptyList<NetworkDeviceModel>())
        }
        val result = devices + emptyBoosterGroup
        // Ensures a null section whenever anything is shown; an empty input stays an empty map.
        if (result.isNotEmpty() && !result.containsKey(null)) {
            result + (null to emptyList<NetworkDeviceModel>())
        } else {
            result
        }
    } else {
        // A missing lastActive counts as 0, so times 9, null and 5 sort as 9, 5, null.
        val devices = filter { !it.active }.sortedByDescending { it.lastActive?.time ?: 0L }
        if (devices.isEmpty()) {
            emptyMap<NetworkDeviceModel?, List<NetworkDeviceModel>>()
        } else {
            mapOf(null to devices)
        }
    }
}
