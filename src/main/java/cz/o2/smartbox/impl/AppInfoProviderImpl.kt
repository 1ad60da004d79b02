/*
 * Reports fixed build metadata through constant getters, so the values never change at runtime and
 * isProdRelease is always true.
 */
package cz.o2.smartbox.impl

import cz.o2.smartbox.core.abstractions.AppInfoProvider

class AppInfoProviderImpl : AppInfoProvider {
    override val isProdRelease: Boolean
        get() = true
    override val packageName: String
        get() = "cz.o2.smartbox"
    override val versionCode: String
        get() = "30116"
    override val versionName: String
        get() = "3.0.8"
    override val iosBundleId: String
        get() = "cz.o2.smartbox"
    override val iosAppstoreId: String
        get() = "YOUR_APP_STORE_ID"
}
