/*
 * Abstract holder of a Retainable condition; subclasses supply their entries through getEntries.
 */
package com.instabug.library.internal.dataretention.core;

import java.util.LinkedList;

public abstract class RetentionHandler {
    public final Retainable condition;

    public abstract LinkedList getEntries();

    public RetentionHandler(Retainable condition) {
        this.condition = condition;
    }
}
