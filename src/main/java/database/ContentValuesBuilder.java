/*
 * Collects column values as strings for a database row. Each value is encrypted with StringCipher
 * in mode 2 unless the caller marks it plaintext or encryption was off when the builder was made.
 * toContentValues then copies the non-null entries into a ContentValues.
 */
package database;

import android.content.ContentValues;

import com.instabug.library.Feature$State;
import com.instabug.library.p0_2;

import encryption.StringCipher;

import java.util.HashMap;
import java.util.Map;

public final class ContentValuesBuilder {

    public final boolean encrypted;
    public final HashMap<String, Object> values = new HashMap<>();

    public ContentValuesBuilder() {
        p0_2.h();
        // The encryption state is read once here; later changes do not affect values put into this
        // builder.
        encrypted = p0_2.a() == Feature$State.ENABLED;
    }

    public void putString(String key, String value, boolean isPlaintext) {

        if (isPlaintext || !encrypted) {
            // Keys go into a HashMap, so putting the same key twice keeps only the last value.
            values.put(key, value);
        } else {
            values.put(key, StringCipher.encrypt(2, value));
        }
    }

    public void putInteger(String key, Integer value, boolean isPlaintext) {

        if (isPlaintext || !encrypted) {
            // A null number stays null in the map and is later left out of the ContentValues.
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, StringCipher.encrypt(2, String.valueOf(value)));
        }
    }

    public void putLong(String key, Long value, boolean isPlaintext) {

        if (isPlaintext || !encrypted) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, StringCipher.encrypt(2, String.valueOf(value)));
        }
    }

    public ContentValues toContentValues() {

        ContentValues contentValues = new ContentValues();

        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            Object value = entry.getValue();
            // Null entries are skipped, so their columns are omitted from the row rather than
            // written as SQL NULL.
            if (value != null) {
                contentValues.put(entry.getKey(), String.valueOf(value));
            }
        }

        return contentValues;
    }

}
