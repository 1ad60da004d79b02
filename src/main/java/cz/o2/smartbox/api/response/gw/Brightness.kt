package cz.o2.smartbox.api.response.gw

import eq.f_2

data class Brightness(
        @f_2(name = "Name")
        val name: String,
        @f_2(name = "Brightness")
        val brightness: Int
)
