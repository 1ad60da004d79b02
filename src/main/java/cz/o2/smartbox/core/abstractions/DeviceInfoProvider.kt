/*
 * Describes the phone: model, vendor, an id, nullable network addresses, locale, a tablet flag,
 * and suspending access to the FCM token and device name.
 */
package cz.o2.smartbox.core.abstractions

interface DeviceInfoProvider {
    val deviceModel: String
    val deviceVendor: String
    val uniqueDeviceId: String
    val gatewayIpAddress: String?
    val ipAddress: String?
    val locale: String
    val isTablet: Boolean
    suspend fun getFCMToken(): String?
    suspend fun deleteFCMToken()
    suspend fun getDeviceName(): String
}
