// Stand-in for the Realtime Database's DatabaseError (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {
    public static final int NETWORK_ERROR = -24;
    public static final int PERMISSION_DENIED = -3;
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        // The real client prefixes the message with "Firebase Database error: "; this stub passes
        // it on bare.
        return new DatabaseException(message);
    }
}
