/*
 * Value type pairing an event key with a count; two events are equal only when key and count both
 * match, and the hash mixes those same two fields.
 */
package app.sdk.events

class SdkEvent(val key: String, val count: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkEvent) return false
        if (key != other.key) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "SDKEvent(key=$key, count=$count)"
    }

}
