package cz.o2.smartbox.login.util

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Only a Slovak default locale selects SK; every other locale, including plain "sk", falls back to
 * CZ.
 */
private val defaultRegion: String
    get() = when (Locale.getDefault().toString()) {
        "sk_SK" -> "SK"
        else -> "CZ"
    }

/**
 * @param lastInput Previous input.
 *
 * @param input Current input.
 *
 * Returns the input formatted in international format,
 * or the input unchanged if it cannot be parsed.
 *
 * */
fun reformatPhoneNumber(lastInput: String, input: String): String {
    // Unchanged input is returned as is, skipping a reparse on every repeated watcher callback.
    if (lastInput == input) return input

    val util = PhoneNumberUtil.getInstance()
    return (try {
        // A leading plus carries its own country code, so no default region is passed; other input
        // is read as a national number.
        if (input.startsWith("+")) {
            util.format(util.parse(input, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } else {
            util.format(util.parse(input, defaultRegion), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        }
    } catch (e: NumberParseException) {
        ""
    }).ifEmpty { input }
}
