package cz.o2.smartbox

import org.koin.core.context.stopKoin

/**
 * Robolectric's host for the app: it runs the real ProjectApplication for every test, in one JVM,
 * so the Koin of the test before is stopped first.
 */
class TestProjectApplication : ProjectApplication() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
