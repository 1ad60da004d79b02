/*
 * Creates a ConstraintLayoutScope and records it as the composer's remembered value before
 * returning it.
 */
package cz.o2.smartbox.campaign.ui;

import androidx.constraintlayout.compose.ConstraintLayoutScope;

import androidx.compose.runtime.Composer;

public final class CampaignListenerFactory {
    public static ConstraintLayoutScope createAndAttach(Composer host) {
        ConstraintLayoutScope instance = new ConstraintLayoutScope();
        // The returned object is this same stored instance.
        host.updateRememberedValue(instance);
        return instance;
    }
}
