/*
 * Unchecked exception that carries a message and an underlying cause.
 */
package cz.o2.smartbox.exception;

public class KeyStoreInitException extends RuntimeException {
    public KeyStoreInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
