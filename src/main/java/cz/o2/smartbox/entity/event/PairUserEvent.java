/*
 * Carries a PairUserItemEntity together with an Android PendingIntent, each read through its own
 * getter; getRecyclerViewItem returns null, so the pairing item is not exposed as a list item.
 */
package cz.o2.smartbox.entity.event;

import android.app.PendingIntent;

import cz.o2.smartbox.entity.recycler.PairUserItemEntity;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class PairUserEvent implements RecyclerViewEvent {
    private PairUserItemEntity mPairUserItemEntity;
    /**
     * The stored PendingIntent can be fired later through its send methods, acting with the
     * permissions of the app that created it.
     */
    private PendingIntent mPendingIntent;

    public PairUserEvent(PairUserItemEntity mPairUserItemEntity, PendingIntent intent) {
        this.mPairUserItemEntity = mPairUserItemEntity;
        this.mPendingIntent = intent;
    }

    public static PairUserEvent newInstance(PairUserItemEntity pairUserItemEntity, PendingIntent intent) {
        return new PairUserEvent(pairUserItemEntity, intent);
    }

    public PairUserItemEntity getPairUserItemEntity() {
        return mPairUserItemEntity;
    }

    public PendingIntent getPendingIntent() {
        return mPendingIntent;
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }
}
