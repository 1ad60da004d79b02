/*
 * Keeps integer markers by string key in a private preferences file named "markers", with get and
 * set as operators for index syntax; clear wipes the whole file.
 */
package cz.o2.smartbox.impl

import android.content.Context

import androidx.core.content.edit

import cz.o2.smartbox.core.abstractions.FirebaseMarkerStorage

internal class FirebaseMarkerStorageImpl(context: Context) : FirebaseMarkerStorage {

    private val preferencesFile = context.getSharedPreferences("markers", Context.MODE_PRIVATE)

    override fun clear() {
        preferencesFile.edit {
            clear()
        }
    }

    override operator fun get(key: String, defaultValue: Int): Int {
        return preferencesFile.getInt(key, defaultValue)
    }

    override operator fun set(key: String, value: Int) {
        // edit without commit applies in the background, so set returns before the value reaches
        // disk.
        preferencesFile.edit {
            putInt(key, value)
        }
    }

}
