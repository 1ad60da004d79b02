/*
 * Carries one gateway id, set in the constructor and exposed only through its getter.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventNetworkChanged {

    private String mGatewayId;

    public RxEventNetworkChanged(String gatewayId) {
        mGatewayId = gatewayId;

    }

    public String getGatewayId() {
        return mGatewayId;
    }
}
