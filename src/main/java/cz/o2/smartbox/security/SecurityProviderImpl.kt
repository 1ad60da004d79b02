/*
 * Keeps two key stores for the app: an RSA pair in the Android keystore, used only to encrypt and
 * decrypt short strings as Base64, and an EC P-256 key in a password-protected BKS file named
 * smartbox. The BKS password is a random UUID stored RSA-encrypted in preferences. getCsrString
 * makes sure the EC key exists and returns a PEM PKCS#10 request for it. It creates the RSA pair
 * before the EC key, because the EC password must be encrypted first. storeCertInKeystore later
 * replaces the self-signed certificate with the issued one. Both key stores and the decrypted
 * password are cached in fields, and deleteKeyPair clears them along with the files.
 */
package cz.o2.smartbox.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.exception.KeyStoreInitException
import cz.o2.smartbox.core.exception.LogoutException
import cz.o2.smartbox.core.exception.StoreCertificateException

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.StringWriter
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.util.Calendar
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

import kotlin.text.Charsets

import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x509.BasicConstraints
import org.spongycastle.asn1.x509.Extension
import org.spongycastle.asn1.x509.ExtensionsGenerator
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.openssl.jcajce.JcaPEMWriter
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder

/**
 * context opens and deletes the app-private key store files, crashLogger records most exceptions
 * that methods swallow or rewrap, and preferences holds the encrypted password and the certificate
 * flags.
 */
class SecurityProviderImpl(
	private val context: Context,
	private val crashLogger: CrashLogger,
	private val preferences: Preferences
) : SecurityProvider {

	/**
	 * Filled lazily by getAndroidKeyStore; it stays null if loading failed, so the next call tries
	 * again.
	 */
	private var _androidKeyStore: KeyStore? = null
	/**
	 * Cached BKS store from loadKeyStore; deleteKeyPair resets it to null so the next
	 * getEcKeyStore reads the file again, or starts empty once the file is gone.
	 */
	private var _ecKeyStore: KeyStore? = null
	/**
	 * Cache of the decrypted store password; null until getEcKeyStorePass gets a value, and reset
	 * by deleteKeyPair.
	 */
	private var _ecKeyStorePass: String? = null

	/**
	 * Runs on the IO dispatcher; JcaPEMWriter writes the request as PEM into the StringWriter, and
	 * closing it flushes the text before toString reads it.
	 */
	private suspend fun csrToString(csr: PKCS10CertificationRequest) = withContext(Dispatchers.IO) {
		try {
			val sw = StringWriter()
			val pw = JcaPEMWriter(sw)
			pw.writeObject(csr)
			pw.close()
			sw.close()
			sw.toString()
		} catch (e: Throwable) {
			// Any failure, errors included, is rewrapped and propagates out of getCsrString.
			throw IllegalStateException("unable to generate csr", e)
		}
	}

	private fun deleteCameraKeyStore() {
		context.deleteFile("smartbox_cameras")
	}

	private fun deleteECKeyStore() {
		context.deleteFile("smartbox")
	}

	/**
	 * Builds a PKCS#10 request for the public key, signed with the matching private key by
	 * SHA256withECDSA, so the pair must be EC; the subject name is fixed.
	 */
	private fun generateCSR(keyPair: KeyPair): PKCS10CertificationRequest {
		val signerName = X500Name("CN=pexeso, O=Android Authority")

		val csrBuilder = JcaPKCS10CertificationRequestBuilder(signerName, keyPair.public)

		val signBuilder = JcaContentSignerBuilder("SHA256withECDSA")

		// Add extensions
		val bc = BasicConstraints(false)
		val gen = ExtensionsGenerator()
		// A BasicConstraints with cA false marks the requested certificate as not a CA. The
		// extension is non-critical.
		gen.addExtension(Extension.basicConstraints, false, bc.toASN1Primitive())
		// The extensions go in as a pkcs-9 extensionRequest attribute, the CSR attribute through
		// which the issuer is asked to put them into the certificate.
		csrBuilder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, gen.generate())

		// Sign CSR
		val signer = signBuilder.build(keyPair.private)

		return csrBuilder.build(signer)
	}

	/**
	 * Creates a self-signed placeholder certificate with serial 1 and the same name as issuer and
	 * subject, valid from now until the same moment 40 years later. It lets setKeyEntry, which
	 * needs a chain for a private key, store the EC key before a real certificate exists. Returns
	 * null on any exception.
	 */
	private fun generateCertificate(keyPair: KeyPair, sigAlgName: String = "SHA256withECDSA"): X509Certificate? {

		val calendar1 = Calendar.getInstance()
		val calendar2 = Calendar.getInstance()
		calendar2.add(Calendar.YEAR, 40)

		return try {
			val signer = JcaContentSignerBuilder(sigAlgName)
				.setProvider(BouncyCastleProvider())
				.build(keyPair.private)

			val dnName = X500Name("CN=ec_smartbox, O=Android Authority")

			val certSerialNumber = BigInteger.valueOf(1)

			val v1CertGen = JcaX509v3CertificateBuilder(
				dnName,
				certSerialNumber,
				calendar1.time,
				calendar2.time,
				dnName,
				keyPair.public
			)

			JcaX509CertificateConverter()
				.setProvider(BouncyCastleProvider())
				.getCertificate(v1CertGen.build(signer))
		} catch (e: Exception) {
			crashLogger.logNonFatal(e)
			null
		}
	}

	/**
	 * Builds the RSA pair from the private key entry and the public key of its certificate. An
	 * entry without a certificate counts as broken, and deleteKeyPair then wipes both stores.
	 * Returns null when the entry is absent or on any exception.
	 */
	private fun getAndroidKeyPair(): KeyPair? {
		return try {
			val keyStore = getAndroidKeyStore() ?: return null
			if (keyStore.containsAlias(KEY_ALIAS_CIPHER)) {
				// Android keystore entries take no password, so null is passed.
				val key = keyStore.getKey(KEY_ALIAS_CIPHER, null)
				val cert = keyStore.getCertificate(KEY_ALIAS_CIPHER)
				if (cert == null) {
					deleteKeyPair()
					return null
				}
				val publicKey = cert.publicKey
				val privateKey = key as PrivateKey
				KeyPair(publicKey, privateKey)
			} else {
				null
			}
		} catch (e: Exception) {
			crashLogger.logNonFatal(e)
			null
		}
	}

	/**
	 * load(null) initialises the Android keystore provider, which needs no stream or password.
	 */
	private fun getAndroidKeyStore(): KeyStore? {
		if (_androidKeyStore == null) {
			try {
				val keyStore = KeyStore.getInstance(KEY_STORE_ANDROID)
				keyStore.load(null)
				_androidKeyStore = keyStore
			} catch (e: Exception) {
				crashLogger.logNonFatal(e)
			}
		}
		return _androidKeyStore
	}

	private fun hasAndroidCertificate(): Boolean {
		return try {
			val keyStore = getAndroidKeyStore() ?: return false
			keyStore.containsAlias(KEY_ALIAS_PEXECO) && keyStore.getCertificate(KEY_ALIAS_PEXECO) != null && preferences.getBoolean(
				PREF_HAS_CERTIFICATE
			)
		} catch (e: Exception) {
			crashLogger.logNonFatal(e)
			false
		}
	}

	/**
	 * Needs all three: the alias exists, it has a certificate, and the preference flag is set.
	 * storeCertInKeystore sets the flag and deleteKeyPair clears it, so the self-signed
	 * placeholder alone does not count.
	 */
	private fun hasECCertificate(): Boolean {
		return try {
			val keyStore = getEcKeyStore() ?: return false
			keyStore.containsAlias(KEY_ALIAS_EC) && keyStore.getCertificate(KEY_ALIAS_EC) != null && preferences.getBoolean(
				PREF_HAS_CERTIFICATE
			)
		} catch (e: Exception) {
			crashLogger.logNonFatal(e)
			false
		}
	}

	/**
	 * True only if the EC store yields a private key whose algorithm is EC; getCsrString uses this
	 * to choose between reusing and creating keys.
	 */
	private fun hasECKeyPair(): Boolean {
		val keyPair = getEcKeyPair()
		return keyPair != null && keyPair.private != null && ALGO_EC == keyPair.private.algorithm
	}

	/**
	 * Generates the RSA pair inside the Android keystore under the cipher alias. The PKCS1
	 * encryption padding set here is what the Cipher in encrypt and decrypt relies on. Failure is
	 * logged and rethrown as KeyStoreInitException.
	 */
	private fun initCipherKeyPair() {
		try {
			val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
				KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY

			KeyPairGenerator.getInstance("RSA", KEY_STORE_ANDROID)
				.apply {
					initialize(
						KeyGenParameterSpec.Builder(KEY_ALIAS_CIPHER, purposes)
							.setDigests(
								KeyProperties.DIGEST_SHA256,
								KeyProperties.DIGEST_SHA512,
								KeyProperties.DIGEST_NONE
							)
							.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
							.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
							.setBlockModes(KeyProperties.BLOCK_MODE_ECB)
							.build()
					)
				}
				.generateKeyPair()
		} catch (e: Exception) {
			crashLogger.logNonFatal(e)
			throw KeyStoreInitException("unable to init keystore", e)
		}
	}

	/**
	 * Generates an EC pair on the named curve and stores it under the EC alias with a self-signed
	 * certificate. It then writes the store to the smartbox file, protected by a fresh UUID
	 * password. Returns the pair, or null if the store is unavailable or anything throws.
	 */
	private suspend fun initECKeyPair() = withContext(Dispatchers.IO) {
		try {
			val ecSpec = ECGenParameterSpec("prime256v1")

			KeyPairGenerator
				.getInstance(ALGO_EC)
				.apply {
					initialize(ecSpec, SecureRandom())
				}
				.generateKeyPair()
				.let { keyPair ->
					val certs = arrayOf(generateCertificate(keyPair))
					// A random UUID is the keystore password; it is kept encrypted in the preferences
					val uuid = UUID.randomUUID().toString()
					// encrypt needs the Android RSA pair, which is why getCsrString calls
					// initCipherKeyPair first. The password is saved before the store file is
					// written.
					preferences.setString(PREF_SECURE_ENCODED_KEY, encrypt(uuid))
					// On a first run this is usually the empty store that loadKeyStore made when
					// no file existed, cached by the earlier hasECKeyPair check.
					getEcKeyStore()?.let { keyStore ->
						keyStore.setKeyEntry(KEY_ALIAS_EC, keyPair.private, uuid.toCharArray(), certs)
						val fos = context.openFileOutput("smartbox", Context.MODE_PRIVATE)
						keyStore.store(fos, uuid.toCharArray())
						keyPair
					}
				}
		} catch (e: Throwable) {
			crashLogger.logNonFatal(e)
			null
		}
	}

	/**
	 * Opens the named app file and loads it as BKS with the decrypted password. With no file or no
	 * password it loads an empty store instead; a missing file is normal before the first key is
	 * created.
	 */
	private fun loadKeyStore(keystoreName: String): KeyStore? {
		var ks: KeyStore? = null
		var fis: FileInputStream? = null
		try {
			fis = context.openFileInput(keystoreName)
		} catch (_: FileNotFoundException) {
		}

		try {
			ks = KeyStore.getInstance(KEYSTORE_BKS)
			// Thanks to the short-circuit, the password is decrypted only when a file exists.
			if (fis != null && getEcKeyStorePass() != null) {
				val password = getEcKeyStorePass()!!.toCharArray()
				ks!!.load(fis, password)
			} else {
				ks!!.load(null)
			}
		} catch (e: Exception) {
			// If load fails, null is returned, so getEcKeyStore caches nothing and loads again on
			// the next call.
			crashLogger.logNonFatal(e)
			ks = null
		}

		return ks
	}

	/**
	 * Decrypts Base64 RSA ciphertext with the Android private key and decodes the bytes as UTF-8.
	 * Returns null when there is no key pair, the input is null or decryption fails, so callers
	 * cannot tell these cases apart.
	 */
	override fun decrypt(cipheredValue: String?): String? {
		val keyPair = getAndroidKeyPair()

		if (keyPair != null && cipheredValue != null) {
			return try {
				val cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
				cipher.init(Cipher.DECRYPT_MODE, keyPair.private)

				val inputStream = CipherInputStream(
					ByteArrayInputStream(Base64.decode(cipheredValue, Base64.DEFAULT)), cipher
				)
				val values = mutableListOf<Byte>()
				var nextByte: Int

				// The stream decrypts as it is drained byte by byte until -1; the collected list
				// is then copied into an array.
				while (inputStream.read().also { nextByte = it } != -1) {
					values.add(nextByte.toByte())
				}

				val bytes = ByteArray(values.size)
				for (i in bytes.indices) {
					bytes[i] = values[i]
				}

				String(bytes, Charsets.UTF_8)
			} catch (e: Exception) {
				crashLogger.logNonFatal(e)
				null
			}
		} else {
			return null
		}
	}

	/**
	 * Deletes both key entries, clears the EC caches and the certificate flag, then removes the EC
	 * and camera files; _androidKeyStore stays cached. An exception skips all remaining steps and
	 * is only logged.
	 */
	override fun deleteKeyPair() {
		try {
			getAndroidKeyStore()?.let { keystore ->
				if (keystore.containsAlias(KEY_ALIAS_CIPHER)) {
					keystore.deleteEntry(KEY_ALIAS_CIPHER)
				}
			}
			getEcKeyStore()?.let { keystore ->
				if (keystore.containsAlias(KEY_ALIAS_EC)) {
					keystore.deleteEntry(KEY_ALIAS_EC)
				}
			}
			_ecKeyStorePass = null
			_ecKeyStore = null
			preferences.setBoolean(PREF_HAS_CERTIFICATE, false)

			deleteECKeyStore()
			deleteCameraKeyStore()
		} catch (e: Exception) {
			crashLogger.logNonFatal(e)
		}
	}

	/**
	 * Encrypts the UTF-8 bytes with the Android RSA public key as a single block, so the value
	 * must fit the key's PKCS1 size limit. Returns Base64 text, or null for a missing key pair,
	 * null input or any failure.
	 */
	override fun encrypt(value: String?): String? {
		val keyPair = getAndroidKeyPair()
		if (keyPair != null && value != null) {
			return try {
				val cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
				cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
				val output = ByteArrayOutputStream()
				val cipherOutputStream = CipherOutputStream(output, cipher)
				cipherOutputStream.write(value.toByteArray(Charset.forName("UTF-8")))
				// close runs the final cipher step; the output holds the ciphertext only after it.
				cipherOutputStream.close()
				Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
			} catch (e: Exception) {
				crashLogger.logNonFatal(e)
				null
			}
		} else {
			return null
		}
	}

	/**
	 * Base64.DEFAULT wraps lines and ends with a newline, which puts the end marker on its own
	 * line. An encoding failure is printed, not sent to crashLogger.
	 */
	fun getCertPem(certificate: Certificate): String? {
		return try {
			"-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(
				certificate.encoded,
				Base64.DEFAULT
			) + "-----END CERTIFICATE-----"
		} catch (e: CertificateEncodingException) {
			e.printStackTrace()
			null
		}
	}

	/**
	 * An existing EC pair is reused. Without one, only a first run may create keys, otherwise
	 * LogoutException is thrown. Example: firstRun=true, secondTry=false, empty store: both pairs
	 * are created and a CSR is returned. If the pair is unusable, everything is deleted and a
	 * first run retries once with secondTry=true. A second failure throws KeyStoreInitException.
	 */
	override suspend fun getCsrString(firstRun: Boolean, secondTry: Boolean): String {
		val keyPair = if (hasECKeyPair()) {
			getEcKeyPair()
		} else if (!firstRun) {
			throw LogoutException()
		} else {
			initCipherKeyPair()
			initECKeyPair()
		}

		// initECKeyPair returns null on failure, which ends up here.
		return if (keyPair == null || keyPair.private == null || keyPair.public == null) {
			deleteKeyPair()
			if (!firstRun) {
				throw LogoutException()
			}

			// Regenerate the key pairs once before giving up
			if (!secondTry) {
				getCsrString(true, true)
			} else {
				throw KeyStoreInitException("unable to generate functioning keypair")
			}
		} else {
			val csr = generateCSR(keyPair)
			csrToString(csr)
		}
	}

	/**
	 * Reads the EC private key with the cached password and the public key from the stored
	 * certificate, self-signed or issued. A missing certificate triggers deleteKeyPair; returns
	 * null when the alias is absent or on error.
	 */
	override fun getEcKeyPair(): KeyPair? {
		return try {
			val keyStore = getEcKeyStore() ?: return null
			if (keyStore.containsAlias(KEY_ALIAS_EC)) {
				val password = getEcKeyStorePass()?.toCharArray()
				val key = keyStore.getKey(KEY_ALIAS_EC, password)
				val cert = keyStore.getCertificate(KEY_ALIAS_EC)
				if (cert == null) {
					deleteKeyPair()
					return null
				}
				val publicKey = cert.publicKey
				val privateKey = key as PrivateKey
				KeyPair(publicKey, privateKey)
			} else {
				null
			}
		} catch (e: Exception) {
			crashLogger.logNonFatal(e)
			null
		}
	}

	override fun getEcKeyStore(): KeyStore? {
		if (_ecKeyStore == null) {
			_ecKeyStore = loadKeyStore("smartbox")
		}

		return _ecKeyStore
	}

	/**
	 * Only a non-null result stays cached; after a null, each call tries decrypting again.
	 */
	override fun getEcKeyStorePass(): String? {
		if (_ecKeyStorePass == null) {
			_ecKeyStorePass = decrypt(preferences.getString(PREF_SECURE_ENCODED_KEY))
		}
		return _ecKeyStorePass
	}

	override fun hasCertificate(): Boolean {
		return hasECCertificate()
	}

	/**
	 * Parses the X.509 text and keeps the EC entry's private key and password, replacing its chain
	 * with this single certificate. It then rewrites the smartbox file and records the flag and
	 * update time. With no store or password it does nothing; a null cert or a parse failure
	 * throws StoreCertificateException.
	 */
	override suspend fun storeCertInKeystore(cert: String?) = withContext(Dispatchers.IO) {
		try {
			val cf = CertificateFactory.getInstance("X.509")
			val certificate =
				cf.generateCertificate(ByteArrayInputStream(cert!!.toByteArray())) as X509Certificate
			val keyStore = getEcKeyStore()
			val password = getEcKeyStorePass()
			if (keyStore != null && password != null) {
				val key = keyStore.getKey(KEY_ALIAS_EC, password.toCharArray()) as PrivateKey
				val certChain = arrayOf(certificate)
				keyStore.setKeyEntry(KEY_ALIAS_EC, key, password.toCharArray(), certChain)
				val fos = context.openFileOutput("smartbox", Context.MODE_PRIVATE)
				keyStore.store(fos, password.toCharArray())
				// Set only after the store is written, so hasCertificate turns true only once a
				// saved certificate exists.
				preferences.setBoolean(PREF_HAS_CERTIFICATE, true)
				preferences.setLong(PREF_LAST_CERTIFICATE_UPDATE, System.currentTimeMillis())
			}
		} catch (e: Throwable) {
			crashLogger.logNonFatal(e)
			throw StoreCertificateException("unable to store cert", e)
		}
	}

	/**
	 * A null or undecryptable cipheredPin decrypts to null, which never equals the non-null pin,
	 * so the result is false.
	 */
	override fun validatePIN(pin: String, cipheredPin: String?): Boolean {
		return pin == decrypt(cipheredPin)
	}

	companion object {

		private const val KEY_STORE_ANDROID = "AndroidKeyStore"
		private const val KEYSTORE_BKS = "BKS"
		private const val KEY_ALIAS_CIPHER = "smartbox_cipher"
		private const val KEY_ALIAS_EC = "ec_smartbox"
		private const val KEY_ALIAS_PEXECO = "pexeso"
		private const val ALGO_EC = "EC"
		/**
		 * Shared by both certificate checks; true only between storeCertInKeystore and the next
		 * deleteKeyPair.
		 */
		private const val PREF_HAS_CERTIFICATE = "prefs_has_certificate"
		private const val PREF_SECURE_ENCODED_KEY = "prefs_secure_encoded_key"
		private const val PREF_LAST_CERTIFICATE_UPDATE = "prefs_last_certificate_update"
	}
}
