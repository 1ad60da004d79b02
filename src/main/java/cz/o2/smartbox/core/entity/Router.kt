/*
 * Defines route strings for navigation. Child routes are built by prefixing a parent route, and
 * some carry a %s slot or a {name} placeholder for an argument.
 */
package cz.o2.smartbox.core.entity

object Router {

    const val Login = "login"
    const val OTP = "otp"
    const val Eula = "eula"
    const val Pair = "pair"
    const val Phone = "phone"

    const val SmartHome = "smarthome"
    const val SmartHomeMap = "$SmartHome/map"
    const val CameraDetail = "$SmartHome/camera/%s"
    /**
     * Inherits the %s slot from CameraDetail, so formatting with 7 gives
     * smarthome/camera/7/recording.
     */
    const val CameraRecording = "$CameraDetail/recording"
    const val IotDetail = "$SmartHome/detail/%s"
    const val Rules = "$SmartHome/rules"
    const val AvailableRules = "$Rules/available"
    const val RuleDetail = "$Rules/detail"

    const val Internet = "network"
    const val NetworkDevices = "$Internet/devices"
    const val NetworkDetail = "$Internet/detail/%s"
    /**
     * Nests under NetworkDevices, giving network/devices/%s.
     */
    const val NetworkDeviceDetail = "$NetworkDevices/%s"
    const val NetworkAdvanced = "$Internet/advanced"
    const val NetworkAdvancedLte = "$Internet/advanced/lte"

    const val DeviceIdParam = "deviceId"
    /**
     * Evaluates to {deviceId}. The other Placeholder constants wrap their parameter names in
     * braces the same way.
     */
    const val DeviceIdParamPlaceholder = "{$DeviceIdParam}"

    const val OnboardWifi = "onboard_wifi"
    const val OnboardWifiSuccess = "onboard_wifi_success"
    const val OnboardMap = "onboard_map"
    const val NetworkTypeParam = "type"
    /**
     * Has the same value, type, as PairDeviceTypeParam.
     */
    const val NetworkTypeParamPlaceholder = "{$NetworkTypeParam}"

    const val DeviceToPairPicker = "pair_device"
    /**
     * Expands to pair_device/pair/%s, which is filled by formatting with one argument.
     */
    const val PairDevice = "$DeviceToPairPicker/pair/%s"
    const val PairDeviceTypeParam = "type"
    const val PairDeviceTypeParamPlaceholder = "{$PairDeviceTypeParam}"
    const val DeviceToPairIntro = "$DeviceToPairPicker/intro"
    const val PairDevicePlacement = "$DeviceToPairPicker/place"
    const val PairDeviceName = "$DeviceToPairPicker/name"

    const val Menu = "menu"
    const val Users = "$Menu/users"
    const val UserDetail = "$Menu/users/%s"
    const val AppSecurity = "$Menu/security"
    const val DisplaySettings = "$Menu/display"
    const val Legal = "$Menu/legal"
    const val GeneralSettings = "$Menu/general"
    const val MenuMap = "$Menu/general/map"
    const val Services = "$Menu/services"
    const val Stickers = "$Menu/stickers"

    const val UserIdParam = "userId"
    const val UserIdParamPlaceholder = "{$UserIdParam}"
    /**
     * Keeps UserDetail's %s slot before /numbers, giving menu/users/%s/numbers.
     */
    const val UserPhoneNumbers = "$UserDetail/numbers"
}
