/*
 * Uppercases the first character with root-locale rules and leaves the rest unchanged.
 */
package cz.o2.smartbox.common.util

import java.util.Locale

fun String.capitalize(): String =
    replaceFirstChar {
        it.toString().uppercase(Locale.ROOT)
    }
