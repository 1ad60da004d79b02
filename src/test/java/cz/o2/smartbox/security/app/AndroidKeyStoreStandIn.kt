/*
 * Registers two providers so key-store code can run in JVM tests. StandInProvider maps the
 * AndroidKeyStore KeyStore type to Store and RSA key-pair generation to Generator, and both share
 * one entries map; BouncyCastle is added under the name SC. Generator takes the alias from the
 * KeyGenParameterSpec, makes an RSA pair through SC, self-signs a certificate and files both under
 * that alias, so Store can return the key, the certificate and a one-element chain. install must
 * run before any lookup, and each call empties entries.
 */
package cz.o2.smartbox.security.app

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder

/**
 * Robolectric has no Android key store: this one keeps the "AndroidKeyStore" keys in memory (RSA
 * key pairs made by its KeyPairGenerator for a KeyGenParameterSpec alias, each with a self-signed
 * certificate, as the device gives them), and installs the cipher provider for
 * "RSA/NONE/PKCS1Padding" that Android has.
 */
object AndroidKeyStoreStandIn {
    /**
     * Maps each alias to its private key and certificate, and is shared by every Store and
     * Generator instance the providers create.
     */
    private val entries = ConcurrentHashMap<String, Pair<PrivateKey, Certificate>>()

    fun install() {
        entries.clear()
        // Providers are added only when absent, because provider registration is process-wide and
        // stays in place between tests; only entries are reset.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(StandInProvider())
        if (Security.getProvider("SC") == null) Security.addProvider(BouncyCastleProvider())
    }

    class StandInProvider : Provider("AndroidKeyStore", 1.0, "in-memory Android key store") {
        init {
            // Services are registered by class name, so the security framework instantiates Store
            // and Generator reflectively through their no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyPairGenerator.RSA", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Loading and storing do nothing, since the content lives only in entries, so a load(null)
         * before use succeeds.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.first
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.second
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.let { arrayOf(it.second) }
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only the first certificate of the chain is kept; a null chain throws
            // NullPointerException and a non-private key throws ClassCastException.
            entries[alias] = key as PrivateKey to chain!!.first()
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.second == cert }?.key
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec other than KeyGenParameterSpec throws ClassCastException; the alias is kept
            // for generateKeyPair.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("give a KeyGenParameterSpec")

        override fun generateKeyPair(): KeyPair {
            // The 2048-bit pair comes explicitly from SC, not from this provider's own RSA entry.
            val keyPair = KeyPairGenerator.getInstance("RSA", "SC").apply { initialize(2048) }.generateKeyPair()
            val name = X500Name("CN=$alias")
            // Self-signed: subject and issuer are both CN=<alias>, the serial is 1, validity runs
            // from now to 86,400,000 ms (one day) later, and the signature is SHA256withRSA with
            // the new private key.
            val certificate = JcaX509CertificateConverter().setProvider("SC").getCertificate(
                JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(), Date(System.currentTimeMillis() + 86_400_000L), name, keyPair.public)
                    .build(JcaContentSignerBuilder("SHA256withRSA").setProvider("SC").build(keyPair.private))
            )
            // If initialize was never called, alias is still null and this line throws.
            entries[alias!!] = keyPair.private to certificate
            return keyPair
        }
    }
}
