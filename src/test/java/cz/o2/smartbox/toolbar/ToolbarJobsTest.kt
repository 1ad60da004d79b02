/*
 * Renders the main toolbar for a signed-in account and follows the add-user path down to the share
 * chooser that Robolectric records as the next started activity. The stand rule has order 0, so it
 * wraps the compose rule and its setup is in place before any content is composed inside
 * KoinContext.
 */
package cz.o2.smartbox.toolbar

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.deeplink.viewmodel.DeepLink
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ToolbarJobsTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun addUserSharesAnInviteLinkToTheCurrentGateway() {
        // signIn returns the gateway id that the expected invite link is built from.
        val gatewayId = stand.signIn()
        compose.setContent { KoinContext { MainScreenToolbar(null) } }
        // The gateway name appears only once loading has finished, so the compose clock is stepped
        // one frame at a time until a node with that text exists.
        until("the current gateway", frame = compose.mainClock::advanceTimeByFrame) {
            compose.onAllNodesWithText(stand.gateway.name).fetchSemanticsNodes().isNotEmpty()
        }

        // the plus icon is the clickable that starts furthest right
        val clickables = compose.onAllNodes(hasClickAction())
        // The node whose bounds start at the greatest left edge is clicked; any other clickable
        // that starts further right would be clicked instead.
        clickables[clickables.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.left }.index].performClick()
        compose.onNodeWithText("Add user").performClick()

        // If nothing was started, nextStartedActivity is null and the next line fails.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is taken as the text after the last space, so the message has to end with the
        // link.
        val link = Uri.parse(text.substringAfterLast(' '))
        assertEquals("You are invited to the gateway ${stand.gateway.name}. Open the link to join: $link", text)
        // a Dynamic Links long link on the host the app's deep links take, holding the pair link
        assertEquals(DeepLink.DEEP_LINK_ID, link.host)
        // The link query parameter holds DEEP_LINK_URL followed by the gateway id.
        assertEquals(DeepLink.DEEP_LINK_URL + gatewayId, link.getQueryParameter("link"))
    }
}
