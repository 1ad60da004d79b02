package cz.o2.smartbox.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings

import com.google.firebase.messaging.FirebaseMessaging

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider

import com.jaredrummler.android.device.DeviceName

import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.tasks.await

class DeviceInfoProviderImpl(
    private val context: Context,
    private val crashLogger: CrashLogger
) : DeviceInfoProvider {

    override val deviceModel: String
        get() = Build.MODEL.capitalize()

    override val deviceVendor: String
        get() = Build.MANUFACTURER.capitalize()

    /**
     * ANDROID_ID and Build.SERIAL are joined with no separator between them.
     */
    override val uniqueDeviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + Build.SERIAL

    override val gatewayIpAddress: String?
        get() = (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.dhcpInfo
            ?.gateway
            .intToIp()

    override val ipAddress: String?
        get() = (context.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo
            ?.ipAddress
            .intToIp()

    override val locale: String
        get() = Locale.getDefault().toString()

    /**
     * Size classes ascend, so both large and xlarge screens count as tablets.
     */
    override val isTablet: Boolean
        get() = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    // Formats a little-endian IPv4 address as a dotted quad
    private fun Int?.intToIp(): String? = this?.let {
        "${it and 0xff}.${it shr 8 and 0xff}.${it shr 16 and 0xff}.${it shr 24 and 0xff}"
    }

    /**
     * Failures are logged and returned as null rather than thrown.
     */
    override suspend fun getFCMToken(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        crashLogger.addToLog(e)
        null
    }

    /**
     * Deletion errors are logged and swallowed, so callers never see them.
     */
    override suspend fun deleteFCMToken() {
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: Exception) {
            crashLogger.addToLog(e)
        }
    }

    override suspend fun getDeviceName(): String {
        return suspendCoroutine { continuation ->
            val resolver = DeviceName.with(context.applicationContext)
            val callback = DeviceName.Callback { info, error ->
                if (error != null) {
                    crashLogger.addToLog(error)
                    // Falls back to "Vendor Model" on error, so the coroutine is resumed on both
                    // paths.
                    continuation.resume(deviceVendor + " " + deviceModel)
                } else {
                    // When info.marketName matches Build.DEVICE, info.model is shown instead. Either way the
                    // vendor is prefixed.
                    continuation.resume(deviceVendor + " " + (if (Build.DEVICE == info.marketName) info.model else info.marketName))
                }
            }
            // Seeds the resolver with this device's values only when neither field is set yet.
            // Run the lookup off the main thread
            // Off the main thread, the lookup runs on the calling thread and blocks it until
            // the callback fires.
            resolver.request(callback)
        }
    }
}
