/*
 * Pairs a column name with one value from it; the constructor takes the value first.
 */
package com.instabug.library.internal.dataretention;

@Deprecated
public final class ColumnValue {
    public final String column;
    public final Object value;

    public ColumnValue(Object value, String column) {
        this.column = column;
        this.value = value;
    }
}
