/*
 * The three possible outcomes of an OCSP certificate status check.
 */
package cz.o2.smartbox.common.enums;

public enum OCSPCheckStatus {
    GOOD,
    REVOKED,
    UNKNOWN
}
