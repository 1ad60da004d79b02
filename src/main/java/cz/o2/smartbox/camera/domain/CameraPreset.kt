/*
 * Quality presets, each with display resolution, frame rate and bitrate.
 */
package cz.o2.smartbox.camera.domain

enum class CameraPreset(val resolution: String, val fps: Int, val bitrate: Int) {
    LOW("720p", 10, 265),
    NORMAL("720p", 25, 768),
    HIGH("1080p", 25, 1024)
}
