/*
 * Shared constants: key aliases, certificate subject names, keystore names and algorithm names
 * used across the security classes. ALGORITHM_EC is the signature algorithm used by ECIESProvider.
 * HMAC is joined with an algorithm suffix in TotpProvider to form a Mac name, for example
 * "HmacSHA256".
 */
package cz.o2.smartbox.security

object SecurityConfig {
    const val EC_KEY_ALIAS = "ec_smartbox"
    const val EC_KEY_PAIR_PROVIDER = "BKS"
    const val EC_KEY_PAIR_SUBJECT_NAME = "CN=ec_smartbox, O=Android Authority"
    const val KEY_ALIAS = "pexeso"
    const val KEY_PAIR_SUBJECT_NAME = "CN=pexeso, O=Android Authority"
    const val KEY_PAIR_VALIDITY = 40
    const val KEY_PAIR_ALGORITHM = "RSA"
    const val CIPHER_KEY_PAIR_SUBJECT_NAME = "CN=smartbox_cipher, O=Android Authority"
    const val CIPHER_KEY_ALIAS = "smartbox_cipher"
    const val CIPHER_ALGORITHM = "RSA/NONE/PKCS1Padding"
    const val ANDROID_KEYSTORE = "AndroidKeyStore"
    const val ALGORITHM_EC = "SHA256withECDSA"
    const val SMARTBOX_KEYSTORE = "smartbox"
    const val HMAC = "Hmac"
    const val CSR_ALGORITHM = "SHA256withRSA"
    const val SMARTBOX_CAMERA_KEYSTORE = "smartbox_cameras"
}
