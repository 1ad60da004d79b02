/*
 * A single test opens the menu signed in, taps "Report a problem" and waits for the started
 * activity. It checks that the activity is Instabug's dialog. It then builds that activity from
 * the recorded intent.
 */
package cz.o2.smartbox.menu.main

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** A class of its own: Instabug watches the activities of the first Application in the process, as on a phone. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest {

    /**
     * As the outer rule, the stubs come up before Compose.
     */
    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun reportingAProblemOpensInstabugsScreen() {
        // Sign-in happens inside the test because this class has no @Before.
        stand.signIn()
        // showMenu is shared from the menu tests in the same package.
        compose.showMenu()
        compose.onNodeWithText("Report a problem").performScrollTo().performClick()
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Compose frames are advanced until Robolectric has recorded an activity start.
        until(frame = compose.mainClock::advanceTimeByFrame) { shadow.peekNextStartedActivity() != null }
        // This consumes the start that was only peeked at above.
        val started = shadow.nextStartedActivity
        assertEquals(InstabugDialogActivity::class.java.name, started.component?.className)
        // and it comes up as Android would start it
        Robolectric.buildActivity(InstabugDialogActivity::class.java, started).setup()
    }
}
