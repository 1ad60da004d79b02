/*
 * Wraps the app's private preferences file as a typed key-value store: primitives and string sets
 * go straight to SharedPreferences, while objects are turned into JSON with Moshi and stored as
 * strings, so getObject and setObject build on getString and setString.
 */
package cz.o2.smartbox.impl

import android.content.Context

import androidx.core.content.edit

import com.squareup.moshi.Moshi

import cz.o2.smartbox.core.abstractions.Preferences

import com.squareup.moshi.Types

internal class PreferencesImpl(
        context: Context,
        private val moshi: Moshi
) : Preferences {
    private val preferencesFile = context.getSharedPreferences("cz.o2.smartbox_preferences", Context.MODE_PRIVATE)

    override fun clear() {
        // Unlike the other writers, which apply in the background, this commits synchronously, so
        // the wipe is on disk before clear returns.
        preferencesFile.edit(commit = true) {
            clear()
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferencesFile.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return preferencesFile.getInt(key, defaultValue)
    }

    override fun getLong(key: String): Long {
        // A missing key yields 0, so a stored 0 and an absent key look the same.
        return preferencesFile.getLong(key, 0)
    }

    override fun <T : Any> getObject(key: String, classOfT: Class<T>): T? {
        val value = getString(key)
        if (value == null || value.isEmpty()) {
            return null
        }
        // Any parse failure, such as text saved for a different class, yields null instead of
        // throwing.
        return try {
            moshi.adapter(classOfT).fromJson(value)
        } catch (e: Exception) {
            null
        }
    }

    override fun getString(key: String): String? {
        return preferencesFile.getString(key, null)
    }

    override fun getStringSet(key: String): Set<String> {
        return preferencesFile.getStringSet(key, emptySet())
                ?: emptySet()
    }

    override fun setBoolean(key: String, value: Boolean) {
        preferencesFile.edit {
            putBoolean(key, value)
        }
    }

    override fun setInt(key: String, value: Int) {
        preferencesFile.edit {
            putInt(key, value)
        }
    }

    override fun setLong(key: String, value: Long) {
        preferencesFile.edit {
            putLong(key, value)
        }
    }

    override fun setObject(key: String, obj: Any?) {
        if (obj != null) {
            // The adapter comes from the object's runtime class, so reading it back needs
            // getObject with that same class.
            val type = Types.getRawType(obj.javaClass)
            val json = moshi.adapter<Any>(type).toJson(obj)
            setString(key, json)
        } else {
            // Putting a null string removes the key, so a later getObject or getString returns
            // null.
            setString(key, null)
        }
    }

    override fun setString(key: String, value: String?) {
        preferencesFile.edit {
            putString(key, value)
        }
    }

    override fun setStringSet(key: String, stringSet: Set<String>) {
        preferencesFile.edit {
            putStringSet(key, stringSet)
        }
    }
}
