package cz.o2.smartbox.main

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.bindService
import cz.o2.smartbox.signIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** A signed-in user with a gateway: the launcher opens the main shell. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val stand = StandIns()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signedIn() {
        bindService(app, "com.google.firebase.sessions.SessionLifecycleService")
        stand.signIn()
    }

    private fun next(): String? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun launcherOpensMainForASignedInUserWithAGateway() {
        @Suppress("UNCHECKED_CAST")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
            .create().start().postCreate(null).resume()
        assertEquals(MainActivity::class.java.name, next())
    }
}
