// Stand-in for the Realtime Database's DataSnapshot (see FirebaseDatabase): one node as read,
// turned into the app's classes by its JSON fields.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private static final Gson gson = new Gson();
    private final String key;
    final JsonElement json;

    DataSnapshot(String key, JsonElement json) {
        this.key = key;
        this.json = json;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return json != null && !json.isJsonNull();
    }

    public Object getValue() {
        return exists() ? gson.fromJson(json, Object.class) : null;
    }

    public <T> T getValue(Class<T> valueType) {
        return exists() ? gson.fromJson(json, valueType) : null;
    }
}
