/*
 * Abstract unchecked exception base with no members, which the error types in this package extend.
 */
package cz.o2.smartbox.exception.rx;

public abstract class BaseRxException extends RuntimeException {
}
