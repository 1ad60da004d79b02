/*
 * Wraps any given exception under the fixed message "media codec failed", keeping it as cause.
 */
package cz.o2.smartbox.video.entity

class MediaCodecException(cause: Exception) : Exception("media codec failed", cause)
