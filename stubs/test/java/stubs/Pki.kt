// Stands in for the cloud's certificate authority (it signs the app's CSR at registration) and for
// the gateway's side of the ECIES channel of the cloud relay, using the app's own ECIES code.
package stubs

import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.security.ECIESProvider
import java.io.StringReader
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.Date
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo
import org.spongycastle.cert.X509v3CertificateBuilder
import org.spongycastle.openssl.PEMParser
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest

object Pki {
    private val random = SecureRandom()

    fun ecKeyPair(): KeyPair =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    fun pem(type: String, der: ByteArray): String =
        "-----BEGIN $type-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) + "\n-----END $type-----\n"

    /** Random bytes as RFC 4648 base32 without padding, the form of a TOTP secret. */
    fun base32Secret(size: Int = 20): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val bytes = ByteArray(size).also(random::nextBytes)
        val out = StringBuilder()
        var buffer = 0
        var bits = 0
        for (b in bytes) {
            buffer = (buffer shl 8) or (b.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                out.append(alphabet[(buffer shr (bits - 5)) and 31])
                bits -= 5
            }
        }
        if (bits > 0) out.append(alphabet[(buffer shl (5 - bits)) and 31])
        return out.toString()
    }

    fun digits(count: Int): String = (1..count).map { random.nextInt(10) }.joinToString("")

    /** The app's ECIES code holding [keys], signing as [kid]. */
    fun ecies(kid: String, keys: KeyPair): ECIESProvider = ECIESProvider(
        fake<Preferences> { if (it == "getString") kid else null },
        fake<SecurityProvider> { if (it == "getEcKeyPair") keys else null },
    )

    /**
     * Answers by method name alone and ignores the arguments, so the fake Preferences gives kid
     * for every getString key. A null answer for a method that returns a primitive throws, as
     * Proxy does.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}

/** A throwaway certificate authority. */
class StandInCa {
    private val keys = Pki.ecKeyPair()
    private val name = X500Name("CN=Stand-in CA")
    private var serial = 1L

    class Issued(val certificatePem: String, val publicKey: String)

    /** Signs a PEM CSR; gives the certificate and the CSR's public key (Base64 X.509), or null for a bad CSR. */
    fun sign(csrPem: String): Issued? {
        val csr = try {
            PEMParser(StringReader(csrPem)).readObject() as? PKCS10CertificationRequest
        } catch (e: Exception) {
            null
        } ?: return null
        if (!csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(csr.subjectPublicKeyInfo))) return null
        val now = System.currentTimeMillis()
        val holder = X509v3CertificateBuilder(
            name, BigInteger.valueOf(serial++), Date(now - 86_400_000L), Date(now + 365 * 86_400_000L),
            csr.subject, csr.subjectPublicKeyInfo
        ).build(JcaContentSignerBuilder("SHA256withECDSA").build(keys.private))
        return Issued(Pki.pem("CERTIFICATE", holder.encoded), publicKeyOf(csr.subjectPublicKeyInfo))
    }

    private fun publicKeyOf(info: SubjectPublicKeyInfo) = Base64.getEncoder().encodeToString(info.encoded)
}
