package cz.o2.smartbox.login.otp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever
import cz.o2.smartbox.login.util.SMSUtil.getSmsCode

/**
 * Launches the SMS user consent intent and returns the code read from the consented message, or
 * null when the user declines or the message holds no code.
 */
class GetSMSCodeContract : ActivityResultContract<Intent, String?>() {
    /**
     * The input is already the consent intent from SmsRetriever, so it is launched unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any result other than RESULT_OK, a declined consent included, yields null.
        if (resultCode != Activity.RESULT_OK) return null
        return intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.getSmsCode()
    }
}
