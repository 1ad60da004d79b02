/*
 * Holds a set of device strings and a map from string keys to string sets. Both references are
 * stored as given, not copied, and the setters replace them, so the sender and any holder share
 * the same collections.
 */
package cz.o2.smartbox.entity.rxevent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RxEventConnectedDeviceUpdate {
    private HashSet<String> mDevices;
    private Map<String, Set<String>> mApps;

    public RxEventConnectedDeviceUpdate(HashSet<String> devices, Map<String, Set<String>> apps) {
        mDevices = devices;
        mApps = apps;
    }

    public Map<String, Set<String>> getApps() {
        return mApps;
    }

    public HashSet<String> getDevices() {
        return mDevices;
    }

    public void setApps(Map<String, Set<String>> apps) {
        mApps = apps;
    }

    public void setDevices(HashSet<String> devices) {
        mDevices = devices;
    }
}
