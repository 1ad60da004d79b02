/*
 * Moshi target for one event. It holds a type, gateway id, timestamp and three optional detail
 * sections (user, cloud and gateway), each a nested static class. getEventModel flattens one
 * wrapper into a fresh EventModel: it copies the common fields first, then the sections in the
 * order user, cloud, gateway, so later sections overwrite the subtype and user id set by earlier
 * ones. transformEventWrapper applies that conversion to a list and wraps the result in the
 * reactive type s.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.EventTypeEnum;
import cz.o2.smartbox.common.room.db.model.EventModel;

import e.a.m;
import e.a.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for event entity
 */
public class EventWrapperEntity {

    /**
     * Kept when the JSON has no type key, so events without one are treated as USER_ACTION.
     */
    @Json(name = "type") private EventTypeEnum type = EventTypeEnum.USER_ACTION;
    @Json(name = "gatewayId") private String gatewayId;
    /**
     * The JSON key is stamp, while the Java name is time.
     */
    @Json(name = "stamp") private long time;
    @Json(name = "user") private User user;
    @Json(name = "cloudInfo") private CloudInfo cloudInfo;
    @Json(name = "gatewayInfo") private GatewayInfo gatewayInfo;

    public CloudInfo getCloudInfo() {
        return cloudInfo;
    }

    /**
     * Builds a new EventModel on every call and does not cache it. Sections that are null leave
     * their EventModel fields at their defaults. Example: with user type 2 and gatewayInfo type 5,
     * the subtype ends up 5.
     */
    public EventModel getEventModel() {
        EventModel eventModel = new EventModel();
        eventModel.setTime(time);
        eventModel.setGatewayId(gatewayId);
        eventModel.setType(type);
        if (null != user) {
            eventModel.setUserId(user.getUserId());
            eventModel.setSubtype(user.getType());
            eventModel.setServiceName(user.getServiceName());
            eventModel.setServiceId(user.getServiceId());
            eventModel.setRule(user.getRule());
            eventModel.setAppName(user.getAppName());
            eventModel.setUserAlias(user.getUserAlias());
            eventModel.setSpecialApp(user.isSpecialApp());
        }
        // Runs after the user block, so cloudInfo's type and userId replace the user's values,
        // even when cloudInfo's userId is null.
        if (null != cloudInfo) {
            eventModel.setSubtype(cloudInfo.getType());
            eventModel.setUserId(cloudInfo.getUserId());
            eventModel.setDeviceName(cloudInfo.getDeviceName());
            eventModel.setDeviceId(cloudInfo.getDeviceId());
        }
        // Applied last, so a gatewayInfo type wins over both earlier subtypes.
        if (null != gatewayInfo) {
            eventModel.setSubtype(gatewayInfo.getType());
        }

        return eventModel;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public GatewayInfo getGatewayInfo() {
        return gatewayInfo;
    }

    public long getTime() {
        return time;
    }

    public EventTypeEnum getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setCloudInfo(CloudInfo cloudInfo) {
        this.cloudInfo = cloudInfo;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setGatewayInfo(GatewayInfo gatewayInfo) {
        this.gatewayInfo = gatewayInfo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(EventTypeEnum type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A null list returns s.b of an empty list without entering the chain below.
     */
    public static s<List<EventModel>> transformEventWrapper(List<EventWrapperEntity> eventWrapperEntities) {
        List<EventModel> eventModels = new ArrayList<>();
        if(eventWrapperEntities == null) {
            return s.b(eventModels);
        }
        // For non-null input, the lambda turns one wrapper into its EventModel through
        // getEventModel.
        return m.a(eventWrapperEntities)
                .d(eventWrapperEntity -> {
                    return s.b(eventWrapperEntity.getEventModel());
                }).f();
    }

    /**
     * User-action details. Its type feeds EventModel's subtype and defaults to 0; serviceId is an
     * int, so it is 0 when absent.
     */
    public static class User {
        @Json(name = "type") private int type = 0;
        @Json(name = "serviceName") private String serviceName;
        @Json(name = "serviceId") private int serviceId;
        @Json(name = "userId") private String userId;
        @Json(name = "rule") private String rule;
        @Json(name = "appName") private String appName;
        @Json(name = "specialApp") private boolean specialApp;
        @Json(name = "userAlias") private String userAlias;

        public String getAppName() {
            return appName;
        }

        public String getRule() {
            return rule;
        }

        public int getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getType() {
            return type;
        }

        public String getUserAlias() {
            return userAlias;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isSpecialApp() {
            return specialApp;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setSpecialApp(boolean specialApp) {
            this.specialApp = specialApp;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserAlias(String userAlias) {
            this.userAlias = userAlias;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    /**
     * Cloud-side details. It overwrites the subtype and user id set from User and adds the device
     * name and id.
     */
    public static class CloudInfo {
        @Json(name = "type") private int type = 0;
        @Json(name = "userId") private String userId;
        @Json(name = "deviceId") private String deviceId;
        @Json(name = "deviceName") private String deviceName;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    /**
     * Holds only a type, which getEventModel applies to the subtype last.
     */
    public static class GatewayInfo {
        @Json(name = "type") private int type = 0;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
