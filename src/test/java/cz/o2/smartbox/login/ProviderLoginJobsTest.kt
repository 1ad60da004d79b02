/*
 * Runs LoginActivity in Compose under Robolectric, with the stand rule applied before it;
 * stand.account and stand.cloud hold the user, the accepted tokens and the recorded requests. Both
 * tests take one path. They click a provider button, find the pending start-for-result with
 * startedForResult, and hand back a provider result through answer. Then
 * typeCodeAndAssertRegistered checks the signup and register bodies and waits for MainActivity.
 */
package cz.o2.smartbox.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import cz.o2.smartbox.main.MainActivity
import cz.o2.smartbox.security.app.AndroidKeyStoreStandIn
import cz.o2.smartbox.until
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * Google and Facebook sign-in: the test answers the SDK's sign-in activity as the provider would,
 * with a token the cloud stand-in accepts; the app signs up with it, asks for the SMS code and
 * registers.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderLoginJobsTest {

    /**
     * Order 0 makes this the outer rule, so it is in place before the Compose rule launches
     * LoginActivity.
     */
    @get:Rule(order = 0)
    val stand = StandIns()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<LoginActivity>()

    @Before
    fun userWithPhone() {
        // @Before runs inside the rules, so this happens after LoginActivity has launched but
        // before any button is clicked.
        AndroidKeyStoreStandIn.install()
        // With a phone number on the account, each test expects the code screen next.
        stand.account.user.phoneNumber = "+420777123456"
    }

    @Test
    fun googleSignInSignsUpAndRegistersWithGooglesIdToken() {
        val token = "google-id-token"
        // The token is added to stand.account before the click, so it is already known when the
        // app sends it.
        stand.account.validTokens += token
        click(R.string.login_button_google)
        // Blocks until LoginActivity has queued a start of SignInHubActivity for a result, and
        // keeps that intent for answer.
        val signIn = startedForResult(SignInHubActivity::class.java)
        // The SDK's own factory (obfuscated name): id, id token, email, name, given, family, photo, expiry, obfuscated id, scopes.
        val account = GoogleSignInAccount.zaa("1", token, "user@example.test", "User", null, null, null, Long.MAX_VALUE / 1000, "1", emptySet<Scope>())
        // Delivers RESULT_OK to LoginActivity with the account under the googleSignInAccount
        // extra, as if the sign-in activity had finished.
        answer(signIn, Intent().putExtra("googleSignInAccount", account))

        typeCodeAndAssertRegistered(token, "google")
    }

    @Test
    fun facebookSignInSignsUpAndRegistersWithTheAccessToken() {
        val token = "facebook-access-token"
        stand.account.validTokens += token
        click(R.string.login_button_fb)
        val signIn = startedForResult(FacebookActivity::class.java)
        // The request the app passed to FacebookActivity is read back from its extras. Its
        // application id and permissions go into the token, so the token matches that request.
        val request = signIn.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val accessToken = AccessToken(token, request.applicationId, "fb-user", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = Bundle().apply { putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken)) }
        answer(signIn, Intent().putExtras(result))

        typeCodeAndAssertRegistered(token, "facebook")
    }

    /** The sign-in activity's intent, once the app has started it for a result. */
    private fun startedForResult(activity: Class<*>): Intent {
        // Steps Compose frames until the next queued start-for-result is for the wanted class.
        // Peeking leaves the start queued.
        until("the sign-in activity", frame = compose.mainClock::advanceTimeByFrame) {
            shadowOf(compose.activity).peekNextStartedActivityForResult()?.intent?.component?.className == activity.name
        }
        // Consuming the start here means a later peek sees the next one.
        return shadowOf(compose.activity).nextStartedActivityForResult.intent
    }

    /**
     * Robolectric matches the result to the request code the app used for this intent.
     */
    private fun answer(signIn: Intent, data: Intent) = shadowOf(compose.activity).receiveResult(signIn, Activity.RESULT_OK, data)

    private fun typeCodeAndAssertRegistered(token: String, provider: String) {
        until("the code screen", { stand.cloud.calls.map { it.path } }) { shows(R.string.otp_title) }
        // Only the auth_ keys of the latest signup body are compared. Both the token and the
        // provider name must match exactly.
        assertEquals(mapOf("auth_token" to token, "auth_provider" to provider), stand.cloud.sent("POST", "/v3/app/signup").last().json.filterKeys { it.startsWith("auth") })
        // Types the SMS code the account last sent into the first text field. The !! fails the
        // test if no code was ever sent.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(stand.account.lastSmsCode!!)

        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the activities started on the application until one is MainActivity. Drained
        // entries are gone for later checks.
        until("main", { stand.cloud.calls.map { it.path } }) {
            generateSequence { application.nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name }
        }
        // Register must name the same provider as signup did.
        assertEquals(provider, stand.cloud.sent("POST", "/v1/app/register").last().json["auth_provider"])
        // Exactly one app on the account means registration ran once.
        assertEquals(1, stand.account.apps.size)
    }

    /**
     * Matches the node that both shows the string and takes clicks, and scrolls it into view
     * before clicking.
     */
    private fun click(id: Int) = compose.onNode(hasText(compose.activity.getString(id)) and hasClickAction()).performScrollTo().performClick()

    /**
     * fetchSemanticsNodes does not assert, so this can be polled from until.
     */
    private fun shows(id: Int) = compose.onAllNodes(hasText(compose.activity.getString(id))).fetchSemanticsNodes().isNotEmpty()
}
