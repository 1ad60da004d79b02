package cz.o2.smartbox.permission

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Scaffold

import cz.o2.smartbox.common.compose.theme.SmartboxTheme

class PermissionActivity : AppCompatActivity() {
    companion object {
        /**
         * Builds an explicit intent for this activity; callers start it themselves.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PermissionActivity::class.java)
        }
    }

    /**
     * Suppressed because the Scaffold content lambda ignores its padding parameter.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is built with Compose, so no XML layout is inflated.
        setContent {
            SmartboxTheme {
                // The screen lays itself out, so the scaffold padding is not applied
                Scaffold {
                    PermissionScreen()
                }
            }
        }
    }
}
