/*
 * Handles broadcasts from notification buttons. It reads the action type and the stored message
 * from the intent, removes the notification from the bar, from storage and from the in-memory map,
 * and then carries out the action. The breach, unlock and flood buttons ask the gateway to change
 * its security state and post an error notification if the result is an error. Pair accept
 * confirms pairing with the stored token, and delete tracks campaign dismissals. The broadcast is
 * held open by goAsync until the coroutine ends, and exceptions are logged, not rethrown.
 */
package cz.o2.smartbox.push

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.NotificationModel
import cz.o2.smartbox.core.enums.PushMessageType
import cz.o2.smartbox.push.domain.ConfirmPairUseCase
import cz.o2.smartbox.push.domain.NotificationRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.state.domain.SetGatewayStateUseCase
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class PushActionReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Set at the start of each onReceive; the helpers that read it only run after that.
     */
    private var notificationManager: NotificationManagerCompat? = null
    /**
     * Each dependency is fetched from Koin on first use, not when the receiver is created.
     */
    private val gatewayRepository: GatewayRepository by lazy { getKoin().get() }
    private val setGatewayState: SetGatewayStateUseCase.Set by lazy { getKoin().get() }
    private val notificationRepository: NotificationRepository by lazy { getKoin().get() }
    private val confirmPairUseCase: ConfirmPairUseCase.Confirm by lazy { getKoin().get() }
    private val analyticsTracker: AnalyticsTracker by lazy { getKoin().get() }
    private val crashLogger: CrashLogger by lazy { getKoin().get() }

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager = NotificationManagerCompat.from(context)
        // onReceive returns right away; goAsync keeps the broadcast open while the work continues
        // on the Main dispatcher, and finish closes it when the work ends.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                // A missing uuid, stored message or action type ends the work without doing
                // anything. The finally block still finishes the broadcast.
                val messageUuid = intent.getStringExtra("EXTRA_MESSAGE_UUID") ?: return@launch
                val notificationModel =
                    notificationRepository.getNotification(messageUuid) ?: return@launch
                val messageId = intent.getIntExtra("EXTRA_MESSAGE_ID", 0)
                // uses MessageId to delete push from notification bar
                when (intent.getActionType() ?: return@launch) {
                    // The three security buttons take the same path and differ only in the target
                    // state.
                    NotificationActionType.BREACH_OK -> {
                        handleStateChange(
                            context,
                            notificationModel,
                            messageId,
                            ChangeSecurityStateEnum.CLEAR_BREACH
                        )
                    }

                    NotificationActionType.BREACH_UNLOCK -> {
                        handleStateChange(
                            context,
                            notificationModel,
                            messageId,
                            ChangeSecurityStateEnum.CLEAR_BREACH_UNLOCK
                        )
                    }

                    NotificationActionType.FLOOD_OK -> {
                        handleStateChange(
                            context,
                            notificationModel,
                            messageId,
                            ChangeSecurityStateEnum.CLEAR_WATER_LEAK
                        )
                    }

                    NotificationActionType.PAIR_ACCEPT -> {
                        handlePairAccept(notificationModel, messageId)
                    }

                    NotificationActionType.PAIR_REJECT -> {
                        handlePairReject(notificationModel, messageId)
                    }

                    // DEFAULT and CAMPAIGN reach the else branch and do nothing here.
                    NotificationActionType.DELETE -> {
                        handleDeleteAction(notificationModel, messageId)
                    }

                    else -> Unit
                }
            } catch (e: Exception) {
                // Exceptions are only logged. The user sees an error notification only when the
                // state change returns an Error result.
                crashLogger.addToLog(e)
            } finally {
                pendingResult.finish()
            }
        }
    }

    private suspend fun handleDeleteAction(notificationModel: NotificationModel, messageId: Int) {
        // Only campaign dismissals are tracked, but every type is still deleted.
        if (notificationModel.type == PushMessageType.CAMPAIGN) {
            analyticsTracker.trackCampaignPushDeleted(notificationModel.campaignId)
        }
        deleteNotification(notificationModel, messageId)
    }

    private suspend fun handlePairReject(notificationModel: NotificationModel, messageId: Int) {
        deleteNotification(notificationModel, messageId)
    }

    private suspend fun handlePairAccept(
        notificationModel: NotificationModel,
        messageId: Int
    ) {
        // Without a token the accept does nothing, and the notification stays in the bar and in
        // storage.
        val token = notificationModel.token ?: return
        // The notification is removed before the confirmation runs, so it is already gone if
        // confirmPairUseCase throws.
        deleteNotification(notificationModel, messageId)
        confirmPairUseCase(token)
    }

    private suspend fun handleStateChange(
        context: Context,
        notificationModel: NotificationModel,
        messageId: Int,
        targetState: ChangeSecurityStateEnum
    ) {
        // The notification is removed before the state change, so a failure shows up as a new
        // error notification and not as the old buttons.
        deleteNotification(notificationModel, messageId)
        when (setGatewayState(notificationModel.gatewayId, targetState)) {
            // Connection must stay above the general Error branch because when takes the first
            // match. In the other order, connection errors would show the unknown-error text.
            SetGatewayStateUseCase.Result.Error.Connection -> {
                showErrorNotification(
                    context,
                    notificationModel.gatewayId,
                    R.string.general_error_no_connection_subtitle,
                    R.string.general_error_no_connection
                )
            }

            is SetGatewayStateUseCase.Result.Error -> {
                showErrorNotification(
                    context,
                    notificationModel.gatewayId,
                    R.string.general_error_unknown_text,
                    R.string.general_error_unknown_title
                )
            }

            else -> Unit
        }
    }

    private fun showErrorNotification(context: Context, gatewayId: String?, text: Int, title: Int) {
        // When the model has no gateway id, the current gateway supplies the channel.
        val gatewayId = gatewayId ?: gatewayRepository.getCurrentGatewayId()
        // A ttl of 0 makes the timeout negative, so this error notification never dismisses
        // itself.
        val errorNotificationBuilder = NotificationUtil.getDefaultBuilder(
            context,
            gatewayId,
            context.getString(title),
            context.getString(text),
            PushMessageType.ALERT,
            0L
        )
        val checkPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // Without the POST_NOTIFICATIONS grant, the error is dropped and nothing is shown.
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            // Posts under the repository's next id, not under the messageId that was just
            // cancelled.
            notificationManager?.notify(
                notificationRepository.getNextNotificationId(),
                errorNotificationBuilder.build()
            )
        }
    }

    private suspend fun deleteNotification(notificationModel: NotificationModel, messageId: Int) {
        // Clears the bar entry, the stored record and the map entry together so the three stay in
        // step.
        notificationManager?.cancel(messageId)
        notificationRepository.deleteNotification(notificationModel.id)
        notificationRepository.notificationMap.remove(messageId)
    }

}

/**
 * On API 33 and later the typed getter is used; older versions use the untyped call with a safe
 * cast. Either way, a missing or wrongly typed extra gives null.
 */
fun Intent.getActionType(): NotificationActionType? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        IntentCompat.getSerializableExtra(this, NotificationConfig.EXTRA_ACTION_TYPE, NotificationActionType::class.java)
    } else {
        getSerializableExtra(NotificationConfig.EXTRA_ACTION_TYPE) as? NotificationActionType
    }
}
