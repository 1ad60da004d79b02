/*
 * Walks the change-number screen through a whole run: sign-in with an old number, a fresh login on
 * the classic view layer, a new number typed into a Compose field, and the SMS code that confirms
 * it. The `stand` rule runs before the Compose rule, as their order values set. The login
 * EditTexts are filled directly through ActivityScenario, while the Compose part is driven through
 * semantics matchers. Every wait goes through `until` with a lambda reading the cloud's call
 * count. At the end the test checks the account's stored number and the result the activity
 * returns.
 */
package cz.o2.smartbox.phone.change

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import cz.o2.smartbox.login.R
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ChangeNumberJobsTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    /**
     * createEmptyComposeRule launches no activity of its own; it works with the one the test
     * starts through ActivityScenario.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theUserLogsInAgainGivesANewNumberAndConfirmsItWithTheSmsCode() {
        stand.signIn("+420777123456")
        val scenario = ActivityScenario.launchActivityForResult(ChangeNumberActivity::class.java)
        scenario.onActivity { activity ->
            val (email, password) = mutableListOf<EditText>().also { collect(activity.window.decorView, it) }
            email.setText(stand.account.username)
            password.setText(stand.account.password)
        }
        // Matching on both the button's string resource and a click action skips any plain text
        // node showing the same string.
        compose.onNode(hasText(RuntimeEnvironment.getApplication().getString(R.string.login_button_O2Login)) and hasClickAction()).performClick()
        // Any editable Compose node appearing is taken as the sign that the number entry step is
        // shown.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Only the local digits are typed; the wait below checks that the SMS target ends with
        // them rather than equals them.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("777654321")
        compose.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
        // Both must hold: the PATCH to the phone-number endpoint was sent, and the latest SMS went
        // to the new number.
        waitFor { stand.cloud.sent("PATCH", "/v1/user/phone_number").isNotEmpty() && stand.account.sentSms.last().phoneNumber.endsWith("777654321") }
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The code is read from the account's last SMS; !! fails the test if none was recorded.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(stand.account.lastSmsCode!!)
        waitFor { stand.account.user.phoneNumber != "+420777123456" }

        assertEquals(stand.account.sentSms.last().phoneNumber, stand.account.user.phoneNumber)
        // runCatching lets the wait retry for as long as reading scenario.result still throws.
        waitFor { runCatching { scenario.result }.isSuccess }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(stand.account.user.phoneNumber, scenario.result.resultData.getStringExtra("EXTRA_PHONE_NUMBER"))
    }

    private fun waitFor(condition: () -> Boolean) = until("the change", { stand.cloud.calls }, done = condition)

    /**
     * Adds a view before visiting its children, recursively, so the list follows a depth-first
     * walk of the view tree.
     */
    private fun collect(view: View, into: MutableList<EditText>) {
        if (view is EditText) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
