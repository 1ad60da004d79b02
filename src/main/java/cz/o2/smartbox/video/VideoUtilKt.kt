/*
 * Formats a bytes-per-second count as a whole-number rate in 1024-based units.
 */
@file:JvmName("VideoUtilKt")

package cz.o2.smartbox.video

fun Long.bytesToHuman(): String {
    val kb: Long = 1024
    val mb = kb * 1024
    val gb = mb * 1024

    // Integer division truncates, so 1536 gives "1 kB/s".
    return when {
        this < kb -> String.format(
            "%d B/s",
            this,
        )
        this >= kb && this < mb -> String.format(
            "%d kB/s",
            this / kb,
        )
        this >= mb && this < gb -> String.format(
            "%d MB/s",
            this / mb,
        )
        else -> String.format(
            "%d GB/s",
            this / gb,
        )
    }
}
