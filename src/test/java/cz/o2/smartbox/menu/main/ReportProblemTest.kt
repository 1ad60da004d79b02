package cz.o2.smartbox.menu.main

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import cz.o2.smartbox.menu.domain.addMenuHierarchy
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** A class of its own: Instabug watches the activities of the first Application in the process, as on a phone. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun reportingAProblemOpensInstabugsScreen() {
        stand.signIn()
        compose.setContent {
            val navController = rememberNavController()
            KoinContext { NavHost(navController, "menu") { addMenuHierarchy(navController) } }
        }
        // the menu's first load: the gateway, a v2, brings the stickers banner in above the tiles
        until(frame = compose.mainClock::advanceTimeByFrame) { compose.onAllNodesWithText("Stickers").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Report a problem").performScrollTo().performClick()
        val shadow = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        until(frame = compose.mainClock::advanceTimeByFrame) { shadow.peekNextStartedActivity() != null }
        val started = shadow.nextStartedActivity
        assertEquals(InstabugDialogActivity::class.java.name, started.component?.className)
        // and it comes up as Android would start it
        Robolectric.buildActivity(InstabugDialogActivity::class.java, started).setup()
    }
}
