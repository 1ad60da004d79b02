/*
 * Identifies a decryption key, with id joining gatewayId, ssrc and sid using colons.
 */
package cz.o2.smartbox.video.entity

/**
 * Key id for deciphering
 */
data class CameraKeyId(
  val gatewayId: String,
  val ssrc: Long,
  val sid: Long
) {

  val id: String
    get() = "%s:%d:%d".format(gatewayId, ssrc, sid)
}
