/*
 * Supplies the openServices callback for MissingPackageBanner in PlayerScreenLambda4; calling it
 * does nothing.
 */
package cz.o2.smartbox.camera.player.ui

import kotlin.jvm.internal.Lambda

internal object PlayerScreenLambda4Action : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
