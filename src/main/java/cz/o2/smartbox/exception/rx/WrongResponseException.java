/*
 * Unchecked marker error derived from BaseRxException, with an empty body.
 */
package cz.o2.smartbox.exception.rx;

public class WrongResponseException extends BaseRxException {
}
