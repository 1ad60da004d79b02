package cz.o2.smartbox.login.util

import java.util.regex.Matcher
import java.util.regex.Pattern

object SMSUtil {

    // Returns the first six-digit code found in the text, or null.
    fun String.getSmsCode(): String? {
        // Matches any run of six digits, so the first six of a longer number also count.
        val pattern: Pattern = Pattern.compile("\\d{6}")
        val matcher: Matcher = pattern.matcher(this)
        return if (matcher.find()) {
            matcher.group()
        } else {
            null
        }
    }
}
