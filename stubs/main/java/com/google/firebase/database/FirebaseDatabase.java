// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
// served by any registry): the members the app calls, reading the database over its REST interface
// (GET <url>/<path>.json) at the URL in the system property smartbox.firebaseDbUrl.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    String url() {
        String url = System.getProperty("smartbox.firebaseDbUrl", "https://home-gateway-app-default-rtdb.firebaseio.com");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
