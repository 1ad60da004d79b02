/*
 * Builds a SessionAppData snapshot of the OS version, OS name, a device label and the app version,
 * and passes reported exceptions with their simple class name to ej_2.h.
 */
package sessioninfo

import app.error.ErrorCallback
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.library.d_2
import device.DeviceUtils
import app.instabug.support.OsInfoProvider
import osversion.OsVersionProvider
import providers.DataProvider
import app.timing.SessionAppData

class DeviceInfoFactory : ErrorCallback {
    /**
     * Neither constructor reads its argument.
     */
    constructor(type: Int)

    constructor(source: Any?)

    override fun onError(e: Exception) {
        ej_2.h(
            "IBG-Core",
            e::class.java.simpleName,
            e
        )
    }

    companion object {
        /**
         * The dataProvider argument is not read.
         */
        @JvmStatic
        fun createDeviceInfo(dataProvider: DataProvider): SessionAppData {
            val os = OsInfoProvider.getOS()
            var appVersionCode: String? = null
            val context = d_2.b()
            // appVersionCode stays null when d_2.b() returns null.
            if (context != null) {
                appVersionCode =
                    DeviceUtils.getAppVersion(context)
            }
            // On an emulator the label is "Emulator - " followed by the device type; otherwise it
            // is the device type alone.
            val osVersion =
                (if (DeviceUtils.isEmulator()) "Emulator - " else "") + DeviceUtils.getDeviceType()
            return SessionAppData(
                OsVersionProvider.instance.version,
                os,
                osVersion,
                appVersionCode,
                "11.11.0"
            )
        }
    }
}
