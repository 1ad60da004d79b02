/*
 * Defines the security operations the app relies on: encrypting and decrypting strings, checking a
 * PIN against its stored cipher, and managing an elliptic-curve key pair, its certificate signing
 * request and its keystore.
 */
package cz.o2.smartbox.core.abstractions

import cz.o2.smartbox.core.exception.LogoutException

import java.security.KeyPair
import java.security.KeyStore

import org.spongycastle.operator.OperatorCreationException

interface SecurityProvider {
    fun encrypt(value: String?): String?
    fun decrypt(cipheredValue: String?): String?
    fun validatePIN(pin: String, cipheredPin: String?): Boolean
    /**
     * Callers must handle LogoutException and OperatorCreationException; secondTry defaults to
     * false.
     */
    @Throws(LogoutException::class, OperatorCreationException::class)
    suspend fun getCsrString(firstRun: Boolean, secondTry: Boolean = false): String
    suspend fun storeCertInKeystore(cert: String?)
    fun hasCertificate(): Boolean
    fun getEcKeyPair(): KeyPair?
    fun getEcKeyStore(): KeyStore?
    fun getEcKeyStorePass(): String?
    fun deleteKeyPair()
}
