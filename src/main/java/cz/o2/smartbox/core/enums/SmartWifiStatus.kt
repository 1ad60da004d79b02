package cz.o2.smartbox.core.enums

import eq.f_2

/**
 * smartbox status enum
 */
enum class SmartWifiStatus {

    @f_2(name = "Up")
    UP,

    @f_2(name = "Down")
    DOWN
}
