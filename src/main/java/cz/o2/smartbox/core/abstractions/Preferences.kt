/*
 * Declares key-value storage with typed getters and setters for booleans, ints, longs, strings,
 * string sets and arbitrary objects, plus clear. Only getBoolean and getInt let the caller choose
 * the value returned for a missing key.
 */
package cz.o2.smartbox.core.abstractions

interface Preferences {
    fun clear()
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getLong(key: String): Long
    fun <T : Any> getObject(key: String, classOfT: Class<T>): T?
    fun getString(key: String): String?
    fun getStringSet(key: String): Set<String>
    fun setBoolean(key: String, value: Boolean)
    fun setInt(key: String, value: Int)
    fun setLong(key: String, value: Long)
    fun setObject(key: String, obj: Any?)
    fun setString(key: String, value: String?)
    fun setStringSet(key: String, stringSet: Set<String>)
}
