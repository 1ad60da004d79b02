/*
 * Holds the collected policies as given; RetentionRunnable type 0 iterates them as
 * RetentionPolicy2.
 */
package com.instabug.library.internal.dataretention;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class RetentionPolicyList {
    public final List policies;

    public RetentionPolicyList(ArrayList list) {
        this.policies = list;
    }
}
