/*
 * Wraps a gateway record as a list row, with identity by gateway id and content by GatewayModel
 * equality.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.room.db.model.GatewayModel;
import cz.o2.smartbox.ui.DiffItem;

public class GatewayItemEntity implements DiffItem {

    private GatewayModel mGatewayModel;

    public GatewayItemEntity(GatewayModel gatewayModel) {
        mGatewayModel = gatewayModel;
    }

    public GatewayModel getGatewayModel() {
        return mGatewayModel;
    }

    public String getName() {
        return mGatewayModel.getName();
    }

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || GatewayItemEntity.class != item.getClass()) return false;
        // Calls equals on the other item's model, so that model must be non-null.
        return ((GatewayItemEntity)item).getGatewayModel().equals(mGatewayModel);
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || GatewayItemEntity.class != item.getClass()) return false;
        // The other item's model and id, and this item's model, must be non-null.
        return ((GatewayItemEntity)item).getGatewayModel().getId().equals(mGatewayModel.getId());
    }
}
