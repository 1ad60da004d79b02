/*
 * Static helpers called from Java: they format thread stack traces and metadata, draw an
 * activity's windows into a bitmap, drive a drag gesture that resizes, enlarges or dismisses a
 * sheet view, send the push token, build the chat plugin list and update an announcement asset
 * row. The drag code keeps its state in mutable fields on this object. handleTouch records
 * initialHeight once per gesture and then calls handleDragTouch. handleDragTouch follows lastRawY
 * across MOVE events and sets initialHeight back to -1 when a gesture ends in a dismiss, an
 * enlarge or a snap-back. Two sheets dragged at the same time would share this state.
 */
package app.surveys

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.crash3.SdkHelper
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.chat.R
import com.instabug.library.Feature.State
import com.instabug.library.core.plugin.b_2
import database.DatabaseManager
import drag.DragCallback
import drag.HeightUpdateListener
import helper.InstabugHelper
import java.lang.ref.WeakReference
import kotlin.math.abs
import logging.Logger
import org.json.JSONObject
import preferences.PreferenceStore
import push.PushTokenSender
import rootviews.RootViewInfo
import rootviews.RootViews

object ViewUtils {
    //drag to dismiss helpers
    @JvmField
    var lastX = 0f
    @JvmField
    var lastY = 0f
    /**
     * Screen Y of the last touch point that was applied. Each MOVE turns the difference from the
     * new rawY into a height change and usually stores the new rawY here.
     */
    @JvmField
    var lastRawY = -1f
    /**
     * Set once a gesture has asked for a dismiss or an enlarge, so that ACTION_UP does not start a
     * second action or a snap-back animation.
     */
    @JvmField
    var dismissing = false
    /**
     * Sheet height when the gesture began, and -1 while unset. Size ratios are measured against
     * it: below 0.7 dismisses, above 2.0 while moving or above 1.4 on release enlarges.
     */
    @JvmField
    var initialHeight = -1
    /**
     * Weak, so this object does not keep the callback alive. handleTouch sets it only while it is
     * null or its referent has been cleared.
     */
    @JvmField
    var callbackRef: WeakReference<DragCallback>? = null

    @JvmStatic
    fun nullableBooleanToInt(nullableBoolean: Boolean?): Int {
        return when (nullableBoolean) {
            null -> -1
            true -> 1
            false -> 0
        }
    }

    @JvmStatic
    fun getStackTraceString(
        thread: Thread,
        maxFrameCount: Int,
        printCounts: Boolean = false,
        preElements: (StringBuilder) -> Unit = {}
    ): Pair<String, Int> {
        // Returns the formatted frames together with how many frames were cut. The caller can
        // write a header first through preElements. A negative maxFrameCount means no limit.
        val stackFrames = thread.stackTrace
        val stackTraceBuilder = StringBuilder()

        preElements(stackTraceBuilder)

        // Frame 0 is the most recent call, so take() keeps the newest frames. Example: 40 frames
        // with a maximum of 25 prints 25 and reports 15 dropped. With a maximum of 50, the
        // difference of -10 is clamped to 0.
        val framesForPrinting =
            if (maxFrameCount >= 0) stackFrames.take(maxFrameCount) else stackFrames.toList()
        for (frame in framesForPrinting) {
            stackTraceBuilder.append(String.format("\t at %s\n", frame))
        }

        val stackTrace = stackTraceBuilder.toString()
        val dropped =
            if (maxFrameCount < 0) 0 else (stackFrames.size - maxFrameCount).takeIf { it >= 0 }
                ?: 0

        // Optional diagnostics giving the full frame count and the newest and oldest frame, even
        // when frames were cut from the printed text.
        if (printCounts) {
            Logger.log("For thread $thread: original frames' count = ${stackFrames.size}, dropped frames' count = $dropped")
            Logger.log("For thread $thread: latest original frame = ${stackFrames.firstOrNull()}, oldest original frame = ${stackFrames.lastOrNull()}")
        }

        return stackTrace to dropped
    }

    @JvmStatic
    fun threadToJson(thread: Thread): JSONObject {
        // threadGroup is null once a thread has terminated, so in that case the nested group
        // object is left out.
        val threadJson = JSONObject()
        threadJson.put("threadName", thread.name)
        threadJson.put("threadId", thread.id)
        threadJson.put("threadPriority", thread.priority)
        threadJson.put("threadState", thread.state.toString())
        val threadGroup = thread.threadGroup
        if (threadGroup != null) {
            val threadGroupJson = JSONObject()
            threadGroupJson.put("name", threadGroup.name)
            threadGroupJson.put("maxPriority", threadGroup.maxPriority)
            threadGroupJson.put("activeCount", threadGroup.activeCount())
            threadJson.put("threadGroup", threadGroupJson)
        }
        return threadJson
    }

    /**
     * Draws the root views onto a bitmap.
     *
     * @param activity The activity from which the root views are drawn.
     * @param bitmap The bitmap to draw the root views onto.
     */
    @JvmStatic
    fun drawRootViewsOnBitmap(activity: Activity?, bitmap: Bitmap) {
        // Nothing is drawn when there is no activity or no root view. Application windows are
        // painted first, then every other window on top of them, which keeps dialogs and popups
        // above the content.
        val rootViews = if (activity != null) {
            RootViews.getRootViews(activity, null).takeIf { it.isNotEmpty() } ?: return
        } else {
            return
        }

        try {
            val canvas = Canvas(bitmap)
            rootViews.forEach { rootView ->
                if (rootView.layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                    drawRootView(canvas, rootView)
                }
            }
            rootViews.forEach {
                if (it.layoutParams.type != WindowManager.LayoutParams.TYPE_APPLICATION) {
                    //draws the window over a dim layer matching its dimAmount
                    val dimmingColor = (it.layoutParams.dimAmount * 255f).toInt()
                    canvas.drawColor(Color.argb(dimmingColor, 0, 0, 0))
                    drawRootView(canvas, it)
                }
            }
        } catch (e: Exception) {
            ej_2.h(
                "IBG-Core",
                "Something went wrong while getting root views",
                e
            )
        }
    }

    /**
     * Draws a root view on a canvas.
     *
     * @param canvas The canvas to draw the root view on.
     * @param rootView The root view to be drawn.
     */
    @JvmStatic
    fun drawRootView(canvas: Canvas, rootView: RootViewInfo) {
        val view = rootView.view
        // Views that have not been laid out, with zero width or height, are skipped. The translate
        // puts each window at its screen offset, and save/restore stops that offset from carrying
        // over to the next window.
        if (view.width != 0 && view.height != 0) {
            canvas.save()
            canvas.translate(
                rootView.rect.left.toFloat(),
                rootView.rect.top.toFloat()
            )
            view.draw(canvas)
            canvas.restore()
        }
    }

    //drag to dismiss
    @JvmStatic
    fun handleDragTouch(
        event: MotionEvent,
        isCentered: Boolean,
        isEnlarged: Boolean,
        callback: DragCallback,
        sheet: View,
        params: ViewGroup.LayoutParams
    ) {
        // DOWN records the start point. MOVE resizes the sheet as the finger moves: dragging down
        // shrinks it and dragging up grows it. UP then either treats the gesture as a tap, acts on
        // how far the size has changed, or springs the sheet back.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                lastRawY = event.rawY

            }

            MotionEvent.ACTION_MOVE -> {
                // When enlarged or not centered, growing is capped at initialHeight. In the
                // enlarged branch lastRawY stays unchanged while growth is blocked, so the next
                // upward move is measured from the older point. Example: height 1000 and rawY
                // going from 500 to 560 gives height 940.
                if (isEnlarged) {
                    if (lastRawY < event.rawY) {
                        params.height = (params.height - (event.rawY - lastRawY)).toInt()
                        sheet.layoutParams = params

                        lastRawY = event.rawY
                    } else if (lastRawY > event.rawY) {
                        if (params.height < initialHeight) {
                            params.height = (params.height + (lastRawY - event.rawY)).toInt()
                            sheet.layoutParams = params

                            lastRawY = event.rawY
                        }
                    }
                } else {
                    if (isCentered) {
                        if (lastRawY < event.rawY) {
                            params.height = (params.height - (event.rawY - lastRawY)).toInt()
                            sheet.layoutParams = params

                            lastRawY = event.rawY
                        } else if (lastRawY > event.rawY) {
                            params.height = (params.height + (lastRawY - event.rawY)).toInt()
                            sheet.layoutParams = params

                            lastRawY = event.rawY
                        }
                    } else {
                        if (lastRawY < event.rawY) {
                            params.height = (params.height - (event.rawY - lastRawY)).toInt()
                            sheet.layoutParams = params

                            lastRawY = event.rawY
                        } else if (lastRawY > event.rawY) {
                            if (params.height < initialHeight) {
                                params.height = (params.height + (lastRawY - event.rawY)).toInt()
                                sheet.layoutParams = params

                            }
                            lastRawY = event.rawY
                        }
                    }
                }


                when {
                    // A centered sheet more than twice its starting height asks to enlarge. When
                    // it is already enlarged, the method returns early and leaves dismissing
                    // unchanged. A centered sheet is never dismissed while moving.
                    isCentered -> {
                        if (params.height / initialHeight.toFloat() > 2.0f) {
                            if (isEnlarged) {
                                return
                            }
                            callback.onEnlarge()
                        }
                        dismissing = false
                    }

                    // A non-centered sheet is dismissed as soon as it falls below 70% of its
                    // start, for example 1000 shrinking to 690.
                    params.height / initialHeight.toFloat() < 0.7f -> {
                        dismissing = true
                        callback.onDismiss()
                        initialHeight = -1
                    }

                    else -> {
                        dismissing = false
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                val upX = event.x
                val upY = event.y

                val deltaX = abs(lastX - upX)
                val deltaY = abs(lastY - upY)
                val closeEnough = 5f

                // A centered sheet that is tapped, not dragged, and is neither dismissing nor
                // enlarged asks to enlarge.
                if (!(deltaX > closeEnough || deltaY > closeEnough) && isCentered) {
                    if (!dismissing && !isEnlarged) {
                        callback.onEnlarge()
                        dismissing = true
                        initialHeight = -1
                        return
                    }
                }

                // The release only acts when nothing has been triggered yet and the height really
                // changed. Otherwise it returns and leaves initialHeight as it is.
                if (!dismissing && initialHeight != params.height) {
                    if (isCentered) {
                        if (initialHeight > params.height) {
                            // A centered sheet that shrank below 70% is dismissed on release. A
                            // smaller shrink animates back to the starting height.
                            if (params.height / initialHeight.toFloat() < 0.7f) {
                                dismissing = true
                                callback.onDismiss()
                                initialHeight = -1
                            } else {
                                animateHeight(sheet, params.height, initialHeight)
                            }
                        } else if (initialHeight < params.height) {
                            // Example: starting at 800 and released at 1200 gives a ratio of 1.5,
                            // which enlarges the sheet. A ratio of 1.4 or less springs the sheet
                            // back instead.
                            if (params.height / initialHeight.toFloat() > 1.4f) {
                                if (!isEnlarged) {
                                    callback.onEnlarge()
                                    initialHeight = -1
                                }
                            } else {
                                animateHeight(sheet, params.height, initialHeight)
                            }
                        }
                    } else if (initialHeight > params.height) {
                        animateHeight(sheet, params.height, initialHeight)
                    } else {
                        return
                    }
                } else {
                    return
                }
                // Clearing this lets the next handleTouch capture a fresh starting height.
                initialHeight = -1
            }
        }
    }

    @JvmStatic
    fun animateHeight(sheet: View, startHeight: Int, endHeight: Int) {
        // Animates between the two heights over 300 ms, and each animated value goes to a
        // HeightUpdateListener bound to the sheet.
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            addUpdateListener(HeightUpdateListener(sheet))
            duration = 300L
            start()
        }
    }

    /**
     * handles the drag to dismiss behaviour of the view
     */
    @JvmStatic
    fun handleTouch(drag: View, event: MotionEvent, isLP: Boolean, isEnlarged: Boolean, callback: DragCallback) {
        // The sheet is the handle's direct parent when isLP is set, and its fourth ancestor
        // otherwise. Both branches find it the same way and differ only in whether callbackRef is
        // refreshed. If that ancestor is not a View, the cast throws.
        val sheet = if (callbackRef == null || callbackRef?.get() == null) {
            callbackRef = WeakReference(callback)
            if (!isLP) {
                drag.parent.parent.parent.parent as View
            } else {
                drag.parent as View
            }
        } else {
            if (!isLP) {
                drag.parent.parent.parent.parent as View
            } else {
                drag.parent as View
            }
        }

        val params = sheet.layoutParams
        // Captures the height once per gesture, because later events see a value other than -1.
        if (initialHeight == -1) {
            initialHeight = params.height
        }
        // isLP is passed on as isCentered.
        handleDragTouch(event, isLP, isEnlarged, callback, sheet, params)
    }

    /**
     * Sends the push token if it hasn't been sent previously; a new token resets the sent flag
     */
    @JvmStatic
    fun sendPushTokenIfNeeded(isNewToken: Boolean) {
        // A new token clears the sent flag, so it is sent again even if an older token already
        // went out.
        if (isNewToken) {
            SdkHelper.setPushNotificationTokenSent(false)
        }
        val token = SdkHelper.getPushNotificationToken()
        // If there is no preference store, the token is treated as not yet sent.
        val tokenSent = if (PreferenceStore.getInstance() != null) {
            PreferenceStore.getInstance()?.preferences
                ?.getBoolean("ibc_is_push_notification_token_sent", false) ?: false
        } else {
            false
        }
        //if the token has already been sent, don't make another request.
        if (tokenSent || token == null || token.isEmpty() || com.instabug.library.d_2.b() == null) {
            return
        }
        // The shared sender is created lazily under the class lock, so concurrent callers end up
        // with one instance. send() runs outside the lock.
        val sender = synchronized(PushTokenSender::class.java) {
            if (PushTokenSender.instance == null) {
                PushTokenSender.instance = PushTokenSender()
            }
            PushTokenSender.instance
        }
        sender.send()
    }

    /**
     * Builds the list holding the talk-to-us plugin when replies are available
     *
     * @param ctx the context handed to the plugin
     */
    @JvmStatic
    fun buildChatPlugins(ctx: Context?): ArrayList<b_2> {
        val plugins = arrayListOf<b_2>()
        // Unless all three conditions hold, the list comes back empty.
        if (SdkHelper.getFeatureState("IN_APP_MESSAGING") == State.ENABLED
            && SdkHelper.isFeatureEnabled("REPLIES")
            && InstabugHelper.getChats().size > 0
        ) {
            val supportPlugin = b_2()
            supportPlugin.a = -1
            val unreadCount = InstabugHelper.getUnreadCount()
            // The unread badge is clamped to 0..99, so 150 shows 99 and -3 shows 0.
            supportPlugin.e = when {
                unreadCount > 99 -> 99
                unreadCount < 0 -> 0
                else -> unreadCount
            }
            supportPlugin.d = R.drawable.ibg_core_ic_talk_to_us
            supportPlugin.f = com.google.firebase.crashlytics.internal.settings.a_2(ctx)
            supportPlugin.g = 2
            supportPlugin.i = false

            plugins.add(supportPlugin)
        }

        return plugins
    }

    /**
     * Updates the stored path of an announcement asset
     *
     * @param announcementItemId id of the announcement the asset belongs to
     * @param assetId            id of the asset
     * @param assetLocalPath     new local path for the asset
     */
    @Synchronized
    @JvmStatic
    fun updateAnnouncementAsset(
        announcementItemId: Long,
        assetId: Long,
        assetLocalPath: String
    ) {
        // @Synchronized serializes calls on this object. The update rewrites all three columns of
        // the row whose asset_id matches and does not insert a row when none matches.
        val DBHelper = DatabaseManager.getInstance().openDatabase()
        val args = arrayOf(assetId.toString())
        DBHelper.beginTransaction()
        val contentValues = ContentValues()

        contentValues.put("asset_id", assetId)
        contentValues.put(
            "announcement_item_id",
            announcementItemId
        )
        contentValues.put(
            "asset_path",
            assetLocalPath
        )

        DBHelper.update(
            "announcement_assets_table",
            contentValues, "asset_id=? ", args
        )
        // Marking the transaction successful before ending it is what commits the update. Without
        // that step, endTransaction rolls it back.
        DBHelper.setTransactionSuccessful()
        DBHelper.endTransaction()
        synchronized(DBHelper) {}
    }

    @JvmStatic
    fun isMainThread(thread: Thread): Boolean {
        // Compares the thread by identity with the main looper's thread, and gives false when
        // there is no main looper.
        return (Looper.getMainLooper() != null && thread === Looper.getMainLooper().thread)
    }

    @JvmStatic
    fun isInstabugView(view: View): Boolean {
        // A case-sensitive substring test on the fully qualified class name.
        return view::class.java.name.contains("instabug")
    }
}
