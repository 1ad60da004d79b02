/*
 * Plain set of network device kinds, with no data or lookup.
 */
package cz.o2.smartbox.core.enums

enum class NetworkDeviceType {
    BOOSTER,
    COMPUTER,
    LAPTOP,
    MOBILE,
    TV,
    CAMERA,
    TABLET,
    PRINTER,
    WATCH
}
