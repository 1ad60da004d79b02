// Stand-in for the Realtime Database's DataSnapshot (see FirebaseDatabase): one node as read,
// turned into the app's classes by its JSON fields.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson gson = new Gson();
    private final DatabaseReference ref;
    final JsonElement json;

    DataSnapshot(DatabaseReference ref, JsonElement json) {
        this.ref = ref;
        this.json = json;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return json != null && !json.isJsonNull();
    }

    /** As the real client gives it: whole numbers as Long, others as Double, maps and lists. */
    public Object getValue() {
        return exists() ? plain(json) : null;
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(it -> map.put(it.getKey(), plain(it.getValue())));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(it -> list.add(plain(it)));
            return list;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) p.getAsLong() : (Object) d;
    }

    public <T> T getValue(Class<T> valueType) {
        // Fields are mapped by name through Gson, unlike the real client, which uses public
        // getters and setters and @PropertyName.
        return exists() ? gson.fromJson(json, valueType) : null;
    }
}
