/*
 * Pairs a mac string with an intf string as an immutable data value.
 */
package cz.o2.smartbox.network.entity

data class MacAndIntfEntity(
    val mac: String,
    val intf: String
)
