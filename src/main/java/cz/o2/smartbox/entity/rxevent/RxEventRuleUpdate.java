/*
 * A fieldless event, so its class is its only content.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventRuleUpdate {
    public RxEventRuleUpdate() {
    }
}
