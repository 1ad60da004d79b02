/*
 * Derives a symmetric key and nonce from a key agreement and runs an AEAD cipher over one message
 * with them. init only stores the direction, the two agreement keys, the size parameters and the
 * nonce length. processBlock then does the whole job in one pass: agreement, KDF, cipher setup,
 * and encryption or decryption. init must come before processBlock, or the lateinit fields throw.
 * Each processBlock call initialises agree, kdf and cipher again, so one instance can serve
 * several messages, but they share that state.
 */
package cz.o2.smartbox.security.ecies

import org.spongycastle.crypto.BasicAgreement
import org.spongycastle.crypto.CipherParameters
import org.spongycastle.crypto.DerivationFunction
import org.spongycastle.crypto.modes.AEADBlockCipher
import org.spongycastle.crypto.params.AEADParameters
import org.spongycastle.crypto.params.IESWithCipherParameters
import org.spongycastle.crypto.params.KDFParameters
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.util.BigIntegers

/**
 * IES with an AEAD cipher: the agreed secret goes through the KDF with the encoded ephemeral
 * public key as shared info (ANSI X9.63), the output gives the cipher key followed by the nonce,
 * and the cipher's tag (macKeySize bits) authenticates the message.
 */
class SmartboxIESEngine(
    private val agree: BasicAgreement,
    private val kdf: DerivationFunction,
    private val cipher: AEADBlockCipher,
) {
    private var forEncryption = false
    private lateinit var privParam: CipherParameters
    private lateinit var pubParam: CipherParameters
    private lateinit var param: IESWithCipherParameters
    /**
     * Number of nonce bytes that the KDF output gives after the key bytes.
     */
    private var ivLength = 0

    fun init(
        forEncryption: Boolean,
        privParam: CipherParameters,
        pubParam: CipherParameters,
        param: IESWithCipherParameters,
        ivLength: Int,
    ) {
        this.forEncryption = forEncryption
        this.privParam = privParam
        this.pubParam = pubParam
        this.param = param
        this.ivLength = ivLength
    }

    /**
     * Encrypts or decrypts inLen bytes of input; ephemeralKey is the encoded ephemeral public key
     * that travels in front of the message.
     */
    fun processBlock(ephemeralKey: ByteArray, input: ByteArray, inOff: Int, inLen: Int): ByteArray {
        agree.init(privParam)
        // asUnsignedByteArray pads the secret to fieldSize bytes, so a secret whose integer has
        // leading zero bytes still gives both sides the same KDF input.
        val sharedSecret = BigIntegers.asUnsignedByteArray(agree.fieldSize, agree.calculateAgreement(pubParam))

        // cipherKeySize is in bits. For example, 128 bits gives 16 key bytes, and with ivLength 12
        // the KDF fills 28 bytes: bytes 0..15 are the key and bytes 16..27 the nonce.
        val keyLength = param.cipherKeySize / 8
        val keyAndNonce = ByteArray(keyLength + ivLength)
        kdf.init(KDFParameters(sharedSecret, ephemeralKey))
        kdf.generateBytes(keyAndNonce, 0, keyAndNonce.size)

        // macKeySize is passed as the tag length in bits. When decrypting, doFinal rejects input
        // whose tag does not match instead of returning plaintext.
        cipher.init(
            forEncryption,
            AEADParameters(
                KeyParameter(keyAndNonce, 0, keyLength),
                param.macKeySize,
                keyAndNonce.copyOfRange(keyLength, keyAndNonce.size),
            ),
        )
        // getOutputSize allows for the tag being added or removed, and the buffer is trimmed to
        // the length the cipher actually wrote.
        val output = ByteArray(cipher.getOutputSize(inLen))
        var length = cipher.processBytes(input, inOff, inLen, output, 0)
        length += cipher.doFinal(output, length)
        return output.copyOf(length)
    }
}
