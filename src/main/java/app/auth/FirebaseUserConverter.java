/*
 * Groups several unrelated static helpers with a singleton DataProvider. Two ASCII-only case
 * converters copy a string only when a character needs changing. A dispatcher invokes a named
 * member on a target object, with a built-in fallback for hasOwnProperty. A list converter turns
 * raw entries into EmailUserInfo or LinkedUserInfo and drops entries that fit neither.
 */
package app.auth;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.t0_2;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.dd_2;
import com.google.android.gms.internal.measurement.ed_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.t_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import authmodel.BaseUserInfo;
import authmodel.EmailUserInfo;
import authmodel.LinkedUserInfo;
import common.Checks;
import util.DataProvider;
import util.FlagStore;

public final class FirebaseUserConverter implements DataProvider {
    public static final FirebaseUserConverter INSTANCE = new FirebaseUserConverter();

    /**
     * Scans for the first ASCII capital and returns the same String instance if there is none.
     * Otherwise it copies the string to a char array and, from that index onward, flips bit 0x20
     * on each A to Z char, so "aBC" becomes "abc". Non-ASCII letters such as 'É' are left
     * unchanged.
     */
    public static String toLowerCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirrors toLowerCase: XOR with the space char clears bit 0x20 on a to z, so "aB" gives "AB".
     * A string with no ASCII lowercase is returned as is.
     */
    public static String toUpperCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    // Maps a zero-based index to the matching value of {1, 2, 3}, defaulting to 1.
    public static int matchValue(int i) {
        // Each value minus one equals its index, so inputs 0, 1 and 2 give 1, 2 and 3. Any other
        // input, including a negative one, falls through to 1.
        int[] values = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = values[i2];
            if (i3 == 0) {
                throw null;
            }
            if (i3 - 1 == i) {
                return i3;
            }
        }
        return 1;
    }

    /**
     * When target.a(name) is true, the value from target.e(name) must be a j_2, whose c is called
     * with state and args; any other value throws IllegalArgumentException. When it is false, only
     * the name hasOwnProperty is handled, and every other name throws.
     */
    public static p_2 executeFunctionCall(l_2 target, t_2 call, c4_2 state, ArrayList args) {
        String str = call.a;
        boolean hasFunction = target.a(str);
        if (hasFunction) {
            p_2 e = target.e(str);
            if (e instanceof j_2) {
                return ((j_2) e).c(state, args);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", str));
        } else if ("hasOwnProperty".equals(str)) {
            a5_2.h(1, "hasOwnProperty", args);
            // The first argument goes through state.b, and its b() result is tested with target.a,
            // giving p_2.c0 when true and p_2.d0 otherwise.
            return target.a(state.b((p_2) args.get(0)).b()) ? p_2.c0 : p_2.d0;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", str));
        }
    }

    /**
     * Always returns a new list, which is empty for null or empty input. Null entries are dropped.
     * An entry with an empty a becomes a LinkedUserInfo only if e is non-null; otherwise it is
     * dropped.
     */
    public static ArrayList convertUserInfos(List list) {
        ArrayList arrayList = new ArrayList();
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                t0_2 entry = (t0_2) it.next();
                BaseUserInfo userInfo = null;
                if (entry != null) {
                    if (TextUtils.isEmpty(entry.a)) {
                        userInfo = entry.e != null
                                ? new LinkedUserInfo(entry.b, entry.c, entry.d, entry.e)
                                : null;
                    } else {
                        Checks.checkNotEmpty(entry.a);
                        // The arguments go in the order d, b, c, a, unlike the b, c, d, e order
                        // used for LinkedUserInfo above, so each call must match its own
                        // constructor.
                        userInfo = new EmailUserInfo(
                                entry.d,
                                entry.b,
                                entry.c,
                                entry.a);
                    }
                }
                if (userInfo != null) {
                    arrayList.add(userInfo);
                }
            }
        }
        return arrayList;
    }

    /**
     * Serves the shared INSTANCE as a DataProvider. The result comes from a chained lookup through
     * dd_2 that is cast to ed_2, so any other holder type fails with ClassCastException.
     */
    @Override // util.DataProvider
    public Object getValue() {
        // Reading the field makes sure FlagStore is initialised.
        List entries = FlagStore.entries;
        return ((ed_2) dd_2.b.a.zza()).zzb();
    }
}
