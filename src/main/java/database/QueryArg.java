/*
 * Holds one selection argument and whether it must stay plain text, and turns a list of them into
 * the String[] a SQLite query takes, encrypting the values that are not plain when encryption is
 * enabled.
 */
package database;

import com.instabug.library.Feature;
import com.instabug.library.p0_2;

import java.util.List;

import encryption.Encryptor;

public final class QueryArg {
    public final String key;
    public final boolean plain;
    public final boolean encryptionEnabled;

    public QueryArg(String key, boolean plain) {
        this.key = key;
        this.plain = plain;
        p0_2.h();
        // The encryption state is read once, here, so an argument built before the state changes
        // keeps the old setting when it is later encrypted or left plain.
        encryptionEnabled = p0_2.a() == Feature.State.ENABLED;
    }

    public static String[] buildSelectionArgs(List<QueryArg> args) {
        if (args != null) {
            String[] selectionArgs = new String[args.size()];
            for (int i = 0; i < args.size(); i++) {
                if (args.get(i) != null) {
                    QueryArg arg = args.get(i);
                    if (!arg.plain && arg.encryptionEnabled) {
                        selectionArgs[i] = Encryptor.encrypt(2, arg.key);
                    } else {
                        selectionArgs[i] = arg.key;
                    }
                }
            }
            return selectionArgs;
        }
        return new String[0];
    }
}
