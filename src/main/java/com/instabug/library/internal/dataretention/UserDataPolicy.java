/*
 * Retention policy for the "user" table, whose rows are identified by "uuid" and aged by
 * "last_seen". The maximum age comes from the DataType given to the constructor, and each
 * buildQuery call creates a new m5_2 selector.
 */
package com.instabug.library.internal.dataretention;

import com.google.android.gms.internal.firebase_auth_api.m5_2;

public final class UserDataPolicy extends RetentionPolicy2 {
    public final DataType dataType;
    public final String table = "user";
    public final String idColumn = "uuid";
    public final String timestampColumn = "last_seen";

    public UserDataPolicy(DataType dataType) {
        this.dataType = dataType;
    }

    @Override
    public final DataType getDataType() {
        return dataType;
    }

    @Override
    public final RetentionQuery buildQuery() {
        m5_2 selector = new m5_2();
        return new RetentionQuery(selector, table, idColumn, timestampColumn);
    }
}
