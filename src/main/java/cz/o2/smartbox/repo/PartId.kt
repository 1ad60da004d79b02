/*
 * Pairs a device id with a part id; equality compares both.
 */
package cz.o2.smartbox.repo

data class PartId(val deviceId: String, val partId: String)
