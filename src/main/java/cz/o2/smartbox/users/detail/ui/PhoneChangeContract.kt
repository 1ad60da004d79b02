package cz.o2.smartbox.users.detail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Launches the phone number change screen from the given intent; the result is the new number,
 * or null when the screen was closed without a change.
 */
class PhoneChangeContract : ActivityResultContract<Intent, String?>() {
    /**
     * The caller builds the whole intent; it is launched unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * RESULT_OK without the extra also yields null, so null does not tell a cancel from a missing
     * number.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("EXTRA_PHONE_NUMBER") else null
}
