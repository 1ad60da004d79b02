/*
 * Shows one campaign's detail screen edge to edge. newIntent stores the campaign id as an extra,
 * and onCreate reads it back, lets the window draw behind the system bars, then passes the
 * system-bar insets as padding, the id and finish as the close action to CampaignDetailScreen.
 */
package cz.o2.smartbox.campaign.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.WindowCompat

class CampaignLandingActivity : AppCompatActivity() {
    companion object {
        const val CAMPAIGN_ID = "CAMPAIGN_ID"
        fun newIntent(context: Context, campaignId: String): Intent =
            Intent(context, CampaignLandingActivity::class.java).apply { putExtra(CAMPAIGN_ID, campaignId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the no-limits flag and setDecorFitsSystemWindows(false) let content extend under
        // the status and navigation bars, so the inset padding passed below is what keeps content
        // clear of them.
        with(window) {
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        // This is null when the intent carries no CAMPAIGN_ID extra, and the null is handed to the
        // screen unchanged.
        val campaignId = intent.getStringExtra(CAMPAIGN_ID)

        setContent {
            CampaignDetailScreen(
                WindowInsets.systemBars.asPaddingValues(LocalDensity.current),
                campaignId,
                closeScreen = ::finish
            )
        }
    }
}
