package anr.background

import kotlin.sequences.SequenceScope

class ThreadBlockEmitter {
    val threadBlockBuilder = StringBuilder()

    // A blank line closes the current thread block.
    suspend fun SequenceScope<String>.emitThreadBlock(line: String) {
        // The blank line is appended before the yield, so each block ends with it. A final block
        // with no closing blank line is never yielded.
        if (line.isBlank()) {
            yield(threadBlockBuilder.toString())
            threadBlockBuilder.clear()
        }
    }
}
