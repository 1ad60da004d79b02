/*
 * Image orientations that CameraConfigMapper reads and writes.
 */
package cz.o2.smartbox.camera.domain

enum class CameraRotation {
    NORMAL,
    UPSIDE_DOWN
}
