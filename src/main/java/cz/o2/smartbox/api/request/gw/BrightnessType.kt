/*
 * Pairs each brightness kind with the string held in typeName.
 */
package cz.o2.smartbox.api.request.gw

enum class BrightnessType(val typeName: String) {
    LCD(typeName = "LcdBackLight"),
    BUTTON(typeName = "FrontLedButton")
}
