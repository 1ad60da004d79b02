/*
 * Multi-purpose callback whose single target field is cast to a different type in each interface
 * method. With the no-argument constructor the target is a CountDownLatch of count one. The task
 * success, failure and cancel callbacks each count it down, so a thread awaiting it wakes on
 * whichever outcome comes first. Other methods forward to a PartialSurveyFragment or an
 * AnnouncementManager target. The response handler turns a JSON object into published articles for
 * an AnnouncementManager.
 */
package app.tasks;

import android.net.Uri;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.google.android.gms.internal.firebase_auth_api.mj_2;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.announcements.AnnouncementManager;
import models.PublishedArticle;
import screenshots.ScreenshotSaver;
import survey.ui.PartialSurveyFragment;
import views.ViewListener;

public final class LatchCallback implements SuccessListener, FailureListener, CancelListener, BitmapUtils.a_2, ScreenshotSaver.ScreenshotSaveListener, ViewListener {
    public final Object target;

    public LatchCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(Uri uri) {
        androidx.compose.ui.platform.c_2.f(target);
        throw null;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
        ((PartialSurveyFragment) this.target).showSurvey();
    }

    @Override
    public final void onComplete() {
        ((PartialSurveyFragment) this.target).onSurveyAction();
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onError(Throwable th) {
        ej_2.g("IBG-Core", "Error while saving screenshot" + th);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onReset() {
    }

    /**
     * A count of one means the first task outcome releases all waiters; later countDown calls on
     * the latch have no further effect.
     */
    public LatchCallback() {
        this.target = new CountDownLatch(1);
    }

    @Override
    public final void onFailed(Object obj) {
        ((AnnouncementManager) this.target).onFetchFailed((Throwable) obj);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Parses the response into PublishedArticle objects and reports either success with the list
     * or failure to the AnnouncementManager target.
     */
    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        Object manager = this.target;
        try {
            mj_2.a().b(TimeUtils.currentTimeMillis());
            // A null response is reported as a NullPointerException failure rather than as success
            // with an empty list.
            if (response != null) {
                // A missing or non-array "published" key throws JSONException, which is reported
                // as a fetch failure; an empty array passes an empty list to onFetchSucceeded.
                JSONArray published = response.getJSONArray("published");
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < published.length(); i++) {
                    JSONObject jSONObject = published.getJSONObject(i);
                    PublishedArticle publishedArticle = new PublishedArticle();
                    // Each element is turned back into a string and handed to
                    // PublishedArticle.parse, so that method decides which fields are read.
                    publishedArticle.parse(jSONObject.toString());
                    arrayList.add(publishedArticle);
                }
                ((AnnouncementManager) manager).onFetchSucceeded(arrayList);
                return;
            }
            ((AnnouncementManager) manager).onFetchFailed(new NullPointerException("json response is null"));
        } catch (JSONException e) {
            ((AnnouncementManager) manager).onFetchFailed(e);
        }
    }
}
