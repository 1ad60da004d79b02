package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.api.response.gw.device.ZWaveDeviceEntity

import eq.f_2

/**
 * The JSON key "payload" is read into deviceEntity.
 */
data class TransducerResponseData(
    @f_2(name = "payload")
    var deviceEntity: ZWaveDeviceEntity
)
