/*
 * Hosts the login flow: onCreate sets the themed login navigation as Compose content, and
 * newIntent builds an explicit Intent that starts this activity.
 */
package cz.o2.smartbox.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the activity is initialised before content is attached.
        super.onCreate(savedInstanceState)
        setContent(content = ComposableSingletons.lambda_2)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
