/*
 * Lazily splits a trace stream into thread blocks. It skips lines while DalvikThreadsLineFilter
 * holds, stops once EndMarkerLineFilter fails, drops header lines and yields each block that ends
 * with a blank line.
 */
package anr.background

import java.io.InputStream

fun traceLineSequence(
    stream: InputStream,
    emitter: ThreadBlockEmitter,
): Sequence<String> = sequence {
    stream.bufferedReader().useLines { lines ->
        lines.dropWhile(DalvikThreadsLineFilter)
            .takeWhile(EndMarkerLineFilter)
            .filterNot(DalvikThreadLineMatcher)
            .onEach { line ->
                emitter.threadBlockBuilder.appendLine(line)
            }.forEach { line ->
                with(emitter) { emitThreadBlock(line) }
            }
    }
}
