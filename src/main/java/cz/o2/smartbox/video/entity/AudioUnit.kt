/*
 * Holds one audio payload's bytes together with its timestamp value.
 */
package cz.o2.smartbox.video.entity

class AudioUnit(
  val data: ByteArray,
  val timestamp: Long
)
