/*
 * Tests the security settings view model over SecurityRepository: first its PIN input filtering,
 * then a PIN change through the ConfirmBeforeChangePin, ChangePin and ConfirmChangedPin steps.
 * Only a matching confirmation replaces the stored PIN.
 */
package cz.o2.smartbox.security.app.main.viewmodel

import com.squareup.moshi.Moshi
import cz.o2.smartbox.impl.PreferencesImpl
import cz.o2.smartbox.security.PlainSecurityProvider
import cz.o2.smartbox.security.app.domain.SecurityRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecurityViewModelTest {

    private val repository = SecurityRepository(
        PlainSecurityProvider(),
        PreferencesImpl(RuntimeEnvironment.getApplication(), Moshi.Builder().build()),
    )

    @Test
    fun thePinFieldTakesDigitsOnlyAndAtMostFour() {
        val viewModel = SecurityViewModel(repository)

        // Input containing a non-digit is rejected as a whole, leaving the field empty, while six
        // digits are cut to the first four.
        viewModel.onPinChanged("12a")
        assertEquals("", viewModel.viewState.value.pin)
        viewModel.onPinChanged("123456")
        assertEquals("1234", viewModel.viewState.value.pin)
    }

    @Test
    fun aChangedPinIsKeptOnlyWhenItsConfirmationMatches() {
        repository.setPin("1234")
        val viewModel = SecurityViewModel(repository)
        viewModel.onPinChanged("1234")
        // The current PIN 1234 is confirmed first, then 1111 is entered as the new one.
        viewModel.confirmStep(SecuritySheet.ConfirmBeforeChangePin)
        viewModel.onPinChanged("1111")
        viewModel.confirmStep(SecuritySheet.ChangePin)

        // The mismatched confirmation 2222 sets error and keeps 1234 valid; entering 1111 again
        // clears error and stores it.
        viewModel.onPinChanged("2222")
        viewModel.confirmStep(SecuritySheet.ConfirmChangedPin)
        assertTrue(viewModel.viewState.value.error)
        assertTrue(repository.validatePin("1234"))

        viewModel.onPinChanged("1111")
        viewModel.confirmStep(SecuritySheet.ConfirmChangedPin)
        assertFalse(viewModel.viewState.value.error)
        assertTrue(repository.validatePin("1111"))
    }
}
