/*
 * Launches an already-built Google sign-in intent unchanged and reduces the returned account to
 * its ID token, or null.
 */
package cz.o2.smartbox.login.login.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn

class GoogleLoginContract : ActivityResultContract<Intent, String?>() {
	override fun createIntent(context: Context, input: Intent): Intent {
		return input
	}

	override fun parseResult(resultCode: Int, intent: Intent?): String? {
		return try {
			// Reading result throws if the sign-in task failed, and the catch turns that into
			// null.
			val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
			task.result.idToken
		} catch (e: Exception) {
			null
		}
	}
}
