package cz.o2.smartbox.security

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import cz.o2.smartbox.impl.PreferencesImpl
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TotpProviderTest {

    @Test
    fun generatesTheRfc6238CodeForTimeStepOne() {
        val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext(), Moshi.Builder().build())
        // RFC 6238 SHA1 secret "12345678901234567890" in Base32, stored as the "encrypted" key.
        preferences.setString("prefs_totp_key", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ")
        // PlainSecurityProvider hands the stored key back unchanged, so the Base32 text is the
        // secret in use.
        val totpProvider = TotpProvider(PlainSecurityProvider(), preferences)

        // An interval equal to the current time in seconds makes the time step 1, as T = 59 s
        // with X = 30 s in the RFC's table, whose 8-digit code is 94287082.
        val interval = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        // Six digits come out, the low six of the RFC's 8-digit value. If a second passes before
        // this call, (t+1)/t still floors to step 1.
        assertEquals("287082", totpProvider.generateTOTP("SHA1", interval))
    }
}
