/*
 * Predicate that is true for empty lines and whitespace-only lines.
 */
package anr.background

internal val BlankStringCheck = { stackTraceLine: String ->
    stackTraceLine.isBlank()
}
