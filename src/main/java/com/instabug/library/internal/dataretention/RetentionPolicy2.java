package com.instabug.library.internal.dataretention;

/**
 * Defines how long the given kind of data should be retained in a storage. One needs to know a storage schema to
 * create such a policy - table name, column names both for table's row identifiers and timestamps on which the age
 * of a record is counted.
 */
@Deprecated
public abstract class RetentionPolicy2 {
    /**
     * Supplies the maximum age that a sweep compares against each row's timestamp.
     */
    public abstract DataType getDataType();

    /**
     * Names the table, the id column and the timestamp column that the sweep reads and deletes
     * from.
     */
    public abstract RetentionQuery buildQuery();
}
