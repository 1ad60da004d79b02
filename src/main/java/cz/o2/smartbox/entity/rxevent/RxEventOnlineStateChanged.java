/*
 * Carries no data; the constructor takes no arguments and sets nothing.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventOnlineStateChanged {

    public RxEventOnlineStateChanged() {
    }

}
