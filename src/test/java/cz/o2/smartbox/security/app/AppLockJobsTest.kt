/*
 * Runs the app-lock flows against the global Koin context used with the StandIns rule. One test
 * takes a PIN from creation in the menu, through unlocking the lock screen, to deactivation. The
 * other checks that the stored PIN is not plain text and validates only while its key pair exists.
 * Before each test the in-memory key store is installed and a CSR is requested.
 */
package cz.o2.smartbox.security.app

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.until
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.menu.main.viewmodel.MenuSheet
import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel
import cz.o2.smartbox.security.app.domain.SecurityRepository
import cz.o2.smartbox.security.app.lock.viewmodel.LockViewModel
import cz.o2.smartbox.security.app.main.viewmodel.SecuritySheet
import cz.o2.smartbox.security.app.main.viewmodel.SecurityViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class AppLockJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()
    /**
     * A getter, so each use looks the repository up in Koin again.
     */
    private val securityRepository get() = koin.get<SecurityRepository>()

    @Before
    fun keysOfARegisteredApp() {
        // Installed first, so that the key generation following from getCsrString finds an
        // AndroidKeyStore provider.
        AndroidKeyStoreStandIn.install()
        // registration makes the key pairs the PIN is encrypted with
        runBlocking { koin.get<SecurityProvider>().getCsrString(true, false) }
    }

    @Test
    fun aPinIsSetUnlocksTheLockScreenAndIsDeactivatedWithBiometrics() {
        val menu = koin.get<MenuViewModel>()
        // openSecurity waits until appVersion is filled, which the test takes as the end of the
        // first load.
        until("the menu's first load") { menu.viewState.value.appVersion.isNotEmpty() }
        menu.openSecurity()
        assertEquals(MenuSheet.CreatePin, menu.viewState.value.sheet)
        menu.onPinChanged("1234")
        menu.confirmStep(MenuSheet.CreatePin)
        // The confirmation 1235 differs from 1234, so it sets pinError and leaves security off;
        // retyping 1234 in the same step turns security on.
        menu.onPinChanged("1235")
        menu.confirmStep(MenuSheet.ConfirmNewPin)
        assertTrue(menu.viewState.value.pinError)
        assertFalse(securityRepository.securityEnabled())
        menu.onPinChanged("1234")
        menu.confirmStep(MenuSheet.ConfirmNewPin)
        assertTrue(securityRepository.securityEnabled())

        val security = koin.get<SecurityViewModel>()
        security.changeBiometricsEnabled(true)
        assertTrue(securityRepository.biometricsEnabled())

        securityRepository.lockApp()
        val lock = koin.get<LockViewModel>()
        // The lock screen checks the PIN on each change, with no confirm step: 4321 keeps the app
        // locked and 1234 unlocks it.
        lock.onPinChanged("4321")
        assertTrue(securityRepository.appLockedFlow().value)
        lock.onPinChanged("1234")
        assertFalse(securityRepository.appLockedFlow().value)

        // Deactivation asks for the current PIN and also switches biometrics off.
        security.deactivate()
        security.onPinChanged("1234")
        security.confirmStep(SecuritySheet.DeactivateSecurity)
        assertFalse(securityRepository.securityEnabled())
        assertFalse(securityRepository.biometricsEnabled())
    }

    @Test
    fun thePinIsKeptEncryptedAndValidOnlyWhileItsKeyLasts() {
        securityRepository.setPin("1234")
        val stored = koin.get<Preferences>().getString("prefs_pin")
        assertNotNull(stored)
        assertNotEquals("1234", stored)
        assertTrue(securityRepository.validatePin("1234"))
        assertFalse(securityRepository.validatePin("12345"))

        val provider = koin.get<SecurityProvider>()
        // A null stored PIN never validates, and after deleteKeyPair the stored PIN stops
        // validating too.
        assertFalse(provider.validatePIN("1234", null))
        provider.deleteKeyPair()
        assertFalse(securityRepository.validatePin("1234"))
    }
}
