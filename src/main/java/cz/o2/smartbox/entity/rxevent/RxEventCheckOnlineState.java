/*
 * Has no fields, so only the event's class carries meaning.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventCheckOnlineState {
    public RxEventCheckOnlineState() {
    }
}
