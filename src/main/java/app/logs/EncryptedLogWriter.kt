/*
 * Encrypts a log line with AES-GCM and appends it to a file stream as one Base64 record. The
 * string constructor supplies the text and stream that writeToFile uses, while the exception
 * constructor stores a non-string payload, so writeToFile for it writes nothing and only reports
 * through Logger.
 */
package app.logs

import android.util.Base64
import android.util.Log
import androidx.profileinstaller.e_2
import app.surveys.ArticleHelper
import com.google.android.gms.internal.firebase_auth_api.nj_2
import com.instabug.library.encryption.StaticKeyProvider
import crashes.Logger
import encryption.EncryptionSettings
import logging.LogTask
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class EncryptedLogWriter : LogTask {
    @JvmField
    val payload: Serializable
    @JvmField
    val target: Any?

    constructor(str: String, fileOutputStream: FileOutputStream) {
        this.payload = str
        this.target = fileOutputStream
    }

    constructor(exc: Exception) {
        this.payload = exc
        // The shared helper is created once and then reused by every later instance built from an
        // exception.
        if (ArticleHelper.helper == null) {
            ArticleHelper.helper = nj_2()
        }
        this.target = ArticleHelper.helper
    }

    override fun onLowMemory() {
        Log.e("IBG-Core", "Couldn't write logs to disk due to low memory")
    }

    @Throws(IOException::class)
    override fun writeToFile() {
        // On encryption failure the original text is written as is
        var str: String? = this.payload as? String
        if (str != null) {
            try {
                // Text that already carries the marker counts as encrypted and is written
                // unchanged, which prevents encrypting it twice.
                if (!str.contains("^instaEncrypted^")) {
                    val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    val gcmParameterSpec =
                        GCMParameterSpec(96, EncryptionSettings.iv)
                    // Mode 1 is Cipher.ENCRYPT_MODE.
                    cipher.init(1, StaticKeyProvider.a(), gcmParameterSpec)
                    val bArr = cipher.doFinal(str.toByteArray(Charsets.UTF_8))
                    val encodeToString = Base64.encodeToString(bArr, 0)
                    // Base64 flag 0 (DEFAULT) breaks output every 76 characters, so each newline
                    // is swapped for a marker to keep one record per line, since records end with
                    // a newline and a carriage return.
                    str = encodeToString.replace("\n", "^instaLINE^")
                }
            } catch (e: Exception) {
                e_2.h("Error while encrypting string, returning original string", "IBG-Core", e)
            } catch (e2: OutOfMemoryError) {
                e_2.h("OOM while encrypting string, returning original string", "IBG-Core", e2)
            }
        }
        if (str != null) {
            val fileOutputStream = this.target as FileOutputStream
            val bytes2 = str.toByteArray(Charsets.UTF_8)
            fileOutputStream.write(bytes2)
            fileOutputStream.write("\n\r".toByteArray(Charsets.UTF_8))
            return
        }
        // Reached only when payload is not a String, because a failed encryption still leaves the
        // original text to write.
        Logger.log(0, "Couldn't write logs to file due to error in encryption", Exception("Error writing logs exception"))
    }
}
