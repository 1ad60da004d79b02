/*
 * Exposes the build's identity: a release flag, package, version code and name, and iOS store
 * identifiers.
 */
package cz.o2.smartbox.core.abstractions

interface AppInfoProvider {
    val isProdRelease: Boolean
    val packageName: String
    val versionCode: String
    val versionName: String
    val iosBundleId: String
    val iosAppstoreId: String
}
