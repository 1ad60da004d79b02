/*
 * Stores integer markers by string key, with a caller-given default for missing keys; the
 * operators allow storage[key, default] and storage[key] = value.
 */
package cz.o2.smartbox.core.abstractions

interface FirebaseMarkerStorage {
    fun clear()
    operator fun get(key: String, defaultValue: Int): Int
    operator fun set(key: String, value: Int)
}
