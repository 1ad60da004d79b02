/*
 * b() queues a kind-0 DispatchRunnable via n_2.a under a fixed name, triggering the push token
 * upload.
 */
package instabug.push;

import com.instabug.library.n_2;

public final class PushTokenService extends n_2 {
    public static PushTokenService instance;

    @Override // com.instabug.library.n_2
    public final synchronized void b() {
        n_2.a(new DispatchRunnable(this, 0), "InstabugPushNotificationTokenService");
    }
}
