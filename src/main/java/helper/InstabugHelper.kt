/*
 * Static helpers shared by chat, crash, ANR, survey, attachment and notification code, exposed as
 * Java statics through @JvmStatic. Every chat method here reads through getChatsCache, which
 * obtains a Cache under this object's lock, and then filters or changes its ChatState values;
 * cleanupChats ends by handing ChatsPersistTask to the object registered under the same
 * "chats-cache-executor" name. The survey interaction methods read and write the user_interaction
 * table inside blocks synchronized on BitmapScaler's class, so they do not interleave with each
 * other in this process. Crash and ANR deletion either passes a state file to FileDeleteTask with
 * a callback or removes the record directly.
 */
package helper

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import app.incident.IncidentReport
import caching.AssetsCacheManager
import caching.AttachmentsDbHelper
import caching.Cache
import callbacks.CrashStateDeletedCallback
import channels.ChannelPreparer
import chats.ChatItem
import chats.ChatItemComparator
import chats.ChatState
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.google.android.gms.internal.firebase_auth_api.fj_2
import com.instabug.chat.model.b_2
import com.instabug.chat.model.j_2
import com.instabug.crash.models.a_2
import com.instabug.library.Feature
import com.instabug.library.R
import com.instabug.library.model.AssetEntity
import com.instabug.library.model.Attachment
import com.instabug.library.util.threading.h_2
import com.instabug.library.y_2
import compat.NotificationChannelFactory
import compat.NotificationChannelLookup
import crashes.Logger
import database.DatabaseManager
import files.FileDeleteTask
import interactions.BitmapScaler
import app.instabug.support.LocalizationUtils
import notification.NotificationBuilder
import app.crash3.SdkHelper
import storage.BitmapStorage
import surveys.Survey
import surveys.SurveyState
import surveys.SurveyStateDetails
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import org.json.JSONException

/**
 * General utility class
 */
object InstabugHelper {

    /**
     * Removes every cached chat whose state is b_2.WAITING_ATTACHMENT_MESSAGE, then calls
     * persistChats, which runs even when getChatsCache returns null.
     */
    @JvmStatic
    fun cleanupChats() {
        ej_2.o("IBG-BR", "cleanupChats")
        val chatsCache = getChatsCache()
        if (chatsCache != null) {
            val chats: ArrayList<*> = chatsCache.values()
            // Matches are gathered first and deleted in a second loop, so no entry is removed
            // while the values list is still being walked.
            val chatsToBeRemoved = ArrayList<ChatState>()
            for (chatItem in chats) {
                // The cast assumes every cache value is a ChatState; any other value type throws
                // ClassCastException.
                chatItem as ChatState
                if (chatItem.state == b_2.WAITING_ATTACHMENT_MESSAGE) {
                    chatsToBeRemoved.add(chatItem)
                }
            }
            for (chatItem in chatsToBeRemoved) {
                val chatId = chatItem.id
                chatsCache.delete(chatId)

            }
        }
        persistChats()
    }

    /**
     * Hands a new ChatsPersistTask to execute on the object h_2.f returns for
     * "chats-cache-executor", the same name getChatsCache passes.
     */
    @JvmStatic
    fun persistChats() {
        ej_2.f("IBG-BR", "Persisting chats to disk")
        h_2.f("chats-cache-executor")
            .execute(ChatsPersistTask())
    }

    /**
     * Deletes the state file of the given crash asynchronously when the crash has a state uri,
     * otherwise deletes the crash directly.
     * @param context   the application context
     * @param crash    the crash to delete
     */
    @JvmStatic
    fun deleteCrash(context: Context, crash: a_2) {
        // A null crash.e or a null L both leave no state URI, and the else branch runs.
        val crashState =
            if (crash.e != null) crash.e!!.L else null
        val ndkCrashStateURI = crashState
        // With a state URI, this method only starts FileDeleteTask.deleteAsync with
        // CrashStateDeletedCallback(crash) and does not call Logger.deleteCrash itself.
        if (ndkCrashStateURI != null) {
            ej_2.o("IBG-CR", "attempting to delete state file for crash with id: " + crash.a)
            FileDeleteTask(ndkCrashStateURI).deleteAsync(CrashStateDeletedCallback(crash))
        } else {
            ej_2.o("IBG-CR", "No state file found. deleting the crash")
            // A null crash.a returns without deleting anything.
            val crashId = crash.a ?: return
            Logger.deleteCrash(crashId)
        }
    }

    /**
     * Deletes the state file of the given ANR, or the ANR itself when it has no state file.
     */
    @JvmStatic
    fun deleteAnrAndState(
        context: Context,
        anrCrash: IncidentReport
    ) {
        // This follows the same split as deleteCrash: a non-null state.L selects the file path,
        // and otherwise the ANR row is removed through deleteAnrFromDb.
        val crashState =
            if (anrCrash.state != null) anrCrash.state!!.L else null
        val ndkCrashStateURI = crashState
        if (ndkCrashStateURI != null) {
            ej_2.o(
                "IBG-CR",
                "attempting to delete state file for ANR with id: " + anrCrash.title
            )
            // On this path, the ANR object goes to fj_2 and on to deleteAsync, and deleteAnrFromDb
            // is not called here.
            FileDeleteTask(ndkCrashStateURI).deleteAsync(fj_2(anrCrash))
        } else {
            ej_2.g("IBG-CR", "No state file found. deleting ANR")
            // deleteAnrFromDb matches on title, so an ANR whose title is null stays in the
            // database.
            deleteAnrFromDb(anrCrash)
        }
    }

    /**
     * Reads the user interaction of a survey for the given uuid and action type
     */
    @JvmStatic
    fun retrieveUserInteraction(
        surveyId: Long,
        uuid: String?,
        eventType: Int
    ): SurveyState? = synchronized(BitmapScaler::class.java) {
        // This stays null when the cursor is null, when there are no rows, or when any step
        // throws, so a null result means either no stored interaction or a failed read. The whole
        // read holds the BitmapScaler class lock, the same lock insertUserInteractions and
        // deleteUserInteractions take.
        var
                survey: SurveyState? = null
        val databaseManager = DatabaseManager.getInstance().openDatabase()
        var cursor: Cursor? = null
        try {
            // The query matches on all three keys; if several rows match, only the first row after
            // moveToFirst is used.
            cursor = databaseManager.query(
                "user_interaction",
                null,
                "survey_id=? AND uuid=? AND action_on_type=?",
                arrayOf(surveyId.toString(), uuid, eventType.toString()),
                null
            )
            if (cursor == null) {
                return null
            }
            val answeredColumnIndex = cursor.getColumnIndex("answered")
            val dismissedAtColumnIndex = cursor.getColumnIndex("dismissed_at")
            val shownAtColumnIndex = cursor.getColumnIndex("shown_at")
            val isCancelledColumnIndex = cursor.getColumnIndex("isCancelled")
            val attemptCountColumnIndex = cursor.getColumnIndex("attemptCount")
            val eventIndexColumnIndex = cursor.getColumnIndex("eventIndex")
            val shouldShowAgainColumnIndex = cursor.getColumnIndex("shouldShowAgain")
            val sessionCounterColumnIndex = cursor.getColumnIndex("sessionCounter")
            val surveyTargetingColumnIndex = cursor.getColumnIndex("surveyTargeting")
            val isShownColumnIndex = cursor.getColumnIndex("is_already_shown")
            // An empty result returns null, and the finally block still closes the cursor.
            if (!cursor.moveToFirst()) {
                return null
            }
            val answeredCacheValue = cursor.getInt(answeredColumnIndex)
            val dismissedAtCacheValue = cursor.getInt(dismissedAtColumnIndex)
            val shownAtCacheValue = cursor.getInt(shownAtColumnIndex)
            val isCancelledCacheValue = cursor.getInt(isCancelledColumnIndex)
            val eventIndexCacheValue = cursor.getInt(eventIndexColumnIndex)
            val attemptCount = cursor.getInt(attemptCountColumnIndex)
            val shouldShowAgain = cursor.getInt(shouldShowAgainColumnIndex)
            val sessionCounter = cursor.getInt(sessionCounterColumnIndex)
            val targetingSurvey = cursor.getString(surveyTargetingColumnIndex)
            val isAlreadyShown = cursor.getInt(isShownColumnIndex)
            // The caller's eventType, surveyId and uuid are set directly rather than read back
            // from the row, since the query already matched on them.
            val surveyState = SurveyState(eventType)
            surveyState.surveyId = surveyId
            surveyState.uuid = uuid
            surveyState.attemptCount = attemptCount
            surveyState.shownAt = shownAtCacheValue
            surveyState.eventIndex = eventIndexCacheValue
            // Integer flags become true only for exactly 1; for example, a stored 0 or 2 both give
            // false. The same rule applies to isAnswered, shouldShowAgain and isAlreadyShown.
            surveyState.isCancelled = isCancelledCacheValue == 1
            surveyState.isAnswered = answeredCacheValue == 1
            surveyState.dismissedAt = dismissedAtCacheValue
            surveyState.sessionCounter = sessionCounter
            surveyState.shouldShowAgain = shouldShowAgain == 1
            val surveyTargeting = SurveyStateDetails()
            // targeting is parsed from the surveyTargeting column text, and if fromJson throws,
            // the catch turns the whole read into null.
            surveyTargeting.fromJson(targetingSurvey)
            surveyState.targeting = surveyTargeting

            surveyState.isAlreadyShown = isAlreadyShown == 1

            survey = surveyState
        } catch (e: Exception) {
            // Failures go to both ej_2.g and Logger.reportError with code 0, and the exception is
            // not rethrown.
            ej_2.g(
                "IBG-Surveys",
                "user interaction retrieveBySurveyIdAndUUID failed due to " + e.message
            )
            Logger.reportError(
                0,
                "user interaction retrieveBySurveyIdAndUUID failed due to " + e.message,
                e
            )
        } finally {
            // This closes the cursor on every exit path, including the early null returns inside
            // try.
            cursor?.close()
        }
        return survey
    }

    /**
     * inserts/updates user's current events for each survey
     */
    @JvmStatic
    fun insertUserInteractions(
        uuid: String?,
        userInteractions: List<Survey>
    ) {
        // surveyId and uuid are set on whatever each getUserInteraction returns before the lock is
        // taken, and only these states are then written.
        val surveyStates = ArrayList<SurveyState>()
        for (interaction in userInteractions) {
            val interactionState = interaction.getUserInteraction()
            interactionState.surveyId = interaction.getId()
            interactionState.uuid = uuid
            surveyStates.add(interactionState)
        }

        // This uses the same BitmapScaler class lock as the other user_interaction methods, and
        // all inserts and updates share one transaction.
        synchronized(BitmapScaler::class.java) {
            val databaseManager = DatabaseManager.getInstance().openDatabase()
            try {
                databaseManager.beginTransaction()
                for (surveyState in surveyStates) {
                    // States with surveyId 0 or a null or empty uuid are skipped, so a null or
                    // empty uuid argument skips every survey while the transaction still
                    // completes.
                    if (surveyState == null
                        || surveyState.surveyId == 0L || surveyState.uuid.isNullOrEmpty()
                    ) {
                        ej_2.g(
                            "IBG-Surveys",
                            "Couldn't insert user interaction to DB, user interaction is invalid"
                        )
                        continue
                    }
                    val newRowId =
                        databaseManager.insert("user_interaction", BitmapScaler.toContentValues(surveyState))
                    // An insert result of -1 is treated as an existing row, and
                    // BitmapScaler.update writes the state instead; the log call below runs on
                    // both paths.
                    if (newRowId == -1L) {
                        // row is already available, update the row
                        BitmapScaler.update(surveyState)
                    }
                    ej_2.f(
                        "IBG-Surveys",
                        "survey user interaction with survey id: " + surveyState.surveyId + " and uuid: " + surveyState.uuid + " has been added to user_interaction"
                    )
                }
                // This line is reached only if no JSONException left the loop; otherwise
                // endTransaction in finally runs without the transaction being marked successful.
                databaseManager.setTransactionSuccessful()
            } catch (e: JSONException) {
                ej_2.g(
                    "IBG-Surveys",
                    "survey insertion failed due to " + e.message
                )
                Logger.reportError(
                    0,
                    "survey insertion failed due to " + e.message,
                    e
                )
            } finally {
                databaseManager.endTransaction()
            }
        }
    }

    /**
     * deletes survey event from DB for a user
     */
    @JvmStatic
    fun deleteUserInteractions(surveyStates: ArrayList<SurveyState>) {
        // Deletes each state's row keyed by surveyId, uuid and actionOnType in one transaction
        // under the BitmapScaler class lock, and an empty list commits an empty transaction.
        synchronized(BitmapScaler::class.java) {
            val databaseManager = DatabaseManager.getInstance().openDatabase()
            databaseManager.beginTransaction()
            try {
                for (surveyState in surveyStates) {
                    databaseManager.delete(
                        "user_interaction",
                        "survey_id=? AND uuid=? AND action_on_type=?",
                        arrayOf(surveyState.surveyId.toString(), surveyState.uuid, surveyState.actionOnType.toString()))
                }
                // Any exception thrown by a delete skips this line, and it propagates after
                // endTransaction runs in finally.
                databaseManager.setTransactionSuccessful()
            } finally {
                databaseManager.endTransaction()
            }
        }
    }

    /**
     * Helper function to show survey in the BG
     */
    @JvmStatic
    fun postAfterSurveyRunnable() {
        // Posts a new y_2 to a Handler on the main Looper, so it runs later on the main thread
        // whatever thread calls this. Any exception from creating the Handler or posting is caught
        // and passed to ej_2.h instead of being thrown.
        try {
            val mainLooperHandler = Handler(Looper.getMainLooper())
            val afterShowingSurveyRunnable: y_2 = y_2()
            mainLooperHandler.post(afterShowingSurveyRunnable)
        } catch (ex: Exception) {
            ej_2.h("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", ex)
        }
    }

    /**
     * hides the views with the given ids
     *
     * @return a HashMap mapping each hidden view to its previous visibility
     */
    @JvmStatic
    fun hideViews(
        activity: Activity?,
        idsToHide: IntArray?
    ): HashMap<View, Int> {
        // Each found view's current visibility is recorded before it is set to GONE, so the caller
        // can restore the views from the returned map. Ids with no matching view are skipped, and
        // a null activity or id array gives an empty map. For example, ids {A, B} where A is
        // VISIBLE and B is absent yield {viewA: VISIBLE}.
        val visibility =
            HashMap<View, Int>()
        if (activity != null && idsToHide != null) {
            for (i in idsToHide.indices) {
                val view = activity.findViewById<View>(idsToHide[i])
                if (view != null) {
                    visibility[view] = view.visibility
                    view.visibility = View.GONE
                }
            }
        }
        return visibility
    }

    /**
     * returns the chat with the given id, or null when none is found
     */
    @JvmStatic
    fun findChatById(chatId: String?): ChatState? {
        // A null id returns null before the cache is read; otherwise the first chat whose id
        // equals chatId is returned, and chats with a null id never match.
        chatId ?: return null
        val cache = getChatsCache()
        if (cache != null) {
            for (chat in cache.values() as ArrayList<ChatState>) {
                if (chat.id != null && chat.id == chatId) {
                    return chat
                }
            }
        }
        ej_2.g("IBG-BR", "No chat with id: $chatId found, returning null")
        return null

    }

    /**
     * Synchronized on this object and called by each chat-reading method here. It passes a
     * ChatsCacheLoader built with null to the a method of the h_2.f("chats-cache-executor") object
     * and casts the result. A null result makes each caller act as if there were no chats.
     */
    @JvmStatic
    @Synchronized
    fun getChatsCache(): Cache? {
        return h_2.f("chats-cache-executor")
            .a(ChatsCacheLoader(null)) as Cache?
    }

    /**
     * Keeps chats whose state is READY_TO_BE_SENT or LOGS_READY_TO_BE_UPLOADED and that hold at
     * least one message; for example, a READY_TO_BE_SENT chat with no messages is left out. It
     * holds the object lock and re-enters it through getChatsCache.
     */
    @JvmStatic
    @Synchronized
    fun getChatsReadyToSend(): ArrayList<ChatState> {
        val chatsReadyToSend = ArrayList<ChatState>()
        val cache = getChatsCache()
        if (cache != null) {
            for (chat in cache.values() as ArrayList<ChatState>) {
                if (chat.state != null &&
                    (chat.state == b_2.READY_TO_BE_SENT ||
                            chat.state == b_2.LOGS_READY_TO_BE_UPLOADED) &&
                    chat.messages.size > 0
                ) {
                    chatsReadyToSend.add(chat)
                }
            }
        }
        return chatsReadyToSend
    }


    /**
     * Deletes the local file of the attachment, then removes the attachment by its id,
     * or by its name and the given file type when it has no id
     *
     * @param mediaPath the attachment to be deleted
     * @param fileType  the type of the file to be deleted
     */
    @JvmStatic
    fun deleteAttachment(mediaPath: Attachment, fileType: String?) {
        // Nothing happens when mediaPath.c is null. Otherwise the file is deleted first, and the
        // outcome only chooses the log message, so the database removal below runs even when the
        // file delete fails.
        var fileToBeRemoved: File
        val mediaFile = mediaPath.c
        if (mediaFile != null) {
            fileToBeRemoved = File(mediaFile)
            var deleted = false
            deleted = fileToBeRemoved.delete()
            if (!deleted) {
                ej_2.p("IBG-CR", "Attachment: $mediaPath is not removed")
            } else {
                ej_2.f("IBG-CR", "Attachment: $mediaPath is removed")
            }

            // A mediaPath.a of -1 selects the removal by name, which also needs mediaPath.b and
            // fileType to be non-null; if either is null, no database row is removed.
            if (mediaPath.a != -1L) {
                AttachmentsDbHelper.delete(mediaPath.a)
            } else if (mediaPath.b != null && fileType != null) {
                AttachmentsDbHelper.deleteByName(mediaPath.b, fileType)
            }
        }
    }

    @JvmStatic
    fun getSyncedMessagesCount(): Int {
        // Counts messages in state j_2.SYNCED across all cached chats; for example, chats holding
        // 3 and 1 synced messages give 4, and a null cache gives 0.
        var count = 0
        val cache = getChatsCache()
        if (cache != null) {
            for (chat in cache.values() as ArrayList<ChatState>) {
                for (chatItem in chat.messages) {
                    if (chatItem.state == j_2.SYNCED) {
                        count++
                    }
                }
            }
        }

        return count
    }

    @JvmStatic
    fun isSurveysEnabled(): Boolean {
        // Only Feature.State.ENABLED gives true; any other state returned for "SURVEYS", null
        // included, gives false.
        val surveyState = SdkHelper.getFeatureState("SURVEYS")
        if (surveyState == Feature.State.ENABLED) {
            return true
        }
        return false
    }

    @JvmStatic
    fun formatNumber(max_msg_length: String): String {
        // The argument is parsed with toInt, so text that is not a whole number within Int range
        // throws NumberFormatException. The default locale's format is kept, but its grouping
        // separator is forced to a comma, so with grouping size three "1234567" becomes
        // "1,234,567" even where the locale normally groups with a dot or space.
        val formatter = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols
        symbols.groupingSeparator = ','
        formatter.decimalFormatSymbols = symbols
        return formatter.format(max_msg_length.toInt())
    }

    @JvmStatic
    fun deleteAnrFromDb(anrCrash: IncidentReport) {
        // A null title skips the delete entirely; otherwise every anrs_table row whose anr_id
        // equals the title is deleted in one transaction, and endTransaction runs even if delete
        // throws.
        anrCrash.title?.let {
            val databaseManager = DatabaseManager.getInstance().openDatabase()
            val whereArgs = arrayOf(it)
            databaseManager.beginTransaction()
            try {
                databaseManager.delete("anrs_table", "anr_id=? ", whereArgs)
                databaseManager.setTransactionSuccessful()
            } finally {
                databaseManager.endTransaction()
            }
        }
    }
    @JvmStatic
    fun getSentMessages(): ArrayList<ChatItem> {

        // Only chats in state b_2.SENT are searched, and from those only messages in
        // j_2.READY_TO_BE_SENT or j_2.SENT are collected into one flat list in cache order.
        val syncedAwaitingMessages = ArrayList<ChatItem>()
        val cache = getChatsCache()
        if (cache != null) {
            for (chat in cache.values() as ArrayList<ChatState>) {
                if (chat.state != null && chat.state == b_2.SENT) {
                    for (chatItem in chat.messages) {
                        if (chatItem.state == j_2.READY_TO_BE_SENT || chatItem.state == j_2.SENT)
                            syncedAwaitingMessages.add(chatItem)
                    }
                }
            }
        }
        return syncedAwaitingMessages
    }

    /**
     * Replaces a cached message with its synced copy. It finds the chat by message.chatId, then
     * the first message with the same id that is still READY_TO_BE_SYNCED, moves that message's
     * local attachment files into asset storage, swaps in the new message and puts the chat back
     * into the cache. A null cache, a null chatId or no match leaves the cache unchanged.
     */
    @JvmStatic
    fun updateLocalMessages(context: Context, message: ChatItem) {
        ej_2.o("IBG-BR", "Updating local messages after sync")
        val cache = getChatsCache()

        if (cache != null && message.chatId != null) {
            val chat: ChatState? = cache.get(message.chatId) as ChatState?
            if (chat != null) {
                for (i in chat.messages.indices) {
                    // Equal attachment counts are required because index j is used on both the
                    // cached and incoming attachment lists, and a count mismatch skips that
                    // message.
                    if (chat.messages[i].id == message.id && chat.messages[i].state == j_2.READY_TO_BE_SYNCED
                        && chat.messages[i].attachments.size == message.attachments.size) {
                        for (j in chat.messages[i].attachments.indices) {
                            val messageAttachment = message.attachments[j]
                            // Incoming attachments with a null type or url are skipped, and their
                            // cached local files are kept.
                            if (messageAttachment != null && messageAttachment.type != null && messageAttachment.url != null) {
                                when (messageAttachment.type) {

                                    else -> {
                                        val mType = AssetEntity.AssetType.IMAGE
                                        // The asset entity comes from the incoming attachment's
                                        // url, while the bytes come from the cached attachment's
                                        // local file at the same index.
                                        val assetEntity = AssetsCacheManager.createEntity(
                                            context, messageAttachment.url
                                        )
                                        val attachmentPath: String? = chat.messages[i].attachments[j].localPath
                                        if (attachmentPath != null) {
                                            val attachmentCopy = File(attachmentPath)
                                            // The local file is saved under assetEntity.c, and the
                                            // entity is put in the asset cache under assetEntity.a
                                            // only when getCache is non-null. The local copy is
                                            // deleted either way.
                                            BitmapStorage.save(
                                                context, Uri.fromFile(attachmentCopy), assetEntity.c
                                            )
                                            val bitmapCache = AssetsCacheManager.getCache()
                                            bitmapCache?.put(assetEntity.a, assetEntity)
                                            attachmentCopy.delete()
                                        }
                                    }
                                }
                            }
                        }
                        // The incoming message replaces the cached one whole, the chat is stored
                        // again under its id, and break stops after the first match.
                        chat.messages[i] = message
                        cache.put(chat.id, chat)
                        break
                    }
                }
            }
        }
    }
    @JvmStatic
    fun getLastSyncedMessageTime(): Long {
        // Collects every SYNCED message from all chats, sorts them with ChatItemComparator and
        // walks from the end. It returns the time of the last one whose id is not "0", and returns
        // 0 when there is none or the cache is null.
        val syncedMessages = ArrayList<ChatItem>()
        val cache = getChatsCache()
        if (cache != null) {
            for (chat in cache.values() as ArrayList<ChatState>) {
                for (chatItem in chat.messages) {
                    if (chatItem.state == j_2.SYNCED) {
                        syncedMessages.add(chatItem)
                    }
                }
            }
        }
        Collections.sort(syncedMessages, ChatItemComparator())
        for (i in syncedMessages.indices.reversed()) {
            val temp = syncedMessages[i]
            if (temp.id != "0") {
                return temp.time
            }
        }
        return 0
    }


    /**
     * Builds a notification and calls service.startForeground with notificationID. On API 26 and
     * above the builder gets channel id "ibg-screen-recording", creating the channel first when
     * NotificationChannelLookup.find finds none; below 26 the channel id is null.
     */
    @JvmStatic
    fun startForegroundNotification(service: Service, contentText: Int, notificationID: Int) {
        val mNotifyBuilder: NotificationBuilder
        mNotifyBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If getSystemService returns null, no channel is created, but the builder still uses
            // the channel id.
            val notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null && NotificationChannelLookup.find(
                    notificationManager
                ) == null
            ) {
                // ChannelPreparer.prepare runs before NotificationChannelFactory.create, and both
                // run only when no channel is found, so a found channel is reused rather than
                // created again.
                ChannelPreparer.prepare()
                val channel = NotificationChannelFactory.create()
                notificationManager.createNotificationChannel(channel)
            }
            NotificationBuilder(
                service,
                "ibg-screen-recording"
            )
        } else {
            NotificationBuilder(
                service,
                null
            )
        }

        mNotifyBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
        mNotifyBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true)

        mNotifyBuilder.notification.icon = R.drawable.ibg_core_ic_instabug_logo
        // The contentText Int is resolved in the locale SdkHelper.getLocale returns, then
        // shortened by limitCharSequenceLength before it becomes the notification text.
        val infoNotificationTextTitle =
            LocalizationUtils.getLocalizedString(
                contentText,
                service.applicationContext,
                SdkHelper.getLocale(
                    service.applicationContext
                ),
                null
            )
        mNotifyBuilder.contentText = NotificationBuilder.limitCharSequenceLength(infoNotificationTextTitle)

        service.startForeground(notificationID, mNotifyBuilder.build())
    }

    @JvmStatic
    fun getTotalChatItemCount(): Int {
        // Sums countItems over all cached chats, so the total follows whatever countItems counts
        // for each chat; a null cache gives 0.
        var count = 0
        val chatsCache = getChatsCache()
        if (chatsCache != null) {
            for (chat in chatsCache.values() as ArrayList<ChatState>) {
                count += chat.countItems()
            }
        }
        return count
    }

    @JvmStatic
    fun getChatsWithMessages(): ArrayList<ChatState> {
        // Returns cached chats with at least one message, in cache order and whatever their state;
        // for example, chats with 0, 2 and 5 messages yield the last two.
        val chats = ArrayList<ChatState>()
        val chatsCache = getChatsCache()
        if (chatsCache != null) {
            for (chat in chatsCache.values() as ArrayList<ChatState>) {
                if (chat.messages.size > 0) {
                    chats.add(chat)
                }
            }
        }
        return chats
    }

}
