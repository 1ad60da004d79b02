/*
 * Holds nothing; anything using it can rely only on its type.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventInclusionError {
    public RxEventInclusionError() {
    }
}
