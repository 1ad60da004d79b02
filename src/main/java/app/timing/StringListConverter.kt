/*
 * Converts a string list to one comma-joined string and back. Each backslash is escaped as \/\ and
 * each comma as \, so that items can contain both.
 */
package app.timing

import converters.TypeConverter
import kotlin.text.Regex

object StringListConverter : TypeConverter {

    // Splits on commas that are not escaped, or that follow an escaped backslash
    private val COMMA_SEPARATOR_REGEX = Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)")

    @JvmStatic
    fun splitCommaSeparated(type2: String): List<String> {
        // Empty input gives an empty list, so a list holding one empty string reads back as [].
        return if (type2.isEmpty()) {
            listOf()
        } else {
            // For example, "a\,b,c" splits only at the bare comma into "a\,b" and "c", and the
            // first part then unescapes to "a,b".
            type2.split(COMMA_SEPARATOR_REGEX).map {
                it.replace("\\,", ",")
                    .replace("\\/\\", "\\")
            }
        }
    }

    fun escapeSpecialCharacters(string: String): String {
        return string.replace("\\", "\\/\\")
            .replace(",", "\\,")
    }

    override fun toType1(type: Any?): List<String> {
        return splitCommaSeparated(type as String)
    }

    override fun toType2(type: Any?): Any {
        return (type as List<String>).joinToString(",") { escapeSpecialCharacters(it) }
    }
}
