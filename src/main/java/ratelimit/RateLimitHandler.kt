/*
 * Turns a rate-limit failure into a stored limit count, a caller callback and a logged notice.
 */
package ratelimit

import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.limitation.RateLimitedFeature

class RateLimitHandler<M, T : RateLimitSettings>(
    val settings: T,
    val onLimitationApplied:(M) -> Unit,
    val feature: RateLimitedFeature?
) {

    /**
     * Returns true only for RateLimitedException. Settings are updated before the callback runs,
     * so a callback that reads them already sees the new count.
     */
    fun handleRateLimit(m:M, throwable:Throwable):Boolean{
        if(throwable is RateLimitedException){
            settings.setLimitCount(throwable.b)
            onLimitationApplied(m)
            logLimitation()
            return true
        }
        return false
    }

    /**
     * Does nothing when no feature was given.
     */
    fun logLimitation(){
        feature?.let{
            ej_2.f(
                "IBG-Core",
                String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", it.featureName)
            )
        }

    }
}
