/*
 * Produces six-digit time-based one-time codes. The current Unix time divided by the interval is
 * HMAC-hashed under a Base32 secret stored encrypted in preferences, then truncated to a number
 * below 1,000,000. Any failure returns null.
 */
package cz.o2.smartbox.security

import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.utility.Base32Util

import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class TotpProvider(
    private val securityProvider: SecurityProvider,
    private val preferences: Preferences
) {

    private fun bytesToInt(hash: ByteArray): Int {
        // The low four bits of the last byte select an offset from 0 to 15, so the hash must be at
        // least 19 bytes long.
        val offset = hash[hash.size - 1].toInt() and 0xf
        // The top bit is masked so the value stays positive. For example, bytes 50 EF 7F 19 give
        // 0x50EF7F19 = 1357872921, and 1357872921 % 1000000 = 872921.
        val truncatedHash: Int = hash[offset].toInt() and 0x7F shl 24 or
                (hash[offset + 1].toInt() and 0xFF shl 16) or
                (hash[offset + 2].toInt() and 0xFF shl 8) or
                (hash[offset + 3].toInt() and 0xFF)
        return truncatedHash % 1000000
    }

    @Suppress("TooGenericExceptionCaught")
    fun generateTOTP(algorithm: String, interval: Long): String? {
        return try {
            val time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val timeStamp = time / interval
            // The counter is written as 8 big-endian bytes, which is ByteBuffer's default order.
            val data: ByteArray = ByteBuffer.allocate(8).putLong(timeStamp).array()
            val signKeyObject = Mac.getInstance(SecurityConfig.HMAC + algorithm)

            val key = Base32Util.decode(securityProvider.decrypt(preferences.getString("prefs_totp_key")))
            signKeyObject.init(SecretKeySpec(key, SecurityConfig.HMAC + algorithm))

            val hmac = signKeyObject.doFinal(data)
            val totp = bytesToInt(hmac)

            // Zero-padding keeps six digits, so 42 becomes "000042".
            String.format("%06d", totp)
        } catch (e: Exception) {
            null
        }
    }
}
