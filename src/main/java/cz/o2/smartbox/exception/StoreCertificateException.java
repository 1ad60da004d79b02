/*
 * Unchecked exception that wraps a message together with its underlying cause.
 */
package cz.o2.smartbox.exception;

public class StoreCertificateException extends RuntimeException {
    public StoreCertificateException(String message, Throwable cause) {
        super(message, cause);
    }
}
