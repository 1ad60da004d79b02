/*
 * No fields or arguments; its type alone distinguishes this event.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventHideVideo {
    public RxEventHideVideo() {
    }
}
