/*
 * Takes the client from the holder's call and passes d a text made of the client's class name
 * followed by " disconnecting because it was signed out."
 */
package app.apiclient;

public final class SignOutDisconnectRunnable implements Runnable {
    public final ClientHolder client;

    public SignOutDisconnectRunnable(ClientHolder clientHolder) {
        this.client = clientHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.google.android.gms.common.api.a_2.e_2 apiClient = this.client.call.client;
        apiClient.d(String.valueOf(apiClient.getClass().getName()).concat(" disconnecting because it was signed out."));
    }
}
