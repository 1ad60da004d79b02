// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served by any
// registry): the members the app calls. A custom token is exchanged for a user over the Auth REST
// call (POST <url>/v1/accounts:signInWithCustomToken) at the URL in the system property
// smartbox.firebaseAuthUrl; listeners hear of every change on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static final OkHttpClient client = new OkHttpClient();
    private static final Executor io = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Kept only in memory, so every start begins signed out, whereas the real client restores the
     * last signed-in user from storage.
     */
    private volatile FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The signed-in user's id token, which the database stand-in sends along. */
    public String idToken() {
        // Gives back the token got at sign-in and never renews it, whereas the real client
        // refreshes id tokens, which expire after an hour.
        FirebaseUser user = currentUser;
        return user == null ? null : user.idToken;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        io.execute(() -> {
            String url = System.getProperty("smartbox.firebaseAuthUrl", "https://identitytoolkit.googleapis.com");
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            body.addProperty("returnSecureToken", true);
            Request request = new Request.Builder()
                    .url(url.replaceAll("/+$", "") + "/v1/accounts:signInWithCustomToken")
                    .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) throw new Exception("sign-in refused: HTTP " + response.code());
                JsonObject user = JsonParser.parseString(response.body().string()).getAsJsonObject();
                FirebaseUser signedIn = new FirebaseUser(user.get("localId").getAsString(), user.get("idToken").getAsString());
                main.post(() -> {
                    currentUser = signedIn;
                    notifyListeners();
                    source.setResult(new AuthResult(signedIn));
                });
            } catch (Exception e) {
                // A refused sign-in fails the task with a plain Exception, where the real client
                // gives a FirebaseAuthException subclass.
                main.post(() -> source.setException(e));
            }
        });
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
        main.post(this::notifyListeners);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // the real client calls a new listener once with the current state
        main.post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }
}
