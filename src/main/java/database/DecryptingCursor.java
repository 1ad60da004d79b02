/*
 * Wraps a Cursor so reads come back decrypted. getString passes the stored text through
 * StringCipher.decrypt in mode 2, and each numeric getter decrypts that text and parses it,
 * returning zero when it is null or not a number. All other methods, including getBlob,
 * navigation, observers and closing, go straight to the wrapped cursor, so position and lifetime
 * belong to it. DatabaseManager.query hands its results out in this wrapper, matching
 * ContentValuesBuilder, which stores numbers as text.
 */
package database;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import encryption.StringCipher;

public final class DecryptingCursor implements Cursor {

    /**
     * The wrapped cursor; this wrapper holds no position or state of its own.
     */
    public final Cursor cursor;

    public DecryptingCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void close() {
        // Closing the wrapper closes the wrapped cursor, so only one close is needed.
        cursor.close();
    }

    @Override
    public void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        cursor.copyStringToBuffer(i, charArrayBuffer);
    }

    @Override
    public void deactivate() {
        cursor.deactivate();
    }


    @Override
    public byte[] getBlob(int i) {
        // Blobs are returned as stored, without decryption.
        return cursor.getBlob(i);
    }

    @Override
    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    @Override
    public int getColumnIndex(String s) {
        return cursor.getColumnIndex(s);
    }

    @Override
    public int getColumnIndexOrThrow(String s) {
        return cursor.getColumnIndexOrThrow(s);
    }

    @Override
    public String getColumnName(int i) {
        return cursor.getColumnName(i);
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getCount() {
        // Row count, moves and position all come from the wrapped cursor, so moving either one
        // moves both.
        return cursor.getCount();
    }

    @Override
    public double getDouble(int i) {
        // Doubles are read as text because values are written as strings, and the text is
        // decrypted before parsing.
        final String stringValue = StringCipher.decrypt(2, cursor.getString(i));
        double result = 0d;
        if (stringValue != null) {
            try {
                // Unparseable text yields 0.0, e.g. "abc" leaves the default.
                result = Double.parseDouble(stringValue);
            } catch (NumberFormatException ignored) {
                // No need to crash
            }
        }
        return result;
    }

    @Override
    public Bundle getExtras() {
        return cursor.getExtras();
    }

    @Override
    public float getFloat(int i) {
        // Same read-as-text and decrypt path as getDouble, parsed as a float.
        final String stringValue = StringCipher.decrypt(2, cursor.getString(i));
        float result = 0f;
        if (stringValue != null) {
            try {
                result = Float.parseFloat(stringValue);
            } catch (NumberFormatException ignored) {
                // No need to crash
            }
        }
        return result;
    }

    @Override
    public int getInt(int i) {
        // Parsed with Integer.parseInt, so "42" gives 42 while "4.2" throws and returns 0.
        final String stringValue = StringCipher.decrypt(2, cursor.getString(i));
        int result = 0;
        if (stringValue != null) {
            try {
                result = Integer.parseInt(stringValue);
            } catch (NumberFormatException ignored) {
                // No need to crash
            }
        }
        return result;
    }

    @Override
    public long getLong(int i) {
        final String stringValue = StringCipher.decrypt(2, cursor.getString(i));
        // Zero doubles as the result for null and malformed text, so a stored "0" cannot be told
        // apart from a failed parse.
        long result = 0;
        if (stringValue != null) {
            try {
                result = Long.parseLong(stringValue);
            } catch (NumberFormatException ignored) {
                // No need to crash
            }
        }
        return result;
    }

    @Override
    public Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public short getShort(int i) {
        // Text outside the short range, e.g. "40000", fails to parse and returns 0 rather than
        // wrapping.
        final String stringValue = StringCipher.decrypt(2, cursor.getString(i));
        short result = 0;
        if (stringValue != null) {
            try {
                result = Short.parseShort(stringValue);
            } catch (NumberFormatException ignored) {
                // No need to crash
            }
        }
        return result;
    }

    @Override
    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public String getString(int i) {
        // Returns whatever decrypt returns, including null, despite the non-null return contract
        // the annotation suppresses.
        return StringCipher.decrypt(2, cursor.getString(i));
    }

    @Override
    public int getType(int column) {
        // Reports the type of the value as stored, not of the decrypted text it stands for.
        return cursor.getType(column);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public boolean isNull(int i) {
        // Checks the stored value, before any decryption.
        return cursor.isNull(i);
    }

    @Override
    public boolean move(int i) {
        return cursor.move(i);
    }

    @Override
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return cursor.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToPosition(int i) {
        return cursor.moveToPosition(i);
    }

    @Override
    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver contentObserver) {
        cursor.registerContentObserver(contentObserver);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean requery() {
        // Delegates to the wrapped cursor; results still pass through the decrypting getters
        // afterwards.
        return cursor.requery();
    }

    @Override
    public Bundle respond(Bundle bundle) {
        return cursor.respond(bundle);
    }

    @Override
    public void setExtras(Bundle bundle) {
        cursor.setExtras(bundle);
    }

    @Override
    public void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        cursor.setNotificationUri(contentResolver, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver contentObserver) {
        cursor.unregisterContentObserver(contentObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.unregisterDataSetObserver(dataSetObserver);
    }
}
