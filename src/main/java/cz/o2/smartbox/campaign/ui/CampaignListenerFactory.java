package cz.o2.smartbox.campaign.ui;

import h2.q_2;

import k0.i_2;

public final class CampaignListenerFactory {
    public static q_2 createAndAttach(i_2 host) {
        q_2 instance = new q_2();
        // The host receives the new instance before it is returned, so both refer to the same
        // object.
        host.A(instance);
        return instance;
    }
}
