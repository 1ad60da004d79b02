/*
 * Pairs an ARCore pose with a signal strength; both fields are mutable.
 */
package cz.o2.smartbox.ar.entity

import com.google.ar.core.Pose

class MeasurePoint(
    var pose: Pose,
    var signalStrength: Int
)
