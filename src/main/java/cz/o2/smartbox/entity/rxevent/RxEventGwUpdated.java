/*
 * Empty event type; it carries no state, only its class identity.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventGwUpdated {
    public RxEventGwUpdated() {
    }
}
