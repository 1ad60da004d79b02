/*
 * Checked exception with no members; unlike the other types here, it does not extend
 * BaseRxException.
 */
package cz.o2.smartbox.exception.rx;

public class MissingPublicKeyException extends Exception {
}
