package cz.o2.smartbox

import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.network.entity.WifiType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.test.check.checkModules
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProjectApplicationTest {

    @Test
    fun startsTheAppAndKoinResolvesEveryDefinition() {
        val app = ApplicationProvider.getApplicationContext<ProjectApplication>()
        assertTrue(app is ProjectApplication)

        // the router (impl/FeatureRouterImpl) is not in the build yet: every screen it names must be
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureRouter::class.java)) { _, _, _ -> null } as FeatureRouter
        koinApplication {
            androidContext(app)
            modules(ProjectApplication.appModules)
        }.checkModules {
            withInstance(router)
            // the parameters screens hand to their view models (ids, the Wi-Fi type)
            defaultValue("id-1")
            defaultValue(WifiType.HOME)
            defaultValue(false)
            defaultValue(0L)
            defaultValue(AuthEntity("token-1", AuthProvider.values().first()))
        }
    }
}
