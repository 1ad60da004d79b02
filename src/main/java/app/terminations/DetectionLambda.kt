/*
 * Reports its detection string to the shared detection handler, then has the manager handle the
 * termination state change.
 */
package app.terminations

import core.SdkContext

internal class DetectionLambda(
    private val detection: String,
    private val manager: TerminationManager
) :
    () -> Unit {
    override fun invoke() {
        SdkContext.detectionHandler.handleDetection(detection)
        manager.handleTerminationStateChanged()
    }
}
