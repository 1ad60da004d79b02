/*
 * Groups three required strings, cs, en and sk, as one immutable text value.
 */
package cz.o2.smartbox.api.response.st

data class LocalizedText(
    val cs: String,
    val en: String,
    val sk: String
)
