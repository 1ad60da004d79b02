package anr.background

import org.json.JSONObject
import java.util.regex.Pattern

/**
 * A wrapper around a thread block, a chunk of text describing one thread of an ANR dump.
 * It gives utils to read the thread attributes and to format its stack trace.
 */
class ThreadBlock(internal val threadBlock: String) {

    // Matches the header line of the thread block.
    private val attrsMatcher by lazy {
        // Groups are 1 name, 2 priority, 3 tid, 4 state word; each optional part may be absent,
        // leaving its group null.
        val expresstion = "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        // find() runs once on first use; a header that doesn't match makes group() throw, which
        // callers catch.
        Pattern.compile(expresstion).matcher(threadBlock).also { it.find() }
    }

    /**
     * Converts the thread block to json.
     */
    fun toJson() = JSONObject().also { jsonMainThreadBlock ->
        val expresstion = "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        // A fresh matcher per call, so the lazy matcher's state is not shared with this method.
        val matcher = Pattern.compile(expresstion).matcher(threadBlock).also { it.find() }
        // group() throws IllegalStateException when find() failed; runCatching leaves the json
        // without these keys then.
        kotlin.runCatching {
            (matcher.group(1))?.let { jsonMainThreadBlock.put("threadName", it) }
            (matcher.group(3))?.toLongOrNull()?.let { jsonMainThreadBlock.put("threadId", it) }
            (matcher.group(2))?.toIntOrNull()?.let { jsonMainThreadBlock.put("threadPriority", it) }
            (matcher.group(4))?.let { jsonMainThreadBlock.put("threadState", it) }
        }
        // Greedy, so on a line with several quoted values the name runs to the last quote.
        val expression = "group=\"(.*)\""
        val groneMatcher = Pattern.compile(expression).matcher(threadBlock).also { it.find() }
        kotlin.runCatching {
            // A null group stores no key, since JSONObject.put removes the name for a null value.
            jsonMainThreadBlock.put(
                "threadGroup",
                groneMatcher.group(1)?.let { JSONObject().also { jsonGroup -> jsonGroup.put("name", it) } }
            )
        }
    }

    /** checks if the thread block is main thread or not */
    val isMainThread: Boolean
        get() = kotlin.runCatching { attrsMatcher.group(1)?.contains("main") ?: false }.getOrDefault(false)

    /**
     * Formats the thread block with a [prefix] and cut it after the specified [cutOff] frames.
     *
     * @param prefix [String] to put before the thread block.
     * @param cutOff [Int] the maximum count of stack trace frames to keep, the rest is only counted.
     *
     * @return [Pair] that contains StackTrace first and exceeded number of frames if any, otherwise 0.
     */
    fun formatStacktrace(cutOff: Int = Int.MAX_VALUE, prefix: String? = null): Pair<String, Int> {
        // Counts every line, kept or not, so after subtracting cutOff it holds the dropped lines.
        var exceedCount = 0
        val stacktraceBuilder = StringBuilder().also {
            prefix?.let { pref ->
                it.append(pref).append('\n')
            }
        }
        sequence {
            // lineSequence yields a trailing empty line after a final newline, and it is counted
            // too.
            for (line in threadBlock.lineSequence()) yield("$line\n" to line)
        }.onEach {
            exceedCount++
        }.filter {
            // Lines past cutOff are still counted by onEach above but not appended. Example: 12
            // lines, cutOff 10 gives 10 lines and exceedCount 2.
            exceedCount <= cutOff
        }
            .forEach { stacktraceBuilder.append(it.first) }
        exceedCount -= cutOff
        // Fewer lines than cutOff leave a negative difference, reported as 0.
        if (exceedCount < 0) exceedCount = 0
        return stacktraceBuilder.toString() to exceedCount
    }
}
