/*
 * Robolectric end-to-end tests of sign-in. LoginActivity is driven through its views and compose
 * nodes, while StandIns plays the account, SMS and cloud side. The rule order sets up StandIns
 * before the activity rule starts LoginActivity. One test has a new user enter credentials, a
 * Czech number and the SMS code. Another has the code filled in from an SMS-consent broadcast, and
 * a third checks that a broken keystore file is replaced when a CSR is requested. The login tests
 * end in assertMainOpensForTheRegisteredApp, which waits for MainActivity and checks the
 * certificate and the selected gateway.
 */
package cz.o2.smartbox.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import cz.o2.smartbox.main.MainActivity
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.security.SecurityProviderImpl
import cz.o2.smartbox.security.app.AndroidKeyStoreStandIn
import cz.o2.smartbox.until
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<LoginActivity>()

    /**
     * The default locale is captured when the class is built, before the Before step changes it,
     * so the After step can restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun czechPhoneAndKeyStore() {
        // With a Czech locale, the test expects the number 777123456 to be sent as +420777123456.
        Locale.setDefault(Locale("cs", "CZ"))
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun aNewUserLogsInGivesANumberTypesTheSmsCodeAndTheAppRegisters() {
        val (email, password) = editTexts()
        // Typing and then clearing the field leaves it empty after an edit, which is when the test
        // expects the empty-email error.
        compose.runOnUiThread { email.setText("x"); email.setText("") }
        showsText(R.string.login_error_email_empty)
        logIn()
        showsText(R.string.register_phone_title)

        // The first node that accepts text on the phone screen is the number field.
        val number = compose.onAllNodes(hasSetTextAction()).onFirst()
        // Three digits are too short for a number, so the number error appears.
        number.performTextInput("123")
        showsText(R.string.register_phone_number_error)
        number.performTextReplacement("777123456")
        compose.onNode(hasText(text(R.string.phone_send_otp)) and hasClickAction()).performClick()
        showsText(R.string.otp_title)
        assertEquals("+420777123456", stand.account.sentSms.last().phoneNumber)

        val code = stand.account.lastSmsCode!!
        // A wrong code that surely differs from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(if (code == "000000") "111111" else "000000")
        showsText(R.string.otp_error_wrong_code)
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(code)

        assertMainOpensForTheRegisteredApp()
        assertEquals("+420777123456", stand.account.user.phoneNumber)
    }

    @Test
    fun theSmsCodeFillsItselfInFromTheConsentedMessage() {
        // The account already has a number, so logging in goes straight to the code screen.
        stand.account.user.phoneNumber = "+420777123456"
        logIn()
        showsText(R.string.otp_title)

        val application = RuntimeEnvironment.getApplication()
        // The app's receiver takes the broadcast only from a sender holding SEND_PERMISSION, and
        // here the app itself sends it.
        shadowOf(application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        application.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        }))
        // Waits until the activity has launched the consent intent for a result, then answers it
        // with the message.
        compose.waitUntil(10_000) { shadowOf(compose.activity).peekNextStartedActivityForResult()?.intent?.action == consent.action }
        val message = "Your verification code is ${stand.account.lastSmsCode}"
        // Only the full message text is returned; the app has to pull the code out of it.
        shadowOf(compose.activity).receiveResult(consent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))

        assertMainOpensForTheRegisteredApp()
    }

    @Test
    fun aKeyStoreFileThatNoLongerLoadsIsMadeAnewForTheNextRegistration() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        // The first call writes the key store. The file is then overwritten with bytes that do not
        // load, and a second provider must still produce a CSR.
        runBlocking { SecurityProviderImpl(app, koin.get(), koin.get()).getCsrString(true, false) }
        app.openFileOutput("smartbox", Context.MODE_PRIVATE).use { it.write("broken".toByteArray()) }
        val csr = runBlocking { SecurityProviderImpl(app, koin.get(), koin.get()).getCsrString(true, false) }
        // The PEM header shows a certificate request was produced.
        assertTrue(csr.contains("CERTIFICATE REQUEST"))
    }

    private fun logIn() {
        val (email, password) = editTexts()
        compose.runOnUiThread {
            email.setText(stand.account.username)
            password.setText(stand.account.password)
        }
        compose.onNode(hasText(text(R.string.login_button_o2)) and hasClickAction()).performClick()
    }

    private fun assertMainOpensForTheRegisteredApp() {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Firebase's token task answers only as the main looper's clock moves on.
        until("main", { stand.cloud.calls.map { it.path } }) {
            // nextStartedActivity is drained until it returns null or MainActivity appears, so any
            // activities started earlier are skipped.
            generateSequence { application.nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name }
        }
        // Exactly one app is registered, and it has received a certificate.
        assertNotNull(stand.account.apps.single().certificate)
        // After registration, the current gateway is the gateway from StandIns.
        assertEquals(stand.gateway.globalId, GlobalContext.get().get<GatewayRepository>().getCurrentGatewayId())
    }

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Waits up to 10 seconds for any node showing the string.
     */
    private fun showsText(id: Int) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text(id))).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Collects EditTexts depth-first from the decor view. The destructuring in the tests relies on
     * the email field coming before the password field in that order.
     */
    private fun editTexts(): List<EditText> = mutableListOf<EditText>().also { collect(compose.activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<EditText>) {
        if (view is EditText) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
