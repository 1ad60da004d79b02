/*
 * Keeps the local store of gateway connections, networks and attached network devices in step with
 * the gateway, and answers queries from that store. The constructor takes three DAOs from the
 * application database, and the read and insert methods pass straight through to them. A device
 * sync fetches the connected devices from the gateway and derives one connection per recognised
 * interface. It then stores the connections and the devices, reads the stored list back and
 * compares it with a snapshot taken before the sync, so that newly seen devices can be announced
 * on the EventBus. Single-item lookups pair the DAO query with a freshly built empty model passed
 * to a(...).
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.GwRequestManager;
import cz.o2.smartbox.common.entity.GwDeviceEntity;
import cz.o2.smartbox.common.enums.NetworkTypeEnum;
import cz.o2.smartbox.common.room.db.dao.ConnectionDao;
import cz.o2.smartbox.common.room.db.dao.NetworkDataDao;
import cz.o2.smartbox.common.room.db.dao.NetworkDeviceDao2;
import cz.o2.smartbox.common.room.db.model.CameraDeviceModel;
import cz.o2.smartbox.common.room.db.model.ConnectionModel;
import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.common.room.db.model.NetworkDataModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailResponseEntity;
import cz.o2.smartbox.entity.rxevent.RxEventNetworkDeviceAdded;
import cz.o2.smartbox.exception.rx.WrongResponseException;
import cz.o2.smartbox.utility.AppPreferences;

import e.a.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.l;

public class NetworkRepository extends BaseRepository {
    /**
     * Device rows are written by insertDeviceModels and the sync, and read by every camera and
     * device lookup below.
     */
    private NetworkDeviceDao2 mNetworkDeviceModelDao;
    private ConnectionDao mConnectionModelDao;
    private NetworkDataDao mNetworkDataModelDao;


    public NetworkRepository(ProjectApplication application) {
        super(application);
        mConnectionModelDao = application.getDatabase().connectionDao();
        mNetworkDataModelDao = application.getDatabase().networkDataDao();
        mNetworkDeviceModelDao = application.getDatabase().networkDeviceDao();
    }

    public s<Boolean> insertConnections(List<ConnectionModel> connections) {
        // The lambda discards the inserted count and always answers true; insertNetworks and
        // insertDeviceModels have the same shape.
        return mConnectionModelDao.insertAll(connections).e(count -> true);
    }

    public s<Boolean> insertNetworks(List<NetworkDataModel> networks) {
        return mNetworkDataModelDao.insertAll(networks).e(count -> true);
    }

    public s<Boolean> insertDeviceModels(List<DeviceModel> deviceModels, String deviceId) {
        return mNetworkDeviceModelDao.insertDevices(deviceModels, deviceId).e(count -> true);
    }

    public s<Boolean> deleteNetworkDevice(DeviceModel device) {
        return mNetworkDeviceModelDao.delete(device).e(res -> {
            // Posts the same DataSyncEvent code 256 as a full device sync, keyed by the removed
            // device's own deviceId.
            EventBus.getInstance().post(new DataSyncEvent(device.getDeviceId(), 256));
            return true;
        });
    }

    public s<List<ConnectionModel>> getAllConnectionsDb(String deviceId) {
        return mConnectionModelDao.getAll(deviceId);
    }

    public s<ConnectionModel> getConnectionDb(String deviceId, String key) {
        return mConnectionModelDao.getConnection(deviceId, key).a(new ConnectionModel());
    }

    public s<List<NetworkDataModel>> getAllNetworksDb(String deviceId) {
        return mNetworkDataModelDao.getAll(deviceId);
    }

    public s<CameraDeviceModel> getCameraDevicesDb(String deviceId, String UUID) {
        return mNetworkDeviceModelDao.getCameraDevice(deviceId, UUID).a(new CameraDeviceModel());
    }

    public s<List<CameraDeviceModel>> getCameraDevicesDb(String deviceId) {
        return mNetworkDeviceModelDao.getCameraDevices(deviceId);
    }

    public s<DeviceModel> getCameraDeviceDb(String deviceId, String cameraUUID) {
        // Takes the device out of the found camera entry through CameraDeviceModel::getDevice,
        // with an empty DeviceModel passed to a(...).
        return mNetworkDeviceModelDao.findCameraDevice(deviceId, cameraUUID).c(CameraDeviceModel::getDevice).a(new DeviceModel());
    }

    public s<List<CameraDeviceModel>> getCameraDevicesWithStreamDb(String deviceId) {
        return mNetworkDeviceModelDao.getCameraDevicesWithStream(deviceId);
    }

    public s<List<DeviceModel>> getActiveNetworkDevicesDb(String deviceId) {
        return mNetworkDeviceModelDao.getActiveDevices(deviceId);
    }

    public s<List<DeviceModel>> getAllNetworkDevicesDb(String deviceId) {
        return mNetworkDeviceModelDao.getAllDevices(deviceId);
    }

    public s<DeviceModel> getNetworkDeviceDb(String id, String deviceId) {
        return mNetworkDeviceModelDao.getDevice(id, deviceId).a(new DeviceModel());
    }


    /**
     * Fills the two caller-supplied lists from the raw gateway list in two passes. The first pass
     * builds a ConnectionModel for each entity whose key names a known interface type, keyed by
     * that key, so a repeated key keeps only the last one. The second pass turns each device-like
     * entity into a DeviceModel, tagged with the network type of the connection whose key equals
     * its interface name. Connections are appended only after both passes.
     */
    private static void findAllGwDevices(List<DeviceModel> deviceModels, List<ConnectionModel> connections, List<GwDeviceEntity> gwDevices, String deviceId) {
        HashMap<String, ConnectionModel> tmpConnections = new HashMap<>();
        for (GwDeviceEntity entity : gwDevices) {
            NetworkTypeEnum networkTypeEnum = matchNetworkType(entity);
            if (networkTypeEnum == null) {
                continue;
            }
            String connectionName = getConnectionNameFromKey(entity.getKey());
            tmpConnections.put(entity.getKey(), new ConnectionModel(entity.getKey(), networkTypeEnum, deviceId, connectionName));
        }
        for (GwDeviceEntity entity : gwDevices) {
            // An entity is kept only if its key equals its physAddress ignoring case, or if it has
            // a device type. For example, key eth0 with a different physAddress and no device type
            // is skipped.
            if (!entity.getKey().equalsIgnoreCase(entity.getPhysAddress()) && entity.getDeviceType() == null) {
                continue;
            }
            if (entity.getKey().equalsIgnoreCase("HGW")) {
                continue;
            }
            // fixInterfaceName runs before the lookup, and the lookup compares the resulting
            // interface name exactly with the connection keys. With no match, this method leaves
            // the entity's network type unset.
            entity.fixInterfaceName();

            ConnectionModel connectionModel = tmpConnections.get(entity.getInterfaceName());
            if (connectionModel != null) {
                entity.setNetworkTypeEnum(connectionModel.getNetworkType());
            }
            deviceModels.add(new DeviceModel(deviceId, entity));
        }
        connections.addAll(tmpConnections.values());
    }

    /**
     * On gateway model 2 only eth0 to eth3 are mapped, and any other key, Wi-Fi keys included,
     * gives null. On other models every "eth" is replaced, so eth1 gives LAN1 and wl0 stays wl0.
     */
    private static String getConnectionNameFromKey(String key) {
        // On this gateway model the LAN ports are numbered in reverse order
        if (AppPreferences.getInstance().getGatewayModel() == 2) {
            HashMap<String, String> map = new HashMap<>();
            map.put("eth0", "LAN4");
            map.put("eth1", "LAN3");
            map.put("eth2", "LAN2");
            map.put("eth3", "LAN1");
            return map.get(key);
        }
        return key.replace("eth", "LAN");
    }

    /**
     * wlguest is tested before wl because every wlguest key also contains wl. Within Wi-Fi, a band
     * containing 5 wins over 2.4, and for wl keys the band must not be null. An eth key is LAN
     * whatever its band. A Wi-Fi key with neither band, or a key with no known part, gives null,
     * so findAllGwDevices creates no connection for it.
     */
    private static NetworkTypeEnum matchNetworkType(GwDeviceEntity entity) {
        if (entity.getKey().contains("wlguest")) {
            if (entity.getOperatingFrequencyBand().contains("5")) {
                return NetworkTypeEnum.WIFI_5_GUEST;
            } else if (entity.getOperatingFrequencyBand().contains("2.4")) {
                return NetworkTypeEnum.WIFI_2_4_GUEST;
            }
        } else if (entity.getKey().contains("wl")) {
            if (entity.getOperatingFrequencyBand().contains("5")) {
                return NetworkTypeEnum.WIFI_5;
            } else if (entity.getOperatingFrequencyBand().contains("2.4")) {
                return NetworkTypeEnum.WIFI_2_4;
            }

        } else if (entity.getKey().contains("eth")) {
            return NetworkTypeEnum.LAN;
        }
        return null;
    }

    /**
     * Combines the gateway's detail for one device with the connections stored for deviceId, both
     * run through RxUtils.applySchedulers. When resp.c() is true and the body holds a device, the
     * device takes the network type of the first connection whose key equals its fixed interface
     * name. Otherwise the combiner returns an empty DeviceModel rather than null. Nothing is
     * stored here.
     */
    public s<DeviceModel> loadNetworkDeviceFromAPI(String id, String deviceId) {
        s<List<ConnectionModel>> connections = RxUtils.applySchedulers(getAllConnectionsDb(deviceId));
        s<l<GetDeviceDetailResponseEntity>> gwDeviceRes = RxUtils.applySchedulers(GwRequestManager.getDeviceDetail(new GetDeviceDetailRequestEntity(id)));

        return s.a(connections, gwDeviceRes, (conn, resp) -> {
            DeviceModel networkDevice = null;
            if (resp.c() && resp.a().getDevice() != null) {
                GwDeviceEntity deviceEntity = resp.a().getDevice();
                deviceEntity.fixInterfaceName();
                for (ConnectionModel connectionModel : conn) {
                    if (connectionModel.getKey().equals(deviceEntity.getInterfaceName())) {
                        deviceEntity.setNetworkTypeEnum(connectionModel.getNetworkType());
                        break;
                    }
                }
                networkDevice = new DeviceModel(deviceId, deviceEntity);
            }
            if (networkDevice == null) {
                networkDevice = new DeviceModel();
            }
            return networkDevice;
        });
    }

    /**
     * Runs a full device sync for one gateway as an ordered chain: snapshot the stored devices,
     * request the connected devices, build and store the connections, store the devices, read all
     * devices back, then keep those missing from the snapshot. The snapshot must come first,
     * because the comparison needs the rows as they were before the insert.
     */
    public s<List<DeviceModel>> loadNetworkDevicesFromAPI(String deviceId) {
        // Each call gets its own snapshot list, which the first step fills and the comparison step
        // reads.
        List<DeviceModel> tmpModels = new ArrayList<>();
        return getAllNetworkDevicesDb(deviceId).a(deviceModels -> {
            tmpModels.addAll(deviceModels);
            return s.b(true);
        }).a(clear -> {
            GetConnectedDevicesRequestEntity request = new GetConnectedDevicesRequestEntity();
            return GwRequestManager.getConnectedDevices(request).a(resp -> {
                // Only a reply with c() true and a non-null body lets the device list through; any
                // other reply yields a WrongResponseException in its place.
                if (resp.c() && resp.a() != null) {
                    return s.b(resp.a().getDevices());
                } else {
                    return s.a(new WrongResponseException());
                }
            }).a(gwDevices -> {
                List<DeviceModel> deviceModelList = new ArrayList<>();
                List<ConnectionModel> connectionModels = new ArrayList<>();

                findAllGwDevices(deviceModelList, connectionModels, gwDevices, deviceId);
                // The connections are inserted first, and the device list is handed on only after
                // that insert yields, so connection rows are written before the device rows built
                // in the same pass.
                return insertConnections(connectionModels).e(res -> deviceModelList);
            });
        }).a(deviceModelList -> {
            return insertDeviceModels(deviceModelList, deviceId);
        }).a(res -> getAllNetworkDevicesDb(deviceId)).e(deviceModels -> {
            // keep only devices that were not stored before this sync
            List<DeviceModel> newDevices = new ArrayList<>();
            for (DeviceModel newDeviceModel : deviceModels) {
                boolean found = false;
                for (DeviceModel oldDeviceModel : tmpModels) {
                    // A row counts as known only if some snapshot row has the same key, with
                    // Objects.equals letting two null keys match, and the same status. So key A
                    // with status 1 before and status 2 after is reported as new.
                    if (Objects.equals(oldDeviceModel.getKey(), newDeviceModel.getKey()) && oldDeviceModel.getStatus() == newDeviceModel.getStatus()) {
                        found = true;
                    }
                }
                if (!found) {
                    newDevices.add(newDeviceModel);
                }
            }
            return newDevices;
        }).b(newDevices -> {
            // Code 256 is posted whenever this step runs, even with no new devices;
            // RxEventNetworkDeviceAdded is posted only for a non-empty list.
            EventBus.getInstance().post(new DataSyncEvent(deviceId, 256));
            if (!newDevices.isEmpty()) {
                EventBus.getInstance().post(new RxEventNetworkDeviceAdded(newDevices));
            }
        });
    }
}
