/*
 * Unchecked exception type that declares no members of its own.
 */
package cz.o2.smartbox.exception;

public class LogoutException extends RuntimeException {
}
