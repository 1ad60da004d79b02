/*
 * Decrypts the payload of each RTP packet with ChaCha20-Poly1305 into a reusable output buffer.
 * The camera key is chosen by gateway, ssrc and the packet's sid. The key is cached with its id
 * and looked up again only when the id changes or no key is held. The lookup tries the repository
 * first and then its API loader.
 */
package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.util.ParsableByteArray
import cz.o2.smartbox.video.domain.VideoRepository
import cz.o2.smartbox.video.entity.CameraKeyId
import cz.o2.smartbox.video.entity.NoCameraKeyException
import cz.o2.smartbox.video.entity.RestartLiveAfterKeyException
import cz.o2.smartbox.video.rtp.RtpPacket
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class VideoDecryptor(
    private val videoRepository: VideoRepository,
    private val gatewayId: String,
    private val ssrc: Long,
    private val deviceId: String,
    private val streamModelId: String,
    private val isLive: Boolean,
    private val restartOnKeyReceive: Boolean
) {
    private lateinit var cipher: Cipher

    private var mCameraKeyId: CameraKeyId? = null
    private var mSecretKey: SecretKey? = null

    init {
        try {
            cipher = Cipher.getInstance("ChaCha20/Poly1305/NoPadding")
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    suspend fun decrypt(rtpPacket: RtpPacket, output: ParsableByteArray) {
        // Capacity covers the whole payload because doFinal writes from offset 0 before the
        // 16-byte tag is cut off.
        output.ensureCapacity(rtpPacket.payload.size)

        val id = CameraKeyId(
            gatewayId, ssrc, rtpPacket.sid
        )

        if(id != mCameraKeyId || mSecretKey == null)
        {
            mCameraKeyId = id
            mSecretKey = null
            mSecretKey = if(videoRepository.hasCameraKey(id)) {
                videoRepository.getCameraKey(id)
            } else {
                val loadedKey = videoRepository.loadKeyFromApi(id, deviceId, streamModelId, isLive)
                    ?: throw IllegalStateException("No key available")

                // a freshly received key restarts the live stream
                if(isLive && restartOnKeyReceive)
                    // This throw leaves mSecretKey null, so the next call looks the key up again.
                    throw RestartLiveAfterKeyException()

                loadedKey
            }
        }

        val secretKey = mSecretKey ?: throw NoCameraKeyException()

        // 128 is the tag length in bits, matching the 16 bytes dropped by the limit below; the
        // nonce comes from the packet.
        val spec = GCMParameterSpec(128, rtpPacket.iv)

        // Re-initialised for every packet, since each packet carries its own nonce.
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey,
            spec
        )
        // The RTP header is authenticated but not decrypted, so a changed header or payload makes
        // doFinal throw.
        cipher.updateAAD(rtpPacket.header)
        cipher.doFinal(rtpPacket.payload, 0, rtpPacket.payload.size, output.data, 0)

        output.setPosition(0)
        // The plaintext is the payload minus the tag: a 1016-byte payload yields 1000 readable
        // bytes.
        output.setLimit(rtpPacket.payload.size - 16)
    }
}
