// Stand-in for the Realtime Database's DatabaseReference (see FirebaseDatabase): one-time reads
// fetch the node; a value listener fetches it at once and again every second, and hears of it
// whenever it changed. Callbacks run on the main thread, as the real client's do.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DatabaseReference {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ScheduledExecutorService io = Executors.newScheduledThreadPool(2);
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final long POLL_MS = 1000;

    private final FirebaseDatabase database;
    private final String path;
    private final Map<ValueEventListener, ScheduledFuture<?>> listeners = new ConcurrentHashMap<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Strips only the outer slashes; the real client throws a DatabaseException for a path
        // holding '.', '#', '$', '[' or ']', which this stub sends on into the URL.
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "");
    }

    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        io.execute(() -> {
            try {
                source.setResult(fetch());
            } catch (Exception e) {
                source.setException(new DatabaseException(e.getMessage()));
            }
        });
        return source.getTask();
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // A one-time read whose fetch fails for lost connectivity is cancelled here with
        // NETWORK_ERROR; the real client instead waits to reconnect or answers from its cache.
        io.execute(() -> deliver(listener, null));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object[] last = {null};
        // Polls once a second, so a change undone between two polls never reaches the listener,
        // whereas the real client gets each update pushed from the server.
        listeners.put(listener, io.scheduleWithFixedDelay(() -> deliver(listener, last), 0, POLL_MS, TimeUnit.MILLISECONDS));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        ScheduledFuture<?> poll = listeners.remove(listener);
        if (poll != null) poll.cancel(false);
    }

    // fetches the node and hands it to the listener; with `last`, only when it changed since the last time
    private void deliver(ValueEventListener listener, Object[] last) {
        DataSnapshot snapshot;
        try {
            snapshot = fetch();
        } catch (DatabaseException e) {
            // refused: the listener is cancelled, as the real client cancels it
            if (last != null) removeEventListener(listener);
            main.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.PERMISSION_DENIED, e.getMessage())));
            return;
        } catch (Exception e) {
            // unreachable: a value listener waits for the next poll, a one-time read ends
            if (last == null) main.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.NETWORK_ERROR, String.valueOf(e.getMessage()))));
            return;
        }
        if (last != null) {
            if (Objects.equals(last[0], snapshot.json)) return;
            last[0] = snapshot.json;
        }
        main.post(() -> {
            if (last == null || listeners.containsKey(listener)) listener.onDataChange(snapshot);
        });
    }

    private DataSnapshot fetch() throws Exception {
        HttpUrl.Builder url = HttpUrl.get(database.url() + "/" + path + ".json").newBuilder();
        String token = FirebaseAuth.getInstance().idToken();
        if (token != null) url.addQueryParameter("auth", token);
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (response.code() == 401) throw new DatabaseException("Permission denied");
            if (!response.isSuccessful()) throw new DatabaseException("HTTP " + response.code());
            return new DataSnapshot(this, JsonParser.parseString(response.body().string()));
        }
    }
}
