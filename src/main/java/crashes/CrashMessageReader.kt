package crashes

import android.database.Cursor
import storage.CursorDatabase
import java.util.regex.Pattern
import kotlin.math.min

class CrashMessageReader {

    // Stack trace scanning state, kept across the chunks that are read.
    var inCStacktrace = false
    var cStackTraceLength = 0
    var truncated = false
    val messageBuilder = StringBuilder()

    fun getCrashMessage(database: CursorDatabase, id: String): String {
        // Query message length
        val messageLength = queryCrashRow(
            database,
            id,
            arrayOf("length(crash_message) as message_length")
        )?.use { cursor ->
            require(cursor.moveToFirst())
            cursor.getLong(cursor.getColumnIndexOrThrow("message_length"))
        } ?: error("Cursor is null while retrieving message length")

        // Messages up to 150000 characters are returned whole; longer ones are rebuilt in chunks
        // with the stack trace shortened.
        if (messageLength <= CRASH_MESSAGE_SIZE_LIMIT) {
            // We're within limits, query the full message
            return queryCrashRow(
                database,
                id,
                arrayOf("crash_message")
            )?.use { cursor ->
                require(cursor.moveToFirst())
                cursor.getString(cursor.getColumnIndexOrThrow("crash_message"))
            } ?: error("Something went wrong while retrieving crash $id message.")
        }
        var index = 0L

        while (!truncated && index < messageLength) {
            // Chunks are at most 50000 characters; the last one takes whatever remains.
            val length = min(messageLength - index, PARTIAL_MESSAGE_LEN)
            val partialMessage = getPartialMessage(
                database,
                id,
                // SQLiteDatabase indexes are 1-based.
                1L + index,
                length
            )

            // A chunk read while inside the stack trace value continues it from its start.
            val cStacktraceStart = if (inCStacktrace) {
                0
            } else {
                // When the prefix is absent, the whole chunk is copied as regular characters.
                partialMessage.indexOf(C_STACK_PREFIX).let {
                    if (it < 0) partialMessage.length else it + C_STACK_PREFIX.length
                }
            }
            // Within the stack trace value, copying stops at its closing quote
            // or once the number of tab escapes exceeds the limit.
            var i = 0
            while (i < partialMessage.length) {
                val char = partialMessage[i]
                // Looks one character ahead; a backslash at the end of a chunk is not an escape.
                val isEscapeChar = char == '\\' && partialMessage.getOrNull(i + 1) == 't'
                if (i < cStacktraceStart || !isEscapeChar && char != '"') {
                    // Regular character.
                    messageBuilder.append(char)
                } else {
                    // Counts tab escapes and the closing quote; more than 200 ends copying.
                    cStackTraceLength++
                    if (char == '"' || cStackTraceLength > C_STACK_LEN_LIMIT) {
                        // Once set, the outer loop stops reading further chunks.
                        truncated = true
                        inCStacktrace = false
                        break
                    } else {
                        // One or more \t chars
                        inCStacktrace = true
                        messageBuilder.append(char)
                    }
                }
                i++
            }

            index += length
        }

        // Close the stack trace value and its object.
        messageBuilder.append("\"},")

        // The thread counts are read from the tail of the message.
        val result = runCatching {
            // Reads the last 10000 characters, where the thread counts are expected; messages here
            // are always longer than 150000, so the start stays positive.
            val partialMessage = getPartialMessage(database, id, messageLength - 10000L, messageLength)
            appendThreadCounts(partialMessage)
        }

        result.onFailure {
            // Without the thread counts, this brace still closes the outer object.
            messageBuilder.append("}")
        }

        val crashMessage = messageBuilder.toString()
        // Cleared so the builder and the scan flags do not carry into the next call.
        messageBuilder.clear()
        inCStacktrace = false
        cStackTraceLength = 0
        truncated = false
        return crashMessage
    }

    // Appends the droppedThreads and terminatedThreads fields found together
    // in the partial message, each as a complete key:value pair.
    fun appendThreadCounts(partialMessage: String) {
        val p = Pattern.compile("(\"droppedThreads\":\\d+),(\"terminatedThreads\":\\d+)")
        val m = p.matcher(partialMessage)
        // If nothing matches, group() throws IllegalStateException, which the caller's runCatching
        // turns into a failure.
        m.find()
        m.group(1)?.let {
            messageBuilder.append("$it,")
        }
        m.group(2)?.let {
            messageBuilder.append("$it}")
        }
    }

    companion object {
        private const val PARTIAL_MESSAGE_LEN: Long = 50000
        private const val C_STACK_PREFIX = "\"stackTrace\":\""
        private const val C_STACK_LEN_LIMIT = 200
        private const val CRASH_MESSAGE_SIZE_LIMIT = 150000

        @JvmStatic
        fun queryCrashRow(
            crashesDb: CursorDatabase,
            crashId: String,
            cols: Array<String>
        ): Cursor? = crashesDb.query(
            "crashes_table",
            cols,
            "crash_id = ?",
            arrayOf(crashId),
            null
        )

        @JvmStatic
        fun getPartialMessage(
            crashesDb: CursorDatabase,
            crashId: String,
            startIndex: Long,
            length: Long
        ): String = queryCrashRow(
            crashesDb,
            crashId,
            arrayOf("substr(crash_message, %d, %d) as partial_message".format(startIndex, length))
        )?.use { cursor ->
            require(cursor.moveToFirst())
            cursor.getString(cursor.getColumnIndexOrThrow("partial_message"))
        } ?: error("Something went wrong retrieving partial message for crash $crashId")
    }
}
