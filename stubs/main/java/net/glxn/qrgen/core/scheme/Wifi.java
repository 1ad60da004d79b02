package net.glxn.qrgen.core.scheme;

/**
 * Stand-in for QRGen's Wi-Fi scheme (net.glxn.qrgen, not served by any registry): the members the
 * app calls. Builds the "WIFI:S:...;T:...;P:...;H:...;;" text that phones read as a network to join.
 */
public class Wifi {

    public enum Authentication { WEP, WPA, nopass }

    private String ssid;
    private String psk;
    private boolean hidden;
    private Authentication authentication;

    public Wifi withSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public Wifi withPsk(String psk) {
        this.psk = psk;
        return this;
    }

    public Wifi withHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public Wifi withAuthentication(Authentication authentication) {
        this.authentication = authentication;
        return this;
    }

    public String generateString() {
        StringBuilder sb = new StringBuilder("WIFI:");
        if (ssid != null) sb.append("S:").append(escape(ssid)).append(';');
        if (authentication != null) sb.append("T:").append(authentication.name()).append(';');
        if (psk != null) sb.append("P:").append(escape(psk)).append(';');
        sb.append("H:").append(hidden).append(';');
        return sb.append(';').toString();
    }

    @Override
    public String toString() {
        return generateString();
    }

    private static String escape(String text) {
        return text.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }
}
