/*
 * Wraps each raw line in its own ThreadBlock.
 */
package anr.background

internal val StackTraceFactory = { line: String ->
    ThreadBlock(threadBlock = line)
}
