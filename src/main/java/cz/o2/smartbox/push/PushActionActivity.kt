/*
 * Handles a tap on a campaign push. It loads the stored message by the uuid extra, tracks the
 * open, and deletes both the stored record and its map entry. It then opens the message url, or
 * brings the main screen forward on the message's gateway when there is no url. If the uuid or the
 * stored message is missing, or any step throws, the error is logged and the main screen opens
 * instead.
 */
package cz.o2.smartbox.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.NotificationModel
import cz.o2.smartbox.push.domain.NotificationRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class PushActionActivity : AppCompatActivity() {

    private val featureRouter: FeatureRouter by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val notificationRepository: NotificationRepository by inject()
    private val crashLogger: CrashLogger by inject()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scope is new and is not bound to the activity lifecycle, so finish() does not cancel
        // this work.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                val uniqueId = intent.getStringExtra(NotificationConfig.EXTRA_MESSAGE_UUID)
                val model = notificationRepository.getNotification(uniqueId ?: throw IllegalArgumentException("Notification not found"))
                    ?: throw IllegalArgumentException("Notification not found")
                // The message id defaults to 0 when the extra is absent. Here it is only used to
                // remove the map entry.
                val messageId = intent.getIntExtra(NotificationConfig.EXTRA_MESSAGE_ID, 0)
                handleCampaignClick(model, messageId)
            } catch (e: Exception) {
                crashLogger.addToLog(e)
                launchMainIntent()
            }
        }
    }

    private suspend fun handleCampaignClick(model: NotificationModel, messageId: Int) {
        analyticsTracker.trackCampaignPushOpened(model.campaignId)
        // The record is deleted before anything is launched. A repeated tap then finds no stored
        // message, throws, and ends on the main screen through the catch block.
        notificationRepository.deleteNotification(model.id)
        notificationRepository.notificationMap.remove(messageId)
        launchCampaignIntent(model)
    }

    private fun launchCampaignIntent(model: NotificationModel) {
        if (model.url != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(model.url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            val intent = featureRouter.getMainIntent().apply {
                addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                model.gatewayId?.let {
                    // This is the same extra key that NotificationUtil.putExtras writes, so the
                    // main screen can switch to this gateway.
                    putExtra("EXTRA_GATEWAY_ID", it)
                }
            }
            startActivity(intent)
        }
        finish()
    }

    private fun launchMainIntent() {
        val intent = featureRouter.getMainIntent().apply {
            addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        }
        startActivity(intent)
        finish()
    }

}
