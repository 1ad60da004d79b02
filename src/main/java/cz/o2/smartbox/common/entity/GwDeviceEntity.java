/*
 * Models a device reported by a gateway: Moshi fills the fields from JSON by their @Json names,
 * and Android passes the object between components as a Parcelable. Derived getters do the
 * interpretation: a display name picked from the name list by source priority, an address that
 * prefers the first IPv4 entry, a firmware version from applicationVersion or else the SSW block,
 * and last activity as the later of two timestamps. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order. The nested IPAddress and SSW types follow the same
 * pattern, and children are parcelled recursively through the same CREATOR.
 */
package cz.o2.smartbox.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.GwDeviceTypeEnum;
import cz.o2.smartbox.common.enums.NetworkTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class GwDeviceEntity implements Parcelable {

    /**
     * These source strings are compared with DeviceNameEntity.getSource() in getName to sort name
     * entries by where they came from.
     */
    private static final String DEF = "default";
    private static final String DHCP = "dhcp";
    private static final String MDNS = "mdns";
    private static final String UPNP = "upnp";
    private static final String WAN_BLOCKED = "wan-blocked";
    private static final String WEBUI = "webui";

    @Json(name = "Key")
    private String key;
    @Json(name = "DiscoverySource")
    private String discoverySource;
    @Json(name = "Name")
    private String name;
    @Json(name = "DeviceType")
    private GwDeviceTypeEnum deviceType;
    @Json(name = "Active")
    private boolean active;
    @Json(name = "ClientID")
    private String clientID;
    @Json(name = "IPAddress")
    private String ipAddress;
    @Json(name = "PhysAddress")
    private String physAddress;
    @Json(name = "InterfaceName")
    private String interfaceName;
    @Json(name = "SSID")
    private String ssid;
    @Json(name = "OperatingFrequencyBand")
    private String operatingFrequencyBand;
    @Json(name = "LastConnection")
    private Date lastConnection;
    @Json(name = "LastChanged")
    private Date lastChanged;
    @Json(name = "Tags")
    private String tags;
    @Json(name = "IPv4Address")
    private List<IPAddress> ipAddressList;
    @Json(name = "SignalStrength")
    private int signalStrength;
    @Json(name = "Names")
    private List<DeviceNameEntity> nameList;
    @Json(name = "Stream")
    private List<StreamEntity> streamList;
    private NetworkTypeEnum mNetworkTypeEnum;
    private String mUserAlias;
    @Json(name = "Username")
    private String username;
    @Json(name = "Password")
    private String password;
    /**
     * Nested devices of the same type, parcelled recursively with this class's CREATOR.
     */
    @Json(name = "Children")
    private List<GwDeviceEntity> children;
    /**
     * Only the first entry is read, by fixInterfaceName.
     */
    @Json(name = "ULinks")
    private List<String> ulinks;
    @Json(name = "SSW")
    private SSW ssw;
    @Json(name = "ApplicationVersion")
    private String applicationVersion;

    public GwDeviceEntity() {
    }

    /**
     * Replaces interfaceName with the first ulinks entry. A null or empty ulinks list leaves it
     * untouched. Example: ulinks ["eth0","wl0"] with interfaceName "wl0" makes getInterfaceName
     * return "eth0", but only after this method has run.
     */
    public void fixInterfaceName() {
        if (ulinks != null && !ulinks.isEmpty()) {
            String ulinkWithKey = ulinks.get(0);
            //noinspection ConstantConditions
            if (!Objects.equals(interfaceName, ulinkWithKey)) {
                interfaceName = ulinkWithKey;
            }
        }
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public List<GwDeviceEntity> getChildren() {
        return children;
    }

    public String getClientID() {
        return clientID;
    }

    public GwDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public String getDiscoverySource() {
        return discoverySource;
    }

    /**
     * Only null triggers the fallback. An empty applicationVersion is returned as it is. When ssw
     * is present but holds no softwareVersion, the result is still null.
     */
    public String getFirmwareVersion() {
        if (applicationVersion != null) {
            return applicationVersion;
        }

        if (ssw != null) {
            return ssw.softwareVersion;
        }

        return null;
    }

    /**
     * Returns the first list entry, or null when the list is missing or empty.
     */
    public IPAddress getIPv4Address() {
        if (ipAddressList != null && !ipAddressList.isEmpty()) {
            return ipAddressList.get(0);
        } else {
            return null;
        }
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getIpAddress() {
        // The address of the first IPv4 entry wins. If the list is missing or empty, or that
        // entry's address is null, the plain ipAddress field is returned instead (and that may be
        // null too).
        final String address = getIPv4Address() != null ? getIPv4Address().getAddress() : null;
        return address != null ? address : ipAddress;
    }

    public List<IPAddress> getIpAddressList() {
        return ipAddressList;
    }

    public String getKey() {
        return key;
    }

    /**
     * Each missing date counts as 0 epoch millis, so the result is 0 when both are null. Example:
     * lastConnection at 1000 ms and lastChanged null gives max(0, 1000) = 1000.
     */
    public long getLastActivity() {
        final long connectionTime = lastConnection != null ? lastConnection.getTime() : 0;
        final long changedTime = lastChanged != null ? lastChanged.getTime() : 0;
        return Math.max(changedTime, connectionTime);
    }

    public Date getLastChanged() {
        return lastChanged;
    }

    public Date getLastConnection() {
        return lastConnection;
    }

    // Name sources by priority: webui, upnp, mdns, dhcp, default; falls back to the plain name.
    public String getName() {
        // One slot per known source. When the list has several entries with the same source, the
        // last one wins. Entries with other sources are ignored. Each entry's source must be
        // non-null, because equals is called on it.
        DeviceNameEntity webuiName = null;
        DeviceNameEntity dhcpName = null;
        DeviceNameEntity defName = null;
        DeviceNameEntity mdnsName = null;
        DeviceNameEntity upnpName = null;
        // A null list returns the plain name at once. An empty list passes through the loop, finds
        // nothing and reaches the same fallback at the end.
        if (nameList == null) {
            return name;
        }
        // Inside the loop, name means the list entry. After the loop it again means the field
        // returned in the final else branch.
        for (DeviceNameEntity name : nameList) {
            if (name.getSource().equals(WEBUI)) {
                webuiName = name;
            }
            if (name.getSource().equals(DHCP)) {
                dhcpName = name;
            }
            if (name.getSource().equals(DEF)) {
                defName = name;
            }
            if (name.getSource().equals(MDNS)) {
                mdnsName = name;
            }
            if (name.getSource().equals(UPNP)) {
                upnpName = name;
            }
        }
        // Each of these locals only holds the string that is returned straight away.
        String openTriple = "";
        String openUpnp = "";
        String openMdns = "";
        String openDhcp = "";
        String openDef = "";
        // An entry counts only if its name is non-empty; TextUtils.isEmpty treats null and ""
        // alike. A non-empty suffix is added after one space. Example: a webui entry named "" and
        // a upnp entry named "TV" with suffix "2" give "TV 2".
        if (webuiName != null && !TextUtils.isEmpty(webuiName.getName())) {
            if (!TextUtils.isEmpty(webuiName.getSuffix())) {
                openTriple = webuiName.getName() + " " + webuiName.getSuffix();
                return openTriple;
            } else {
                openTriple = webuiName.getName();
                return openTriple;
            }
        } else if (upnpName != null && !TextUtils.isEmpty(upnpName.getName())) {
            if (!TextUtils.isEmpty(upnpName.getSuffix())) {
                openUpnp = upnpName.getName() + " " + upnpName.getSuffix();
                return openUpnp;
            } else {
                openUpnp = upnpName.getName();
                return openUpnp;
            }
        } else if (mdnsName != null && !TextUtils.isEmpty(mdnsName.getName())) {
            if (!TextUtils.isEmpty(mdnsName.getSuffix())) {
                openMdns = mdnsName.getName() + " " + mdnsName.getSuffix();
                return openMdns;
            } else {
                openMdns = mdnsName.getName();
                return openMdns;
            }
        } else if (dhcpName != null && !TextUtils.isEmpty(dhcpName.getName())) {
            if (!TextUtils.isEmpty(dhcpName.getSuffix())) {
                openDhcp = dhcpName.getName() + " " + dhcpName.getSuffix();
                return openDhcp;
            } else {
                openDhcp = dhcpName.getName();
                return openDhcp;
            }
        } else if (defName != null && !TextUtils.isEmpty(defName.getName())) {
            if (!TextUtils.isEmpty(defName.getSuffix())) {
                openDef = defName.getName() + " " + defName.getSuffix();
                return openDef;
            } else {
                openDef = defName.getName();
                return openDef;
            }
        } else {
            // No source gave a non-empty name, so the plain name field is returned. It may be
            // null.
            return name;
        }
    }

    public List<DeviceNameEntity> getNameList() {
        return nameList;
    }

    public NetworkTypeEnum getNetworkTypeEnum() {
        return mNetworkTypeEnum;
    }

    public String getOperatingFrequencyBand() {
        return operatingFrequencyBand;
    }

    public String getPassword() {
        return password;
    }

    public String getPhysAddress() {
        return physAddress;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public String getSsid() {
        return ssid;
    }

    public SSW getSsw() {
        return ssw;
    }

    public List<StreamEntity> getStreamList() {
        return streamList;
    }

    public String getTags() {
        return tags;
    }

    public List<String> getUlinks() {
        return ulinks;
    }

    public String getUserAlias() {
        return mUserAlias;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * This is a substring test on the raw tags string, so "foo,wan-blocked" counts as blocked. So
     * does any longer tag that contains the text.
     */
    public boolean isInternetBlocked() {
        return getTags() != null && getTags().contains("wan-blocked");
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setChildren(List<GwDeviceEntity> children) {
        this.children = children;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setDeviceType(GwDeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public void setDiscoverySource(String discoverySource) {
        this.discoverySource = discoverySource;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpAddressList(List<GwDeviceEntity.IPAddress> ipAddressList) {
        this.ipAddressList = ipAddressList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastChanged(Date lastChanged) {
        this.lastChanged = lastChanged;
    }

    public void setLastConnection(Date lastConnection) {
        this.lastConnection = lastConnection;
    }

    public void setNameList(List<DeviceNameEntity> nameList) {
        this.nameList = nameList;
    }

    public void setNetworkTypeEnum(NetworkTypeEnum networkTypeEnum) {
        this.mNetworkTypeEnum = networkTypeEnum;
    }

    public void setOperatingFrequencyBand(String operatingFrequencyBand) {
        this.operatingFrequencyBand = operatingFrequencyBand;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhysAddress(String physAddress) {
        this.physAddress = physAddress;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsw(SSW ssw) {
        this.ssw = ssw;
    }

    public void setStreamList(List<StreamEntity> streamList) {
        this.streamList = streamList;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUlinks(List<String> ulinks) {
        this.ulinks = ulinks;
    }

    public void setUserAlias(String mUserAlias) {
        this.mUserAlias = mUserAlias;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in GwDeviceEntity(Parcel). Adding or moving a
        // field means changing both methods in step, or every later field is read into the wrong
        // place.
        dest.writeString(this.key);
        dest.writeString(this.discoverySource);
        dest.writeString(this.name);
        // Enums are written as their ordinal, with -1 standing for null. The reader indexes
        // values() with this number, so reordering the enum constants changes how parcelled data
        // is read back.
        dest.writeInt(this.deviceType == null ? -1 : this.deviceType.ordinal());
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.clientID);
        dest.writeString(this.ipAddress);
        dest.writeString(this.physAddress);
        dest.writeString(this.interfaceName);
        dest.writeString(this.ssid);
        dest.writeString(this.operatingFrequencyBand);
        // Dates are written as epoch millis, with -1 standing for null.
        dest.writeLong(this.lastConnection != null ? this.lastConnection.getTime() : -1);
        dest.writeLong(this.lastChanged != null ? this.lastChanged.getTime() : -1);
        dest.writeString(this.tags);
        // Typed lists write no per-element class name and are rebuilt with an explicit CREATOR.
        // streamList uses writeList, which records each element's class so readList can rebuild it
        // through a class loader.
        dest.writeTypedList(this.ipAddressList);
        dest.writeInt(this.signalStrength);
        dest.writeTypedList(this.nameList);
        dest.writeList(this.streamList);
        dest.writeInt(this.mNetworkTypeEnum == null ? -1 : this.mNetworkTypeEnum.ordinal());
        dest.writeString(this.mUserAlias);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeTypedList(this.children);
        dest.writeStringList(this.ulinks);
        // The SSW is written together with its class name, which readParcelable uses to find
        // SSW.CREATOR.
        dest.writeParcelable(this.ssw, flags);
        dest.writeString(this.applicationVersion);
    }

    /**
     * Reads the fields in the same order that writeToParcel wrote them. Sentinel -1 values become
     * null again.
     */
    protected GwDeviceEntity(Parcel in) {
        this.key = in.readString();
        this.discoverySource = in.readString();
        this.name = in.readString();
        int tmpDeviceType = in.readInt();
        // The ordinal indexes the enum's values() array, giving back the constant that was
        // written.
        this.deviceType = tmpDeviceType == -1 ? null : GwDeviceTypeEnum.values()[tmpDeviceType];
        this.active = in.readByte() != 0;
        this.clientID = in.readString();
        this.ipAddress = in.readString();
        this.physAddress = in.readString();
        this.interfaceName = in.readString();
        this.ssid = in.readString();
        this.operatingFrequencyBand = in.readString();
        long tmpLastConnection = in.readLong();
        this.lastConnection = tmpLastConnection == -1 ? null : new Date(tmpLastConnection);
        long tmpLastChanged = in.readLong();
        this.lastChanged = tmpLastChanged == -1 ? null : new Date(tmpLastChanged);
        this.tags = in.readString();
        // Each typed list is rebuilt with the CREATOR of its element type, which must match the
        // type used when writing.
        this.ipAddressList = in.createTypedArrayList(GwDeviceEntity.IPAddress.CREATOR);
        this.signalStrength = in.readInt();
        this.nameList = in.createTypedArrayList(cz.o2.smartbox.common.entity.DeviceNameEntity.CREATOR);
        // readList fills a list it is given rather than returning one, so a fresh list is created
        // first.
        this.streamList = new ArrayList<>();
        in.readList(this.streamList, StreamEntity.class.getClassLoader());
        int tmpMNetworkTypeEnum = in.readInt();
        this.mNetworkTypeEnum = tmpMNetworkTypeEnum == -1 ? null : NetworkTypeEnum.values()[tmpMNetworkTypeEnum];
        this.mUserAlias = in.readString();
        this.username = in.readString();
        this.password = in.readString();
        // This class's own CREATOR, so child devices are rebuilt recursively, each through this
        // constructor.
        this.children = in.createTypedArrayList(CREATOR);
        this.ulinks = in.createStringArrayList();
        this.ssw = in.readParcelable(SSW.class.getClassLoader());
        this.applicationVersion = in.readString();
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel. It delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<GwDeviceEntity> CREATOR = new Parcelable.Creator<GwDeviceEntity>() {
        @Override
        public GwDeviceEntity createFromParcel(Parcel source) {
            return new GwDeviceEntity(source);
        }

        @Override
        public GwDeviceEntity[] newArray(int size) {
            return new GwDeviceEntity[size];
        }
    };

    /**
     * One entry of the IPv4Address array. getIPv4Address and getIpAddress read only the first
     * entry.
     */
    public static class IPAddress implements Parcelable {

        @Json(name = "Address")
        private String address;
        @Json(name = "Reserved")
        private boolean reserved;

        public IPAddress() {
        }

        public String getAddress() {
            return address;
        }

        public boolean isReserved() {
            return reserved;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setReserved(boolean reserved) {
            this.reserved = reserved;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes address and then reserved as one byte. IPAddress(Parcel) must read them in
            // this order.
            dest.writeString(this.address);
            dest.writeByte(this.reserved ? (byte) 1 : (byte) 0);
        }

        protected IPAddress(Parcel in) {
            this.address = in.readString();
            // Any non-zero byte reads back as true, matching the 1 written for true.
            this.reserved = in.readByte() != 0;
        }

        public static final Parcelable.Creator<IPAddress> CREATOR = new Parcelable.Creator<IPAddress>() {
            @Override
            public IPAddress createFromParcel(Parcel source) {
                return new IPAddress(source);
            }

            @Override
            public IPAddress[] newArray(int size) {
                return new IPAddress[size];
            }
        };
    }

    /**
     * Wraps the SoftwareVersion value. The outer getFirmwareVersion reads its field directly, and
     * only when applicationVersion is null.
     */
    public static class SSW implements Parcelable {

        @Json(name = "SoftwareVersion")
        private String softwareVersion;

        public SSW() {
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        public void setSoftwareVersion(String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.softwareVersion);
        }

        /**
         * This constructor is used only through CREATOR and reads the single string written by
         * writeToParcel.
         */
        SSW(Parcel in) {
            this.softwareVersion = in.readString();
        }

        public static final Creator<SSW> CREATOR = new Creator<SSW>() {
            @Override
            public SSW createFromParcel(Parcel source) {
                return new SSW(source);
            }

            @Override
            public SSW[] newArray(int size) {
                return new SSW[size];
            }
        };
    }
}
