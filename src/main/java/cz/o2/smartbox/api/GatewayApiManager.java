/*
 * Talks to the smart-home gateway on the local network and keeps the gateway and transducer
 * repositories in step with what it reports. getLoginGatewayObservable is the common first step:
 * when DeviceUtils.isWifiConnected is true, it asks the base gateway endpoint for device info and
 * yields that gateway's base MAC, or NO_GW_ID if none can be identified. getGatewayEventObservable
 * and getMacAddress chain on that id and call the gateway only when it matches the expected one.
 * handleForbidden reacts to auth-style HTTP codes by reloading the paired gateway list from the
 * cloud API and reconciling it with local storage.
 */
package cz.o2.smartbox.api;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.gateway.GetDeviceInfoRequest;
import cz.o2.smartbox.api.gateway.GetDeviceMACRequest;
import cz.o2.smartbox.api.gateway.GetEventsRequest;
import cz.o2.smartbox.api.gateway.GetOnboardingRequest;
import cz.o2.smartbox.api.request.PairedGatewaysRequest;
import cz.o2.smartbox.common.entity.ZWaveDeviceEntity;
import cz.o2.smartbox.common.room.db.model.GatewayModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.GetEventResponseWrapperEntity;
import cz.o2.smartbox.entity.GetEventWrapperEntity;
import cz.o2.smartbox.entity.api.PairedGatewaysResponseEntity;
import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceInfoRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceInfoResponseEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceMACRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceMACResponseEntity;
import cz.o2.smartbox.entity.gateway.GetEventParameterItemEntity;
import cz.o2.smartbox.entity.gateway.GetEventsParameterEntity;
import cz.o2.smartbox.entity.gateway.GetEventsRequestEntity;
import cz.o2.smartbox.entity.gateway.GetEventsResponseEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingRequestEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingResponseEntity;
import cz.o2.smartbox.entity.gateway.ZWaveChangedEntity;
import cz.o2.smartbox.entity.gateway.ZwaveErrorEntity;
import cz.o2.smartbox.entity.repo.GatewayRepository;
import cz.o2.smartbox.entity.repo.TransducerRepository;
import cz.o2.smartbox.enums.ErrorType;
import cz.o2.smartbox.enums.EventEnum;
import cz.o2.smartbox.exception.LogoutException;
import cz.o2.smartbox.exception.rx.WrongWifiConnectedException;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.ErrorLogger;

import e.a.m;
import e.a.s;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import retrofit2.l;

public class GatewayApiManager {

    /**
     * Returned in place of a base MAC or version when no gateway can be reached or matched, so
     * those lookups end with this id instead of an error.
     */
    public static final String NO_GW_ID = "no_gw";

    /**
     * Fetches pending events for channelId from the gateway stored as selected, and fails with
     * ConnectException if another gateway, or none, is on the network. Each event becomes a
     * GetEventWrapperEntity, with the transducer repository updated for add, update and remove
     * events. All wrappers are then collected together with the channel id from the reply.
     */
    public static s<GetEventResponseWrapperEntity> getGatewayEventObservable(List<GetEventParameterItemEntity> response, int channelId) {
        TransducerRepository transducerRepository = ProjectApplication.getInstance().getTransducerRepository();
        return getLoginGatewayObservable().a((String selectedGatewayId) -> {
            // NO_GW_ID or another gateway's MAC fails this test, so getEvents is called only
            // against the selected gateway.
            if (AppPreferences.getInstance().getSelectedGatewayId().equals(selectedGatewayId)) {
                GetEventsParameterEntity parameterEntity = new GetEventsParameterEntity();
                parameterEntity.setEvents(response);
                parameterEntity.setChannelId(channelId);
                return APIRequest.getGw(GetEventsRequest.class).getEvents(new GetEventsRequestEntity(parameterEntity));
            }
            return s.a(new ConnectException());
        }).a((retrofit2.l<GetEventsResponseEntity> result) -> {
            if(result.c()) {
                // A null status ends early with a wrapper built from true, before getEvents is
                // read below.
                if (result.a().getStatus() == null) {
                    return s.b(new GetEventResponseWrapperEntity(true));
                }

                if (!result.a().getStatus().getEvents().isEmpty()) {
                    // Taken from the reply rather than from the channelId argument, so the final
                    // wrapper carries the channel the gateway answered for.
                    final int parametersChannelId = result.a().getStatus().getChannelId();
                    return m.a(result.a().getStatus().getEvents()).d(eventData -> {
                        EventEnum eventEnum = eventData.getData().getObject().getReason();
                        GetEventWrapperEntity getEventWrapperEntity = new GetEventWrapperEntity(eventEnum);

                        AppPreferences sharedPreferences = AppPreferences.getInstance();

                        // For added or updated devices, only the first non-null attribute is
                        // processed, because the return inside the loop ends the lambda.
                        if (eventEnum == EventEnum.ZWAVE_DEVICE_ADDED || eventEnum == EventEnum.ZWAVE_DEVICE_UPDATED) {
                            for (Map.Entry<String, ZWaveDeviceEntity> entry : eventData.getData().getObject().getAttributes().entrySet()) {
                                if (entry.getValue() != null) {
                                    // When a transducer with the event's key already exists for
                                    // the selected gateway, it is replaced by a new
                                    // TransducerModel built from the event, and the saved model is
                                    // attached to the wrapper.
                                    return transducerRepository.getItemById(sharedPreferences.getSelectedGatewayId(), entry.getValue().getKey())
                                            .a(tdm -> transducerRepository.insert(sharedPreferences.getSelectedGatewayId(), new TransducerModel(entry.getValue(), sharedPreferences.getSelectedGatewayId()))
                                                    .a(newTransducerModel -> {
                                                        getEventWrapperEntity.setTransducerModel(newTransducerModel);
                                                        return s.b(true);
                                                    }))
                                            .f(t -> {
                                                // A lookup failing with NoSuchElementException marks
                                                // the wrapper as a new item and continues normally;
                                                // any other error is passed on and fails the whole
                                                // event stream.
                                                if (t instanceof NoSuchElementException) {
                                                    getEventWrapperEntity.setNewItem(true);
                                                    return s.b(true);
                                                }
                                                return s.a(t);
                                            })
                                            .e((Boolean done) -> getEventWrapperEntity);
                                }
                            }
                        } else if (eventEnum == EventEnum.ZWAVE_CHANGED) {
                            Map<String, ZWaveDeviceEntity> attributes = eventData.getData().getObject().getAttributes();
                            ZWaveChangedEntity zWaveChangedEntity = null;
                            // The first device entry with a non-null mode supplies the changed
                            // mode. If no entry has one, the wrapper goes out without a
                            // ZWaveChangedEntity.
                            for (ZWaveDeviceEntity zWaveDeviceEntity : attributes.values()) {
                                if (zWaveDeviceEntity.getMode() != null) {
                                    zWaveChangedEntity = new ZWaveChangedEntity(zWaveDeviceEntity.getMode());
                                    break;
                                }
                            }
                            if (zWaveChangedEntity != null) {
                                getEventWrapperEntity.setZWaveChangedEntity(zWaveChangedEntity);
                            }
                        } else if (eventEnum == EventEnum.ZWAVE_DEVICE_REMOVED) {
                            // Only the first attribute entry is handled. Its key is recorded as
                            // the deleted device before the database delete runs, and the wrapper
                            // is emitted once the delete completes.
                            for (Map.Entry<String, ZWaveDeviceEntity> entry : eventData.getData().getObject().getAttributes().entrySet()) {
                                String key = entry.getKey();
                                getEventWrapperEntity.setDeletedDevice(key);
                                return transducerRepository.deleteItemDb(sharedPreferences.getSelectedGatewayId(), entry.getKey()).e((Integer deleted) -> getEventWrapperEntity);
                            }
                        } else if (eventEnum == EventEnum.INCLUSION_ERROR) {

                        }

                        // Reached by ZWAVE_CHANGED, by add or update events with no non-null
                        // attribute, by removals with no attributes, and by every other reason,
                        // carrying only what was set above.
                        return s.b(getEventWrapperEntity);
                    }).f().e(e -> new GetEventResponseWrapperEntity(parametersChannelId, e));
                } else {
                    // No events still yields a wrapper with the reply's channel id and an empty
                    // list, the same shape as the non-empty case.
                    return s.b(new GetEventResponseWrapperEntity(result.a().getStatus().getChannelId(), new ArrayList<>()));
                }
            } else {
                return s.a(new NullPointerException("status == null"));
            }
        });
    }

    /**
     * Returns the software version reported by the base gateway endpoint, but only if its base MAC
     * equals baseMac. A mismatch, a null or failed reply, an error, or isWifiConnected being false
     * each give NO_GW_ID. For example, asking for MAC A while connected to gateway B returns
     * NO_GW_ID.
     */
    public static s<String> getGatewayVersionObservable(String baseMac) {
        return s.b(DeviceUtils::isWifiConnected).a(isLoggedIn -> {
            if(isLoggedIn) {
                return APIRequest.getBaseGw(GetDeviceInfoRequest.class).getDeviceInfo(new GetDeviceInfoRequestEntity())
                        .a((retrofit2.l<GetDeviceInfoResponseEntity> response) -> {
                            if (response == null || !response.c() || !Objects.equals(response.a().getStatus().getBaseMAC(), baseMac)) {
                                return s.b(NO_GW_ID);
                            } else {
                                return s.b(response.a().getStatus().getSoftwareVersion());
                            }
                        })
                        .g((Throwable t) -> NO_GW_ID);
            }
            return s.b(NO_GW_ID);
        });
    }

    /**
     * Identifies the gateway on the current network by its base MAC and keeps its stored software
     * version current. Unlike getGatewayVersionObservable, it compares against no expected MAC.
     */
    public static s<String> getLoginGatewayObservable() {
        return s.b(DeviceUtils::isWifiConnected).a(isLoggedIn -> {
            if (isLoggedIn) {
                return APIRequest.getBaseGw(GetDeviceInfoRequest.class).getDeviceInfo(new GetDeviceInfoRequestEntity())
                        .a((retrofit2.l<GetDeviceInfoResponseEntity> response) -> {
                            if (response == null || !response.c()) {
                                return s.b(NO_GW_ID);
                            } else {
                                String baseMAC = response.a().getStatus().getBaseMAC();
                                String softwareVersion = response.a().getStatus().getSoftwareVersion();

                                GatewayRepository gatewayRepository = ProjectApplication.getInstance().getGatewayRepository();

                                // A stored gateway (non-null id) whose reported version differs or
                                // is null is saved with that version before the MAC is emitted. An
                                // unknown gateway is not stored here, but its MAC is still
                                // returned.
                                return gatewayRepository.getGateway(baseMAC).a(gatewayModel -> {
                                    if (gatewayModel.getId() != null) {
                                        if (softwareVersion != null && softwareVersion.equals(gatewayModel.getSoftwareVersion())) {
                                            return s.b(baseMAC);
                                        } else {
                                            gatewayModel.setSoftwareVersion(softwareVersion);
                                            return gatewayRepository.saveGateway(gatewayModel).a(aLong -> s.b(baseMAC));
                                        }
                                    } else {
                                        return s.b(baseMAC);
                                    }
                                });
                            }
                        })
                        .g((Throwable t) -> NO_GW_ID);
            }
            return s.b(NO_GW_ID);
        });
    }

    /**
     * Requests a device MAC for data only if the gateway on the network has base MAC id.
     * Otherwise, including when the lookup gives NO_GW_ID or null, it fails with
     * WrongWifiConnectedException.
     */
    public static s<l<GetDeviceMACResponseEntity>> getMacAddress(String id, String data) {
        return getLoginGatewayObservable().a((String selectedGatewayId) ->
                selectedGatewayId != null && selectedGatewayId.equals(id)
                        ? APIRequest.getGw(GetDeviceMACRequest.class).getDeviceMAC(new GetDeviceMACRequestEntity(data))
                        : s.a(new WrongWifiConnectedException())
        );
    }

    public static s<l<GetOnboardingResponseEntity>> getOnboardingObservable() {
        // No gateway identity check runs before this request.
        return APIRequest.getGw(GetOnboardingRequest.class).getOnboarding(new GetOnboardingRequestEntity());
    }

    /**
     * Only codes 400, 401 and 403 trigger a reload of the paired gateway list; any other code
     * yields NONE without a request.
     */
    public static s<ErrorType> handleForbidden(int code) {
        if (code == 401 || code == 403 || code == 400) {
            GatewayRepository gatewayRepository = ProjectApplication.getInstance().getGatewayRepository();
            return APIRequest.get(PairedGatewaysRequest.class).getGatewayList()
                    .a((l<PairedGatewaysResponseEntity> response) -> {
                        // A 404 is treated as an empty list, so processGwSave receives no
                        // gateways. On success, every returned gateway is marked as paired before
                        // saving.
                        if (response.c() || response.b() == 404) {
                            List<GatewayModel> gatewayModels = Collections.emptyList();

                            if (response.c()) {
                                gatewayModels = response.a().getGateways();
                            }

                            for (GatewayModel g : gatewayModels) {
                                g.setPaired(true);
                            }
                            return gatewayRepository.processGwSave(gatewayModels).e((Integer result) -> {
                                // The processGwSave result maps as follows: 0 gives NONE, -1 gives
                                // ALL_GW_REMOVED, and any other value posts a DataSyncEvent with
                                // code 4 and gives SOME_GW_REMOVED.
                                if (result == 0) {
                                    return ErrorType.NONE;
                                } else if (result == -1) {
                                    return ErrorType.ALL_GW_REMOVED;
                                } else {
                                    EventBus.getInstance().post(new DataSyncEvent(null, 4));
                                    return ErrorType.SOME_GW_REMOVED;
                                }
                            });
                        } else if (response.b() == 401) {
                            // A 401 or 400 from the list request is logged as a LogoutException
                            // and reported as LOGOUT; other failures give NONE.
                            ErrorLogger.logException(new LogoutException());
                            return s.b(ErrorType.LOGOUT);
                        } else if (response.b() == 400) {
                            ErrorLogger.logException(new LogoutException());
                            return s.b(ErrorType.LOGOUT);
                        } else {
                            return s.b(ErrorType.NONE);
                        }
                    });
        } else {
            return s.b(ErrorType.NONE);
        }
    }

    /**
     * True if any error entry in response has code checkErrorCode. A null error list counts as no
     * match, but response itself must not be null.
     */
    public static boolean hasResponseError(BaseGatewayResponseEntity response, int checkErrorCode) {
        if (response.getErrors() != null) {
            for (ZwaveErrorEntity error : response.getErrors()) {
                if (error.getError() == checkErrorCode) {
                    return true;
                }
            }
        }
        return false;
    }
}
