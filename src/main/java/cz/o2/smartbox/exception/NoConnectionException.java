/*
 * Checked exception with no members; throwing methods must declare it.
 */
package cz.o2.smartbox.exception;

public class NoConnectionException extends Exception {
}
