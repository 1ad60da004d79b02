package cz.o2.smartbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.security.app.domain.SecurityRepository
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.network.entity.WifiType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.koinApplication
import org.koin.test.check.checkModules
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectApplicationTest {

    @Test
    fun startsTheAppAndKoinResolvesEveryDefinition() {
        val app = ApplicationProvider.getApplicationContext<ProjectApplication>()
        assertTrue(app is ProjectApplication)

        koinApplication {
            androidContext(app)
            modules(ProjectApplication.appModules)
        }.checkModules {
            // the parameters screens hand to their view models (ids, the Wi-Fi type)
            defaultValue("id-1")
            defaultValue(WifiType.HOME)
            defaultValue(false)
            defaultValue(0L)
            defaultValue(AuthEntity("token-1", AuthProvider.values().first()))
        }
    }

    @Test
    fun goingToTheBackgroundWithAPinLocksTheApp() {
        val koin = GlobalContext.get()
        val security = koin.get<SecurityRepository>()
        koin.get<Preferences>().setBoolean("prefs_pin_enabled", true)
        // the process lifecycle as Android reports it (one per JVM here, so it is driven directly)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertFalse(security.appLockedFlow().value)

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        assertTrue(security.appLockedFlow().value)
    }
}
