/*
 * Pairs a pose with a measure point; equality compares that point by reference.
 */
package cz.o2.smartbox.ar.entity

import com.google.ar.core.Pose

data class RenderNodeEntity(
    var pose: Pose,
    val measurePoint: MeasurePoint
)
