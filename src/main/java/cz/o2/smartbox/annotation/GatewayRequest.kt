package cz.o2.smartbox.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * SOURCE retention keeps this marker out of compiled classes, so only annotation processing can
 * see it; reflection at runtime cannot find it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
/**
 * Marks gateway request classes so they can be collected during APT.
 */
annotation class GatewayRequest
