/*
 * Describes one event by its EventEnum, with optional slots for a deleted device id, a newly added
 * Z-Wave device, a transducer model, a Z-Wave change, and a newItem flag. The constructor sets
 * only the event kind. Every payload slot starts null and is filled through setters, so readers
 * must null-check the slot that fits the event.
 */
package cz.o2.smartbox.entity;

import cz.o2.smartbox.common.entity.ZWaveDeviceEntity;
import cz.o2.smartbox.common.room.db.entity.TransducerModel;
import cz.o2.smartbox.entity.gateway.ZWaveChangedEntity;
import cz.o2.smartbox.model.EventEnum;

public class GetEventWrapperEntity {
    /**
     * The deleted device is held only as a string, whereas a new device is a full
     * ZWaveDeviceEntity.
     */
    private String             mDeletedDevice;
    private EventEnum          mEventEnum;
    private ZWaveDeviceEntity  mNewDevice;
    /**
     * Stays false until setNewItem is called.
     */
    private boolean            mNewItem;
    private TransducerModel    mTransducerModel;
    private ZWaveChangedEntity mZWaveChangedEntity;

    public GetEventWrapperEntity(EventEnum eventEnum) {
        mEventEnum = eventEnum;
    }

    public String getDeletedDevice() {
        return mDeletedDevice;
    }

    public EventEnum getEventEnum() {
        return mEventEnum;
    }

    public ZWaveDeviceEntity getNewDevice() {
        return mNewDevice;
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    public ZWaveChangedEntity getZWaveChangedEntity() {
        return mZWaveChangedEntity;
    }

    public boolean isNewItem() {
        return mNewItem;
    }

    public void setDeletedDevice(String deletedDevice) {
        mDeletedDevice = deletedDevice;
    }

    public void setEventEnum(EventEnum eventEnum) {
        mEventEnum = eventEnum;
    }

    public void setNewDevice(ZWaveDeviceEntity newDevice) {
        mNewDevice = newDevice;
    }

    public void setNewItem(boolean newItem) {
        mNewItem = newItem;
    }

    public void setTransducerModel(TransducerModel transducerModel) {
        mTransducerModel = transducerModel;
    }

    public void setZWaveChangedEntity(ZWaveChangedEntity ZWaveChangedEntity) {
        mZWaveChangedEntity = ZWaveChangedEntity;
    }
}
