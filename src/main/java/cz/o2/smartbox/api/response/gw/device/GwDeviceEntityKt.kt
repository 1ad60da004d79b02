@file:JvmName("GwDeviceEntityKt")

package cz.o2.smartbox.api.response.gw.device

// accepts only ethernet ("eth") and WiFi ("wl") interface names
fun String.validInterface() = this.startsWith("eth") || this.startsWith("wl")
