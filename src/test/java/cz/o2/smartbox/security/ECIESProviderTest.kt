/*
 * Round-trips a JSON request through ECIESProvider. One fresh secp256r1 key pair serves both as
 * the peer's public key and, through PlainSecurityProvider, as the local pair. The test asserts
 * that the sealed text differs from the plaintext and that decrypting it gives the plaintext back.
 */
package cz.o2.smartbox.security

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import cz.o2.smartbox.impl.PreferencesImpl
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ECIESProviderTest {

    @Test
    fun decryptGivesBackWhatEncryptSealed() {
        val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val publicKeyText = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
        val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext(), Moshi.Builder().build())
        // An app id is put into the same preferences object the provider is built with, before
        // anything is encrypted.
        preferences.setString("prefs_app_id", "app-1")
        val eciesProvider = ECIESProvider(preferences, PlainSecurityProvider(keyPair))
        val plaintext = """{"method":"GetDeviceInfo","params":{}}"""

        // Sealed to our own public key and signed with our own private key, so the same pair
        // opens it and checks the signature.
        val sealed = eciesProvider.encrypt(publicKeyText, plaintext)

        assertNotEquals(plaintext, sealed)
        assertEquals(plaintext, eciesProvider.decrypt(publicKeyText, sealed))
    }
}
