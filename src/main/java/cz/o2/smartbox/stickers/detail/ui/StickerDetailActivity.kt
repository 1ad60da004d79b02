package cz.o2.smartbox.stickers.detail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.core.view.WindowCompat

import cz.o2.smartbox.common.compose.theme.SmartboxTheme

class StickerDetailActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, StickerDetailActivity::class.java)
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window draw under the status and navigation bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Stops the decor from insetting content, so system bar insets must be applied by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // Read inside composition so the padding follows inset changes such as rotation;
            // passed down because the screen draws edge to edge.
            val paddings = WindowInsets.systemBars.asPaddingValues()
            SmartboxTheme {
                Surface(
                    color = MaterialTheme.colors.background,
                    contentColor = MaterialTheme.colors.onBackground
                ) {
                    StickerDetailScreen(paddings)
                }
            }
        }
    }
}
