/*
 * Holds a private "IB_Encryption" SharedPreferences and one editor made from it at initialization.
 * Both are null when me_2 yields no Application.
 */
package encryption

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.internal.firebase_auth_api.me_2

object EncryptionPrefs {
    @JvmField
    val preferences: SharedPreferences? =
        (me_2.b?.a as Application?)?.getSharedPreferences("IB_Encryption", Context.MODE_PRIVATE)

    @JvmField
    val preferencesEditor: SharedPreferences.Editor? =
        preferences?.edit()
}
