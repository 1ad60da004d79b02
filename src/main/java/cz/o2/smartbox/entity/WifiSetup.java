/*
 * Mutable holder for Wi-Fi settings: the network SSID, a password and two flags, wifi24 and
 * connect, each set and read through plain accessors. The strings start as null and the flags as
 * false until set.
 */
package cz.o2.smartbox.entity;

public class WifiSetup {
    private String SSID;
    private String password;
    private boolean wifi24;
    private boolean connect;

    public String getPassword() {
        return password;
    }

    public String getSSID() {
        return SSID;
    }

    public boolean isConnect() {
        return connect;
    }

    public boolean isWifi24() {
        return wifi24;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setWifi24(boolean wifi24) {
        this.wifi24 = wifi24;
    }
}
