/*
 * Tests SecurityRepository with PlainSecurityProvider and real preferences. Locking takes effect
 * only once a PIN exists, and deactivating security clears the biometrics flag as well.
 */
package cz.o2.smartbox.security.app.domain

import com.squareup.moshi.Moshi
import cz.o2.smartbox.impl.PreferencesImpl
import cz.o2.smartbox.security.PlainSecurityProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityRepositoryTest {

    private val repository = SecurityRepository(
        PlainSecurityProvider(),
        PreferencesImpl(RuntimeEnvironment.getApplication(), Moshi.Builder().build()),
    )

    @Test
    fun theAppLocksOnlyOnceAPinIsSet() {
        // Called before setPin, lockApp leaves the flow false; the same call after setPin locks
        // the app.
        repository.lockApp()
        assertFalse(repository.appLockedFlow().value)

        repository.setPin("1234")
        repository.lockApp()
        assertTrue(repository.appLockedFlow().value)
    }

    @Test
    fun deactivatingSecurityAlsoTurnsBiometricsOff() {
        repository.setPin("1234")
        // Biometrics are switched on only after a PIN is set, so deactivation has both flags to
        // clear.
        repository.setBiometricsEnabled(true)

        repository.deactivateSecurity()

        assertFalse(repository.securityEnabled())
        assertFalse(repository.biometricsEnabled())
    }
}
