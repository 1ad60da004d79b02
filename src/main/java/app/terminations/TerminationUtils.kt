/*
 * Helpers for termination snapshots. createSnapshot folds the current foreground flag and the
 * termination type into the previous snapshot. The File extensions rename or serialize files, and
 * getSystemProperty reads an Android system property by reflection.
 */
package app.terminations

import android.content.Context
import app.surveys.ArticleHelper
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable

internal fun createSnapshot(
    ctx: Context,
    oldSnapshot: PreAndroidRTerminationSnapshot?,
    terminationType: String?
): PreAndroidRTerminationSnapshot {
    val timestamp = System.currentTimeMillis()
    val foreground = ArticleHelper.isInForeground(ctx)

    // Appends the current flag and caps the history at 10: an old list of 10 grows to 11, and
    // subList(1, 11) drops the oldest entry. With no old snapshot the history starts with one
    // entry.
    val timeline = (oldSnapshot?.foregroundTimeline
        ?.toMutableList()
        ?.apply { add(foreground) }
        ?.let { timelineList ->
            if (timelineList.size > 10) {
                val oldestRecordIndex = 1
                timelineList.subList(oldestRecordIndex, timelineList.size)
            } else {
                timelineList
            }
        }?.toList())
        ?: listOf(foreground)

    // "Anr" sets the flag, "Anr Recovery" clears it, and any other type keeps the previous value.
    var isInAnr = oldSnapshot?.isInAnr ?: false
    if (terminationType == "Anr")
        isInAnr = true
    else if (terminationType == "Anr Recovery")
        isInAnr = false

    // Once a crash is recorded, it stays true in every later snapshot built from this one.
    val hasCrashed = (oldSnapshot?.hasCrashed ?: false) || terminationType == "Crash"

    return PreAndroidRTerminationSnapshot(
        timestamp = timestamp,
        foregroundTimeline = timeline,
        isInAnr = isInAnr,
        hasCrashed = hasCrashed,
    )
}

internal fun File.renameFile(newName: String): Boolean? {
    // Returns null when there is no parent; otherwise returns renameTo's result for a target in
    // the same directory.
    val oldDir = parentFile ?: return null
    val destination = File(oldDir.absolutePath + File.separator + newName)
    return renameTo(destination)
}

internal fun File.saveSerializable(savable: Serializable) {
    // Failures are discarded, so callers get no signal that nothing was written.
    runCatching {
        ObjectOutputStream(FileOutputStream(this)).use { it.writeObject(savable) }
    }
}

internal fun getSystemProperty(propertyKey: String?): String? {
    try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        val getMethod = systemProperties.getDeclaredMethod("get", String::class.java)
        // The receiver is null because get is a static method.
        val value = getMethod.invoke(null, propertyKey)
        if (value is String) return value
    } catch (e: Exception) {
        // Reflection failures fall back to null
    }
    return null
}
