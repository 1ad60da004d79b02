/*
 * Checks that LockViewModel unlocks the repository only with the stored PIN. A wrong entry sets
 * pinError and leaves appLockedFlow true; the right one clears the lock with no separate confirm
 * call.
 */
package cz.o2.smartbox.security.app.lock.viewmodel

import com.squareup.moshi.Moshi
import cz.o2.smartbox.impl.PreferencesImpl
import cz.o2.smartbox.security.PlainSecurityProvider
import cz.o2.smartbox.security.app.domain.SecurityRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockViewModelTest {

    private val repository = SecurityRepository(
        PlainSecurityProvider(),
        PreferencesImpl(RuntimeEnvironment.getApplication(), Moshi.Builder().build()),
    )

    @Test
    fun theLockScreenOpensOnlyWithTheStoredPin() {
        repository.setPin("1234")
        // setPin comes before lockApp, because locking needs a PIN, and the view model is built
        // after both.
        repository.lockApp()
        val viewModel = LockViewModel(repository)

        viewModel.onPinChanged("9999")
        assertTrue(viewModel.viewState.value.pinError)
        assertTrue(repository.appLockedFlow().value)

        viewModel.onPinChanged("1234")
        assertFalse(repository.appLockedFlow().value)
    }
}
