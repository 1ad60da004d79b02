package cz.o2.smartbox

import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric's host for the app: it runs the real ProjectApplication for every test, in one JVM,
 * so the Koin of the test before is stopped first; and it creates the manifest's content providers
 * before the Application starts, as Android does (Robolectric creates none itself).
 */
class TestProjectApplication : ProjectApplication() {
    override fun onCreate() {
        stopKoin()
        // Firebase Sessions binds to its service; Robolectric runs no bound service, so the bind fails
        // as on a device without it (the client then keeps its events), instead of handing a dead binder
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }
}
