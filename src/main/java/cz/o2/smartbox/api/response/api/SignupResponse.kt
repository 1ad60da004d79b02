package cz.o2.smartbox.api.response.api

import eq.f_2

/**
 * Annotated fields map snake_case JSON keys onto these camelCase properties.
 */
data class SignupResponse(
    @f_2(name = "phone_number")
    var phoneNumber: String,
    @f_2(name = "delivery_method")
    var deliveryMethod: String
)
