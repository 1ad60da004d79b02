/*
 * Contract for storing and querying a feature's request-limit state.
 */
package ratelimit

interface RateLimitSettings {
    fun setLimitedUntil(limitedUntil: Long)

    fun setLimitCount(count:Int)

    fun isLimited():Boolean
}
