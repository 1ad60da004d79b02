/*
 * Encrypts and decrypts text exchanged between this device's EC key pair and a peer's EC public
 * key. `encrypt` signs a JSON header plus the value with SHA256withECDSA using the device's
 * private key. It joins the Base64 header, payload and signature with dots, encrypts that with an
 * IES cipher (ECDH agreement, KDF2 over SHA-256, AES-GCM) to the recipient's key, and prefixes a
 * Base64 cipher header. `decrypt` reverses this: it decrypts with the device's private key, checks
 * the signature against the sender's key and returns the payload text. Both methods need
 * `securityProvider.getEcKeyPair()` to be non-null and a Base64 X.509-encoded public key.
 */
package cz.o2.smartbox.security

import android.util.Base64

import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.security.ecies.AESGCMBlockCipher
import cz.o2.smartbox.security.ecies.SmartboxIESCipher
import cz.o2.smartbox.security.ecies.SmartboxIESEngine

import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher

import org.spongycastle.crypto.agreement.ECDHBasicAgreement
import org.spongycastle.crypto.digests.SHA256Digest
import org.spongycastle.crypto.generators.KDF2BytesGenerator
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.jce.spec.IESParameterSpec

class ECIESProvider(
    private val preferences: Preferences,
    private val securityProvider: SecurityProvider
){

    fun decrypt(publicKeyText: String?, value: String): String {
        // Without a stored EC key pair nothing can be decrypted, so this fails early with
        // InvalidKeyException.
        val ecKeyPair = securityProvider.getEcKeyPair() ?: throw InvalidKeyException("keyPair is null")
        val publicKey = publicKeyText ?: throw InvalidKeyException("publicKey is null")
        val keyFactory =
            KeyFactory.getInstance("EC", BouncyCastleProvider())
        val senderPublicKey =
                keyFactory.generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        val privateKey = ecKeyPair.private
        // Input is "cipherHeader.encryptedBody"; only the body is decrypted
        val encrypted = Base64.decode(value.split(".")[1], Base64.DEFAULT)
        // No derivation or encoding vectors, a 128-bit MAC key and a 128-bit cipher key; `encrypt`
        // builds identical parameters, and both sides must agree or decryption fails.
        val parameters = IESParameterSpec(null, null, 128, 128, null)
        // The engine and the 16 argument are built exactly as in `encrypt`; changing one side
        // alone breaks round trips.
        val cipher = SmartboxIESCipher(
            SmartboxIESEngine(
                ECDHBasicAgreement(),
                KDF2BytesGenerator(SHA256Digest()),
                AESGCMBlockCipher()
            ),
            16
        )
        cipher.engineInit(Cipher.DECRYPT_MODE, privateKey, parameters, SecureRandom())
        val decoded = String(cipher.engineDoFinal(encrypted, 0, encrypted.size))

        // The decrypted text must hold at least three dot-separated parts (header, payload,
        // signature); fewer throws ArrayIndexOutOfBoundsException.
        val segments = decoded.split(".").toTypedArray()
        val header = segments[0]
        val payload = segments[1]
        val signature = Base64.decode(segments[2], Base64.DEFAULT)
        val payloadBytes = Base64.decode(payload, Base64.DEFAULT)
        val decodedPayload = String(payloadBytes)
        val headerBytes = Base64.decode(header, Base64.DEFAULT)
        // The signed data is the raw decoded header bytes followed directly by the raw payload
        // bytes, with no separator, matching how `encrypt` builds its signedString.
        val signedString = headerBytes + payloadBytes

        val ecdsa = Signature.getInstance(SecurityConfig.ALGORITHM_EC, BouncyCastleProvider())
        ecdsa.initVerify(senderPublicKey)
        ecdsa.update(signedString)
        // Verification uses the sender's public key from publicKeyText, so a message signed by any
        // other key is rejected here.
        if (!ecdsa.verify(signature)) {
            throw SignatureException("signature not valid")
        }
        return decodedPayload
    }

    /**
     * The list declares these checked exceptions for Java callers; Kotlin does not enforce them.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class
    )
    fun encrypt(publicKeyText: String?, value: String): String {
        val ecKeyPair = securityProvider.getEcKeyPair() ?: throw InvalidKeyException("keyPair is null")
        val publicKey = publicKeyText ?: throw InvalidKeyException("publicKey is null")
        val keyFactory =
            KeyFactory.getInstance("EC", BouncyCastleProvider())
        val recipientPublicKey =
                keyFactory.generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))

        val algorithm = "ECDSAwithSHA256"
        val appId = preferences.getString("prefs_app_id")
        // The signature covers the raw header JSON followed by the raw value bytes, not their
        // Base64 forms or the dots.
        val signedString =
            ("{\"alg\":\"$algorithm\", \"kid\":\"$appId\"}").toByteArray() + value.toByteArray()
        val ecdsa = Signature.getInstance(SecurityConfig.ALGORITHM_EC, BouncyCastleProvider())
        ecdsa.initSign(ecKeyPair.private)
        ecdsa.update(signedString)
        // NO_WRAP keeps each Base64 part on one line so the dots stay the only separators.
        val signedEncoded = Base64.encodeToString(ecdsa.sign(), Base64.NO_WRAP).trim()
        val headerEnc = Base64.encodeToString(("{\"alg\":\"$algorithm\", \"kid\":\"$appId\"}").toByteArray(),
            Base64.NO_WRAP).trim()
        val payload = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP).trim()
        // This inner token is the plaintext that `decrypt` later splits on dots into header,
        // payload and signature.
        val data = (headerEnc + '.' + payload + '.' + signedEncoded).toByteArray()
        val parameters = IESParameterSpec(null, null, 128, 128, null)
        val cipher = SmartboxIESCipher(
            SmartboxIESEngine(
                ECDHBasicAgreement(),
                KDF2BytesGenerator(SHA256Digest()),
                AESGCMBlockCipher()
            ),
            16
        )
        // Encryption targets the recipient's public key; only the matching private key can open
        // the body.
        cipher.engineInit(Cipher.ENCRYPT_MODE, recipientPublicKey, parameters, SecureRandom())
        val encrypted = cipher.engineDoFinal(data, 0, data.size)
        // This cipher header is sent as plain Base64, and `decrypt` skips it without reading it.
        val headerText = "{\"version\":\"1.0.0\",\"alg\":\"ECIES-ANSIX963SHA256-AESGCM128\",\"crv\":\"secp256r1\"}"
        val header =
            Base64.encodeToString(headerText.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP).trim()
        val encryptedBody =
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        // The result has the form "cipherHeader.encryptedBody", the form `decrypt` expects.
        return "$header.$encryptedBody"
    }
}
