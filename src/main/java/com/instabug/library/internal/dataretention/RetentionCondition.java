package com.instabug.library.internal.dataretention;

/**
 * Adds a simple condition to a {@link RetentionPolicy2}. If such a condition is met, the data to which this policy is applied
 * will not get disposed.
 */
@Deprecated
public interface RetentionCondition {

    /**
     * When implementing this method, do <b>not</b> perform any work that could be anyhow time-consuming. Keep in mind
     * that this method could be invoked in loops.
     *
     * @return <code>true</code> is the data is to be kept regardless of its age and time of disposal; <code>false</code>
     * if it is fine to dispose of the data.
     */
    boolean isRetained();
}
