package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

public class SetBlacklistedDevicesRequestParameterEntity {


    @Json(name = "mibs")
    private MibsEntity mibs;

    /**
     * Builds the path mibs.wlanvap[interface_wifi].MACFiltering.Entry. A null map leaves Entry
     * holding no added keys instead of failing.
     */
    public SetBlacklistedDevicesRequestParameterEntity(String interface_wifi, Map<String, MacFilteringWrapEntity.MACFiltering.MACAddress> addressEntityMap) {
        mibs = new MibsEntity();
        MacFilteringWrapEntity.MACFiltering mfe = new MacFilteringWrapEntity.MACFiltering();
        MacFilteringWrapEntity macfiw = new MacFilteringWrapEntity();
        macfiw.setMACFiltering(mfe);
        mibs.getWlanap().put(interface_wifi, macfiw);
        if (addressEntityMap != null) {
            mibs.getWlanap().get(interface_wifi).getMACFiltering().getEntry().putAll(addressEntityMap);
        } else {
            mibs.getWlanap().get(interface_wifi).getMACFiltering().getEntry().putAll(new HashMap<String, MacFilteringWrapEntity.MACFiltering.MACAddress>());
        }


    }

    /**
     * The interface must be the one given to the constructor, or get() returns null and this
     * throws. The new key is size + 1, so with entries "1","2" the next one is "3". After a
     * removal a key already in use is skipped: removing "1" from "1","2" and then adding gives
     * "3", and no old entry is overwritten.
     */
    public void addMACAddress(String interface_wifi, String mac) {
        // New entries are keyed by the first unused 1-based position from size + 1 upwards
        int pos_new_item = mibs.getWlanap().get(interface_wifi).getMACFiltering().getEntry().size() + 1;
        while (mibs.getWlanap().get(interface_wifi).getMACFiltering().getEntry().containsKey(String.valueOf(pos_new_item))) {
            pos_new_item++;
        }

        mibs.getWlanap().get(interface_wifi).getMACFiltering().getEntry().put(String.valueOf(pos_new_item), new MacFilteringWrapEntity.MACFiltering.MACAddress(mac));
    }

    public MibsEntity getMibs() {
        return mibs;
    }

    /**
     * Removes only the last entry whose MAC equals mac, with an exact and case-sensitive match. An
     * unknown MAC leaves the map unchanged, and a null mac throws.
     */
    public void removeMACAddress(String interface_wifi, String mac) {

        String key_to_remove = null;
        for (Map.Entry<String, MacFilteringWrapEntity.MACFiltering.MACAddress> item : mibs.getWlanap().get(interface_wifi).getMACFiltering().getEntry().entrySet()) {
            if (mac.equals(item.getValue().getMACAddress())) {
                key_to_remove = item.getKey();
            }
        }
        if (key_to_remove != null) {
            mibs.getWlanap().get(interface_wifi).getMACFiltering().getEntry().remove(key_to_remove);
        }

    }

    public void setMibs(MibsEntity mibs) {
        this.mibs = mibs;
    }

    public static class MibsEntity {

        /**
         * The JSON key is "wlanvap" even though the field is named wlanap.
         */
        @Json(name = "wlanvap")
        private Map<String, MacFilteringWrapEntity> wlanap;

        public MibsEntity() {
            this.wlanap = new HashMap<>();
        }

        public Map<String, MacFilteringWrapEntity> getWlanap() {
            return wlanap;
        }

        public void setWlanap(Map<String, MacFilteringWrapEntity> wlanap) {
            this.wlanap = wlanap;
        }
    }
}
