/*
 * Immutable holder of an m5_2 selector, a table name, the column identifying each row and the
 * column holding its timestamp, in that constructor order.
 */
package com.instabug.library.internal.dataretention;

import com.google.android.gms.internal.firebase_auth_api.m5_2;

public final class RetentionQuery {
    public final m5_2 selector;
    public final String table;
    public final String idColumn;
    public final String timestampColumn;

    public RetentionQuery(m5_2 selector, String str, String str2, String str3) {
        this.selector = selector;
        this.table = str;
        this.idColumn = str2;
        this.timestampColumn = str3;
    }
}
