/*
 * Routes callbacks of several unrelated interfaces through one object. `target` is cast to
 * whatever type the called method needs, and `kind` picks the error path. A `TaskHolder` target is
 * finished with null from `onComplete`. A `ScreenshotView` target gets `onBack` on errors when
 * `kind` is 3. A listener target receives parsed voting responses or failures. An `Activity`
 * target has its window pixel-copied into a bitmap, and a `CoreInitializer` target has its user
 * attributes moved out of both attribute caches before being emitted.
 */
package app.location;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;
import android.view.PixelCopy;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.google.android.gms.internal.firebase_auth_api.i3_2;
import com.google.android.gms.internal.firebase_auth_api.t7_2;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.BitmapUtils;

import app.auth.AuthSession;
import app.bugreport.repro.ScreenshotView;
import app.lazy.LazyHolders;
import app.lazy.PixelCopyListener;
import app.tasks.TaskHolder;
import cache.Cache;
import cache.CacheManager;
import cache.UserAttributes;
import chat.ConversationItemViews;
import core.CoreInitializer;
import crashes.Logger;
import functions.Mapper;
import logging.ResponseLogs;
import network.RequestCallbacks;
import preconditions.Checks;
import reactive.Consumer2;
import reactive.SubscribeAction;
import runnables.BitmapRunnable;
import sessions.SessionManager;
import sessions.SessionTask;
import settings.SettingsStore;
import util.ComponentHolder;

import java.lang.ref.Reference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackAdapter implements ChatHost, Consumer2, BitmapUtils.OnBitmapReady, RequestCallbacks.ScreenshotSaveListener, SubscribeAction, Mapper {
    /**
     * Chooses the branch in `handleError`: 3 goes back from a screenshot view, and any other value
     * reports to a listener. `LocationRegistrar` uses 0 with a task target.
     */
    public final int kind;
    /**
     * Its runtime type must match the callback being invoked, because each method casts it without
     * checking.
     */
    public final Object target;

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * `ListenerRemovalTask` reaches this as its completion, so a cancelled location registration
     * finishes its task with a null result.
     */
    @Override
    public final void onComplete() {
        ((TaskHolder) this.target).trySetResult(null);
    }

    @Override
    public final void accept(Object obj) {
        handleError((Throwable) obj);
    }

    /**
     * Expects a `Pair` of a destination bitmap and a map. The map travels to `PixelCopyListener`
     * together with this adapter.
     */
    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Bitmap bitmap = (Bitmap) pair.first;
        HashMap map = (HashMap) pair.second;
        try {
            // `PixelCopy.request` is asynchronous, so the bitmap returned below may not hold the
            // copied pixels yet. The listener runs on the handler held by
            // `LazyHolders.secondLazy`.
            PixelCopy.request(((Activity) this.target).getWindow(), bitmap, new PixelCopyListener(this, bitmap, map), (Handler) LazyHolders.secondLazy.getValue());
        } catch (OutOfMemoryError | Exception e) {
            // Capture failures, including out-of-memory, are logged and swallowed, so the caller
            // still gets the bitmap back.
            Logger.logError(0, e.getMessage() != null ? "Something went wrong while capturing " : "", e);
        }
        return bitmap;
    }

    @Override
    public final void onFailed(Object obj) {
        handleError((Throwable) obj);
    }

    @Override
    public final void subscribe(io.reactivex.internal.operators.observable.b_2.a_2 emitter) {
        CoreInitializer initializer = (CoreInitializer) this.target;
        Reference activityReference = initializer.activityReference;
        if (activityReference != null && activityReference.get() != null) {
            HashMap<String, String> attributes = UserAttributes.getAll();
            if (attributes != null) {
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    // Each cached attribute pair is handed to `i3_2.b` before the caches are
                    // cleared, so the values are passed on before they are dropped.
                    i3_2.b(entry.getKey(), entry.getValue());
                }
            }
            Cache memoryCache = CacheManager.getInstance().getCache("user_attributes_memory_cache");
            if (memoryCache != null) {
                CacheManager.getInstance().clearCache(memoryCache.id);
            }
            Cache diskCache = CacheManager.getInstance().getCache("user_attributes_disk_cache");
            if (diskCache != null) {
                CacheManager.getInstance().clearCache(diskCache.id);
                // After clearing, the disk cache object is persisted, so the emptied state is
                // written out as well.
                CacheManager.getInstance().getClass();
                CacheManager.persistCache(diskCache);
            }
            // Emits the initializer and then completes, in that order, once both caches are done.
            emitter.c(initializer);
            emitter.a();
        }
    }

    /**
     * Errors reach this from both `accept` and `onFailed`. The default branch passes the throwable
     * on unchanged to the target listener.
     */
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 3:
                ej_2.g("IBG-BR", "Error: " + th.getMessage() + ", while previewing bitmap");
                ((ScreenshotView) this.target).onBack();
                return;
            default:
                ej_2.h("IBG-FR", "voting got error: " + th.getMessage(), th);
                ((RequestCallbacks.ScreenshotSaveListener) this.target).onFailed(th);
                return;
        }
    }

    /**
     * The target must be a `ComponentHolder` whose component is a `SessionManager`. This adapter
     * is wrapped in a `SessionTask` on that manager's executor.
     */
    public final void runOnExecutor() {
        ((SessionManager) ((ComponentHolder) this.target).component).executor.execute(new SessionTask(this));
    }

    /**
     * Any status other than 200 ends in `onFailed` with the code in the message; for example, 404
     * yields "vote request got error with response code:404".
     */
    @Override
    public final void onSucceeded(Object obj) {
        RequestResponse requestResponse = (RequestResponse) obj;
        StringBuilder logBuilder = ResponseLogs.appendResponseCode(requestResponse, new StringBuilder("Voting request succeeded, Response code: "), "IBG-FR", "Voting succeeded, Response body: ");
        logBuilder.append(requestResponse.getResponseBody());
        ej_2.o("IBG-FR", logBuilder.toString());
        RequestCallbacks.ScreenshotSaveListener screenshotSaveListener = (RequestCallbacks.ScreenshotSaveListener) this.target;
        if (requestResponse.getResponseCode() == 200) {
            try {
                // On a 200 response the current time in milliseconds is stored as "last_activity".
                // This happens before the body is checked, so it is saved even when the body is
                // null.
                long time = Calendar.getInstance(Locale.ENGLISH).getTime().getTime();
                t7_2.g().getClass();
                if (SettingsStore.getInstance() != null) {
                    SharedPreferences.Editor editor = SettingsStore.getInstance().editor;
                    if (editor != null) {
                        editor.putLong("last_activity", time);
                        editor.apply();
                    }
                }
                // A null body is only logged, and the listener gets neither success nor failure.
                if (requestResponse.getResponseBody() == null) {
                    ej_2.g("IBG-FR", "Request response is null");
                    return;
                } else {
                    // The body is cast to `String` and parsed. Malformed JSON lands in the catch
                    // below and becomes `onFailed`.
                    screenshotSaveListener.onSucceeded(new JSONObject((String) requestResponse.getResponseBody()));
                    return;
                }
            } catch (JSONException e) {
                ej_2.h("IBG-FR", "voting got JSONException: " + e.getMessage(), e);
                screenshotSaveListener.onFailed(e);
                return;
            }
        }
        screenshotSaveListener.onFailed(new Throwable("vote request got error with response code:" + requestResponse.getResponseCode()));
    }

    @Override // com.instabug.library.util.BitmapUtils.OnBitmapReady
    public final void onBitmapFailedToLoad() {
    }

    @Override // com.instabug.library.util.BitmapUtils.OnBitmapReady
    public final void onBitmapReady(Bitmap bitmap) {
        ConversationItemViews conversationItemViews = (ConversationItemViews) this.target;
        // The bitmap is not applied here; it is wrapped in `BitmapRunnable` with mode 1 and the
        // conversation views, then passed to `h_2.m`.
        com.instabug.library.util.threading.h_2.m(new BitmapRunnable(1, conversationItemViews, bitmap));
    }

    /**
     * Fixes `kind` at 1 and rejects a null session before storing it.
     */
    public CallbackAdapter(AuthSession authSession) {
        this.kind = 1;
        Checks.requireNonNull(authSession);
        this.target = authSession;
    }

    /**
     * Same effect as the (int, Object) constructor, only with the arguments swapped.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
