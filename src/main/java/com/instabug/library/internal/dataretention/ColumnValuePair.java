/*
 * Groups two column values of one row: RetentionRunnable puts the row id first and the timestamp
 * second.
 */
package com.instabug.library.internal.dataretention;

@Deprecated
public final class ColumnValuePair {
    public final ColumnValue first;
    public final ColumnValue second;

    public ColumnValuePair(ColumnValue first, ColumnValue second) {
        this.first = first;
        this.second = second;
    }
}
