/*
 * Contains no state; only the event's type carries information.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventUnlockFailed {
    public RxEventUnlockFailed() {
    }
}
