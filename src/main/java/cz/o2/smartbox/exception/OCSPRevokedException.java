/*
 * Certificate exception with a fixed message, catchable wherever CertificateException is handled.
 */
package cz.o2.smartbox.exception;

import java.security.cert.CertificateException;

public class OCSPRevokedException extends CertificateException {
    public OCSPRevokedException() {
        super("OCSP revoked");
    }
}
