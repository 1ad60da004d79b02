/*
 * Checks reformatPhoneNumber on its second argument. A full number with a country code comes back
 * grouped in threes, and input too short to parse comes back as typed.
 */
package cz.o2.smartbox.login.util

import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberFormatTest {

    @Test
    fun numberWithCountryCodeIsFormattedAndUnparsableInputIsKept() {
        assertEquals("+420 601 123 456", reformatPhoneNumber("+42060112345", "+420601123456"))
        assertEquals("+4x", reformatPhoneNumber("+4", "+4x"))
    }
}
