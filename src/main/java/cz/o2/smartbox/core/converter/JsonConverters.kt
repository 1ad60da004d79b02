/*
 * Moshi adapters that write dates as UTC text and read them back, trying a second pattern if the
 * first fails. Two plain helpers also convert between Date and epoch milliseconds.
 */
package cz.o2.smartbox.core.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object JsonConverters {

    @ToJson
    fun dateToString(date: Date?): String? {

        return if (date != null) {
            val pattern = ""
            // A new SimpleDateFormat is created on each call, so no formatter instance is shared
            // between threads. The UTC zone makes the output independent of the device time zone.
            val format: DateFormat = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.format(date)
        } else null
    }

    @FromJson
    fun fromString(value: String?): Date? {
        var date: Date? = null
        if (value != null) {
            var format: DateFormat = SimpleDateFormat("", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")

            // Fall back to a second-precision pattern when the primary one fails
            date = try {
                format.parse(value)
            } catch (e: ParseException) {
                format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    format.parse(value)
                } catch (e: ParseException) {
                    null
                }
            }
        }
        // Null when the input is null or when neither pattern can parse it.
        return date
    }


    /**
     * These are not Moshi adapters. Date(it) and date.time both use milliseconds since the epoch,
     * so the two helpers invert each other.
     */
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
