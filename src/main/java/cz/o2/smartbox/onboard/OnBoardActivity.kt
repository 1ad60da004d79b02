/*
 * Shows the onboarding flow: the activity sets its Compose content to the onboarding navigation
 * graph, wrapped in the app theme.
 */
package cz.o2.smartbox.onboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import cz.o2.smartbox.common.compose.theme.SmartboxTheme

class OnBoardActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds an explicit intent for this activity. Callers still have to start it themselves.
         */
        fun newIntent(context: Context) = Intent(context, OnBoardActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SmartboxTheme {
                OnBoardModule()
            }
        }
    }
}
