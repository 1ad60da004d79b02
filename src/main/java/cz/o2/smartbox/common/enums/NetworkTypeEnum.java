/*
 * Five network kinds: two Wi-Fi bands, a guest variant of each, and LAN.
 */
package cz.o2.smartbox.common.enums;

public enum NetworkTypeEnum {
    WIFI_2_4,
    WIFI_5,
    WIFI_2_4_GUEST,
    WIFI_5_GUEST,
    LAN
}
