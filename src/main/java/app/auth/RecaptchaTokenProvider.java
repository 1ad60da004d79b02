/*
 * Fetches a reCAPTCHA token for a Firebase Auth call, with subclasses supplying the fresh token
 * task through createTokenTask. fetchToken reads the auth instance's helper under its lock. With a
 * usable helper it chains the helper's request through a shared handler; otherwise it starts from
 * a fresh task.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.me_2;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public abstract class RecaptchaTokenProvider {
    public abstract TaskCompletionSource createTokenTask(String str);

    public final Task fetchToken(FirebaseAuth firebaseAuth, String str, RecaptchaAction recaptchaAction) {
        me_2 tokenHandler = new me_2(this);
        RecaptchaHelper recaptchaHelper;
        // The helper is read while holding the FirebaseAuth monitor, so this read agrees with
        // other code that locks the same instance.
        synchronized (firebaseAuth) {
            recaptchaHelper = firebaseAuth.j;
        }
        // Without a helper that has a client, start from a fresh token task.
        if (recaptchaHelper == null || recaptchaHelper.client == null) {
            return createTokenTask(null).then(new SnapshotStorage(recaptchaAction, firebaseAuth, str, tokenHandler));
        }
        // The helper path requests with FALSE, runs the result through the same handler, then
        // continues with SnapshotData.
        return recaptchaHelper.requestToken(str, Boolean.FALSE, recaptchaAction).then(tokenHandler).then(new SnapshotData(tokenHandler, recaptchaAction, recaptchaHelper, str));
    }
}
