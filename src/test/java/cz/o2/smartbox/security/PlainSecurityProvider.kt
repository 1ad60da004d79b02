package cz.o2.smartbox.security

import cz.o2.smartbox.core.abstractions.SecurityProvider
import java.security.KeyPair
import java.security.KeyStore

/**
 * Test fixture: the Android key store is missing under Robolectric, so values are kept as they are
 * and the EC key pair is the one handed in.
 */
class PlainSecurityProvider(private val ecKeyPair: KeyPair? = null) : SecurityProvider {
    override fun encrypt(value: String?): String? = value
    override fun decrypt(cipheredValue: String?): String? = cipheredValue
    /**
     * encrypt keeps the PIN as it is, so the stored value is the PIN; a null stored value never
     * matches.
     */
    override fun validatePIN(pin: String, cipheredPin: String?): Boolean = pin == cipheredPin
    /**
     * Registration is out of reach here, so any test that reaches it fails at once.
     */
    override suspend fun getCsrString(firstRun: Boolean, secondTry: Boolean): String = error("not used")
    override suspend fun storeCertInKeystore(cert: String?) = error("not used")
    override fun hasCertificate(): Boolean = false
    override fun getEcKeyPair(): KeyPair? = ecKeyPair
    override fun getEcKeyStore(): KeyStore? = null
    override fun getEcKeyStorePass(): String? = null
    override fun deleteKeyPair() = Unit
}
