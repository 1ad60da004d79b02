package anr.background

/**
 * Lazily yields each two-space-indented at-frame, reformatted with a tab, paired with its text
 * inside the parentheses.
 */
internal fun stackTraceParser(threadBlock: ThreadBlock) = sequence {
    val matcher = " {2}at (.*\\((.*)\\))".toPattern().matcher(threadBlock.threadBlock)

    kotlin.runCatching {
        while (matcher.find()) {
            yield(String.format("\t at %s\n", matcher.group(1)) to matcher.group(2))
        }
    }
}
