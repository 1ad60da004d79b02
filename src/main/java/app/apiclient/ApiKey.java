/*
 * Value key combining an API, its options and a name for use in hash-based lookups. Equality
 * compares exactly the three fields that feed the hash cached at construction, so keys that are
 * equal always report the same hash code.
 */
package app.apiclient;

import app.util.Objects2;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.a_2.c_2;

import java.util.Arrays;

public final class ApiKey<O extends c_2> {

    public final String name;

    public final a_2<O> api;

    public final O options;

    // Hash code computed once from api, options and name.
    public final int hash;

    public ApiKey(a_2<O> a_2Var, O o, String str) {
        this.api = a_2Var;
        this.options = o;
        this.name = str;
        this.hash = Arrays.hashCode(new Object[]{a_2Var, o, str});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey mVar = (ApiKey) obj;
        // All three fields must match; a difference in any one of them rejects the match.
        if (!(Objects2.equal(this.api, mVar.api) && Objects2.equal(this.options, mVar.options) && Objects2.equal(this.name, mVar.name))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
