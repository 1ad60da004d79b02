package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.DisplayTempUsage

import eq.f_2

data class DisplayTemp(
        @f_2(name = "Key")
        val key: String,
        @f_2(name = "Use")
        val usage: DisplayTempUsage
)
