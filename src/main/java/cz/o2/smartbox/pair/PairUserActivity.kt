/*
 * Hosts the user pairing flow: the caller builds the launch intent with newIntent, and onCreate
 * reads the flag back to decide whether PairModule receives a finish callback or null.
 */
package cz.o2.smartbox.pair

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import cz.o2.smartbox.common.compose.theme.SmartboxTheme

class PairUserActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_FROM_MAIN = "EXTRA_FROM_MAIN"

        fun newIntent(context: Context, fromMain: Boolean) =
            Intent(context, PairUserActivity::class.java)
                .putExtra(EXTRA_FROM_MAIN, fromMain)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as false, so an intent not built by newIntent gets no back
        // callback.
        val fromMain = intent.getBooleanExtra(EXTRA_FROM_MAIN, false)
        setContent {
            SmartboxTheme {
                // A back action is only offered when opened from the main screen
                PairModule(if (fromMain) {
                    { finish() }
                } else {
                    null
                })
            }
        }
    }
}
