/*
 * Stateless list row marker. Any two instances count as the same item with the same content, while
 * null or an object of another class does not.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.ui.DiffItem;

public class DeviceSettingsItemEntity implements DiffItem {

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || DeviceSettingsItemEntity.class != item.getClass()) return false;
        return true;
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || DeviceSettingsItemEntity.class != item.getClass()) return false;
        return true;
    }
}
