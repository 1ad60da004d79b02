/*
 * Moshi target for the dashboard call. Its devices are bare strings, and its events are
 * EventWrapperEntity items convertible to EventModel through getEventModel. The gateway state is a
 * nested GatewayStateEntity, and the transducers are a list of TransducerResponseEntity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.db.model.GatewayModel;

import java.util.List;

/**
 * Dashboard response with the gateway, its state, transducers and events
 */
public class DashboardResponseEntity {

    /**
     * Plain strings, not device objects.
     */
    @Json(name = "devices")
    private List<String> mDevices;

    /**
     * Each wrapper becomes an EventModel only when getEventModel or transformEventWrapper is
     * called on it.
     */
    @Json(name = "events")
    private List<EventWrapperEntity> mEvents;

    /**
     * This GatewayModel comes from core.db.model, whereas GatewayStateEntity.setToGatewayModel is
     * declared for the common.room.db.model one.
     */
    @Json(name = "gateway")
    private GatewayModel mGateway;

    @Json(name = "transducers")
    private List<TransducerResponseEntity> mTransducers;

    /**
     * The only field without the m prefix; its JSON key is state.
     */
    @Json(name = "state")
    private GatewayStateEntity state;

    public List<String> getDevices() {
        return mDevices;
    }

    public List<EventWrapperEntity> getEvents() {
        return mEvents;
    }

    public GatewayModel getGateway() {
        return mGateway;
    }

    public GatewayStateEntity getState() {
        return state;
    }

    public List<TransducerResponseEntity> getTransducers() {
        return mTransducers;
    }

    public void setDevices(List<String> devices) {
        mDevices = devices;
    }

    public void setEvents(List<EventWrapperEntity> events) {
        mEvents = events;
    }

    public void setGateway(GatewayModel gateway) {
        mGateway = gateway;
    }

    public void setState(GatewayStateEntity state) {
        this.state = state;
    }

    public void setTransducers(List<TransducerResponseEntity> transducers) {
        mTransducers = transducers;
    }
}
