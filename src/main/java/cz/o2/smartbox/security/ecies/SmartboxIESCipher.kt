/*
 * Adapts SmartboxIESEngine to a cipher-style API. engineInit fixes the direction, key, IES
 * parameters and random source, and engineDoFinal must follow it; otherwise the lateinit fields
 * throw. Encryption makes a fresh ephemeral EC key pair on the recipient's curve for every call.
 * Decryption parses that public key back from the front of the input and passes only the rest to
 * the engine.
 */
package cz.o2.smartbox.security.ecies

import java.io.ByteArrayInputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher

import org.spongycastle.crypto.InvalidCipherTextException
import org.spongycastle.crypto.KeyEncoder
import org.spongycastle.crypto.generators.ECKeyPairGenerator
import org.spongycastle.crypto.generators.EphemeralKeyPairGenerator
import org.spongycastle.crypto.params.AsymmetricKeyParameter
import org.spongycastle.crypto.params.ECKeyGenerationParameters
import org.spongycastle.crypto.params.ECKeyParameters
import org.spongycastle.crypto.params.ECPublicKeyParameters
import org.spongycastle.crypto.params.IESWithCipherParameters
import org.spongycastle.crypto.parsers.ECIESPublicKeyParser
import org.spongycastle.jcajce.provider.asymmetric.util.ECUtil
import org.spongycastle.jce.spec.IESParameterSpec

/**
 * ECIES over SmartboxIESEngine. Encrypting gives the encoded ephemeral public key followed by the
 * ciphertext and its tag; ivLength is the length of the nonce the engine derives with the key.
 */
class SmartboxIESCipher(
    private val engine: SmartboxIESEngine,
    private val ivLength: Int,
) {
    private var forEncryption = false
    private lateinit var key: AsymmetricKeyParameter
    private lateinit var engineSpec: IESParameterSpec
    private var random: SecureRandom? = null

    fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec, random: SecureRandom) {
        // Only an IESParameterSpec is accepted; its derivation and encoding vectors and key sizes
        // feed the engine parameters in engineDoFinal.
        engineSpec = params as? IESParameterSpec
            ?: throw InvalidAlgorithmParameterException("must be passed IES parameters")
        // Wrap and unwrap are handled exactly like encrypt and decrypt.
        forEncryption = when (opmode) {
            Cipher.ENCRYPT_MODE, Cipher.WRAP_MODE -> true
            Cipher.DECRYPT_MODE, Cipher.UNWRAP_MODE -> false
            else -> throw InvalidKeyException("unknown opmode $opmode")
        }
        // The key must match the direction: the recipient's public key to encrypt, your own
        // private key to decrypt. ECUtil converts the JCA key into the parameter form the engine
        // takes.
        this.key = when {
            forEncryption && key is PublicKey -> ECUtil.generatePublicKeyParameter(key)
            !forEncryption && key is PrivateKey -> ECUtil.generatePrivateKeyParameter(key)
            else -> throw InvalidKeyException("must be passed recipient's public EC key for encryption, own private EC key for decryption")
        }
        // The random source is used only when encrypting, to generate the ephemeral key.
        this.random = random
    }

    fun engineDoFinal(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray {
        val params = IESWithCipherParameters(
            engineSpec.derivationV,
            engineSpec.encodingV,
            engineSpec.macKeySize,
            engineSpec.cipherKeySize,
        )
        // The cast requires an EC key; its curve is used both to generate the ephemeral key and to
        // parse the sender's key.
        val domain = (key as ECKeyParameters).parameters
        try {
            return if (forEncryption) {
                val generator = ECKeyPairGenerator()
                generator.init(ECKeyGenerationParameters(domain, random))
                // The encoder sets the byte form of the ephemeral public point, compressed or not
                // as the spec says; the receiver's parser must read the same form.
                val ephemeral = EphemeralKeyPairGenerator(generator, KeyEncoder { publicKey ->
                    (publicKey as ECPublicKeyParameters).q.getEncoded(engineSpec.pointCompression)
                }).generate()
                val ephemeralKey = ephemeral.encodedPublicKey
                // The key agreement uses the ephemeral private key and the recipient's public key.
                // The encoded ephemeral key also goes to processBlock, so both sides hand the
                // engine identical bytes.
                engine.init(true, ephemeral.keyPair.private, key, params, ivLength)
                ephemeralKey + engine.processBlock(ephemeralKey, input, inputOffset, inputLen)
            } else {
                // The stream covers only the message slice, so available() counts what is left
                // after the key.
                val stream = ByteArrayInputStream(input, inputOffset, inputLen)
                val senderKey = ECIESPublicKeyParser(domain).readKey(stream)
                // For example, with inputLen 120 and a 65-byte point read, 55 bytes remain, so
                // keyLength is 65.
                val keyLength = inputLen - stream.available()
                // These are the raw key bytes exactly as sent, matching the ephemeralKey the
                // encrypting side passed to the engine.
                val ephemeralKey = input.copyOfRange(inputOffset, inputOffset + keyLength)
                // Decryption pairs your own private key with the sender's ephemeral public key,
                // which gives the same agreement as encryption.
                engine.init(false, key, senderKey, params, ivLength)
                engine.processBlock(ephemeralKey, input, inputOffset + keyLength, inputLen - keyLength)
            }
        } catch (e: InvalidCipherTextException) {
            // A failed tag check or malformed ciphertext comes out as the JCE BadPaddingException.
            throw BadPaddingException(e.message)
        }
    }
}
