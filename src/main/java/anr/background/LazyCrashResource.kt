/*
 * Builds deferred suppliers: one runs the thread-header regex over a ThreadBlock, and the other
 * opens a private preferences file from the crash preferences' context, each only when invoked.
 */
package anr.background

import android.content.Context
import android.content.SharedPreferences
import app.crash3.CrashPreferences
import java.util.regex.Matcher

/**
 * find runs before return, so group 1 is the quoted thread name, then prio, tid and a state word.
 */
internal fun threadBlockMatcher(threadBlock: ThreadBlock): () -> Matcher = {
    "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        .toPattern()
        .matcher(threadBlock.block)
        .apply { find() }
}

internal fun minimalCrashPreferences(crashPreferences: CrashPreferences): () -> SharedPreferences = {
    crashPreferences.context.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE)
}
