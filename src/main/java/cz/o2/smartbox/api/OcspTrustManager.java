/*
 * Validates server certificate chains against a certificate parsed from the embedded
 * sProdCertString PEM text. The constructor parses that text once into mCertificate.
 * checkServerTrusted then accepts a leaf that either equals mCertificate or carries a signature
 * that verifies with its public key. In both cases the leaf must also be within its validity
 * period. Only chain[0] is examined, and later chain entries are never read. getCertificate hands
 * the parsed certificate to callers.
 */
package cz.o2.smartbox.api;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class OcspTrustManager implements X509TrustManager {
    /**
     * Holds two concatenated PEM blocks. With a ByteArrayInputStream, which supports mark and
     * reset, CertificateFactory.generateCertificate consumes one certificate per call. Since the
     * constructor calls it once, only the first block becomes mCertificate.
     */
    private static final String sProdCertString = "-----BEGIN CERTIFICATE-----\n" +
            "MIICwDCCAkegAwIBAgICEAQwCgYIKoZIzj0EAwQwgZgxCzAJBgNVBAYTAkNaMRcw\n" +
            "FQYDVQQIDA5DemVjaCBSZXB1YmxpYzEPMA0GA1UEBwwGUHJhZ3VlMR8wHQYDVQQK\n" +
            "DBZPMiBDemVjaCBSZXB1YmxpYywgYS5zMR8wHQYDVQQLDBZPMiBDemVjaCBSZXB1\n" +
            "YmxpYywgYS5zMR0wGwYDVQQDDBRPMiBTbWFydCBCb3ggUm9vdCBDQTAeFw0xNzEx\n" +
            "MTQxMjQ0MDRaFw0zNzExMDkxMjQ0MDRaMIGUMQswCQYDVQQGEwJDWjEXMBUGA1UE\n" +
            "CAwOQ3plY2ggUmVwdWJsaWMxHzAdBgNVBAoMFk8yIEN6ZWNoIFJlcHVibGljLCBh\n" +
            "LnMxHzAdBgNVBAsMFk8yIEN6ZWNoIFJlcHVibGljLCBhLnMxKjAoBgNVBAMMIU8y\n" +
            "IFNtYXJ0IEJveCBPQ1NQIEludGVybWVkaWF0ZSBDQTB2MBAGByqGSM49AgEGBSuB\n" +
            "BAAiA2IABFf41TaGPNSZB3N0Y9rjmeEixH6LTwtfChLRphNWc+Q2yxNXkMgOMZDU\n" +
            "/turRNywp8O08woyyILvHDyRPLKySY+JkGFrEjghRlkHbAVMu84ug7IG1TGOiZXO\n" +
            "PZL61WbL+KNmMGQwHQYDVR0OBBYEFA2sy/IfjYsmS2C/8vwHM6AEWaRhMB8GA1Ud\n" +
            "IwQYMBaAFLniv2b6Tan7pR1HDuGOOwu0v050MBIGA1UdEwEB/wQIMAYBAf8CAQAw\n" +
            "DgYDVR0PAQH/BAQDAgGGMAoGCCqGSM49BAMEA2cAMGQCMCBDhYisDhYrJ1fowk0E\n" +
            "324oUPiUftL+ZX0oZC5MVS+1h+QqWszGN0rbd5guzKlPLgIwVs+h4MwkT1MN2DuF\n" +
            "fSw7XRRnAnM/sjDDfs5poE5K1umjG9PEmtXcyNt569VpfHJd\n" +
            "-----END CERTIFICATE-----\n" +
            "-----BEGIN CERTIFICATE-----\n" +
            "MIICyjCCAk+gAwIBAgIJAPuo37ECLrIjMAoGCCqGSM49BAMEMIGYMQswCQYDVQQG\n" +
            "EwJDWjEXMBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEf\n" +
            "MB0GA1UECgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3pl\n" +
            "Y2ggUmVwdWJsaWMsIGEuczEdMBsGA1UEAwwUTzIgU21hcnQgQm94IFJvb3QgQ0Ew\n" +
            "HhcNMTcwMzMwMTQ0MDI1WhcNMzcwMzI1MTQ0MDI1WjCBmDELMAkGA1UEBhMCQ1ox\n" +
            "FzAVBgNVBAgMDkN6ZWNoIFJlcHVibGljMQ8wDQYDVQQHDAZQcmFndWUxHzAdBgNV\n" +
            "BAoMFk8yIEN6ZWNoIFJlcHVibGljLCBhLnMxHzAdBgNVBAsMFk8yIEN6ZWNoIFJl\n" +
            "cHVibGljLCBhLnMxHTAbBgNVBAMMFE8yIFNtYXJ0IEJveCBSb290IENBMHYwEAYH\n" +
            "KoZIzj0CAQYFK4EEACIDYgAEcpPoZ6mB9xY14LfU56SdX804GTTA5z38UhZZAotX\n" +
            "1hmrRt7rGwGw0H5XeSI9CgyI7FeoDTpl+Xemn//wwrgmPouDjiEEMca1nWv/szWp\n" +
            "8oAYdfKZIU5sVgvwcrcrCiSEo2MwYTAdBgNVHQ4EFgQUueK/ZvpNqfulHUcO4Y47\n" +
            "C7S/TnQwHwYDVR0jBBgwFoAUueK/ZvpNqfulHUcO4Y47C7S/TnQwDwYDVR0TAQH/\n" +
            "BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAYYwCgYIKoZIzj0EAwQDaQAwZgIxAJa1yL8K\n" +
            "jAn8mDyi5A9rVoqS5vvkucT5nJ+2XKor7Jt8xjrkC+NEz3FnYU71Zcmd/AIxAKYL\n" +
            "ALXlfQWxav4Qdoc4hAvmRUqq8zPCTbh5V2lVBjZmkf94a+b1l4juY6Y3jVv2Og==\n" +
            "-----END CERTIFICATE-----";
    /**
     * Public constant with the same two-block PEM layout as sProdCertString. Parsed the same way,
     * it would likewise yield only its first certificate.
     */
    public static final String sStageCertString = "-----BEGIN CERTIFICATE-----\n" +
            "MIICxDCCAkugAwIBAgICEAYwCgYIKoZIzj0EAwQwgZoxCzAJBgNVBAYTAkNaMRcw\n" +
            "FQYDVQQIDA5DemVjaCBSZXB1YmxpYzEPMA0GA1UEBwwGUHJhZ3VlMR8wHQYDVQQK\n" +
            "DBZPMiBDemVjaCBSZXB1YmxpYywgYS5zMR8wHQYDVQQLDBZPMiBDemVjaCBSZXB1\n" +
            "YmxpYywgYS5zMR8wHQYDVQQDDBZQZXhlc28gUm9vdCBDQSBQUkVQUk9EMB4XDTE4\n" +
            "MDEyOTEyMTIwOFoXDTM4MDEyNDEyMTIwOFowgZYxCzAJBgNVBAYTAkNaMRcwFQYD\n" +
            "VQQIDA5DemVjaCBSZXB1YmxpYzEfMB0GA1UECgwWTzIgQ3plY2ggUmVwdWJsaWMs\n" +
            "IGEuczEfMB0GA1UECwwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEsMCoGA1UEAwwj\n" +
            "UGV4ZXNvIE9DU1AgSW50ZXJtZWRpYXRlIENBIFBSRVBST0QwdjAQBgcqhkjOPQIB\n" +
            "BgUrgQQAIgNiAAToJkcyobTArL4xANoroacsMXaZEvB+pj5cRbhX52JCQ3S65KQ1\n" +
            "vDU/33W20rXRmwDJbR+GzXGxa+BbmuIdhIAbPpiJcwvGzvCYDvTm5MmKaLgAUxYR\n" +
            "RvJqHYGzlban2UKjZjBkMB0GA1UdDgQWBBS/V5u2SXVm5N9VBSYQA2ANEOOl0jAf\n" +
            "BgNVHSMEGDAWgBRtfiWCSBnHoWx1GvIrJXgte/O+4TASBgNVHRMBAf8ECDAGAQH/\n" +
            "AgEAMA4GA1UdDwEB/wQEAwIBhjAKBggqhkjOPQQDBANnADBkAjAv6ASFcNUx+3E4\n" +
            "SKZusHLwFaLU0DqaHK9OIiZENU65JCBYXqy8JXyUUH6z8PAA6iQCMA6Tk0PCQogx\n" +
            "deWuB8THft7+vFfFkQ/IPsjiuejbTj1KyraTnqEn+LW2veu8ADoRaw==\n" +
            "-----END CERTIFICATE-----\n" +
            "-----BEGIN CERTIFICATE-----\n" +
            "MIICzTCCAlOgAwIBAgIJAIsZrvwYVgzRMAoGCCqGSM49BAMEMIGaMQswCQYDVQQG\n" +
            "EwJDWjEXMBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEf\n" +
            "MB0GA1UECgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3pl\n" +
            "Y2ggUmVwdWJsaWMsIGEuczEfMB0GA1UEAwwWUGV4ZXNvIFJvb3QgQ0EgUFJFUFJP\n" +
            "RDAeFw0xNzAxMjQyMTMwMDBaFw0zNzAxMTkyMTMwMDBaMIGaMQswCQYDVQQGEwJD\n" +
            "WjEXMBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEfMB0G\n" +
            "A1UECgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3plY2gg\n" +
            "UmVwdWJsaWMsIGEuczEfMB0GA1UEAwwWUGV4ZXNvIFJvb3QgQ0EgUFJFUFJPRDB2\n" +
            "MBAGByqGSM49AgEGBSuBBAAiA2IABHvnBR1+4lhs5oKZ6wYmzaicA0MasXjve3Ko\n" +
            "j9x/BYaax07ihFcH9yOc+kdlQf6Eve69VHk+/1ENVcu3RoPWPEStxLHJGu0+0vsy\n" +
            "wv2pqg4c/rv3Saww6rcvCZDE2A6Dx6NjMGEwHQYDVR0OBBYEFG1+JYJIGcehbHUa\n" +
            "8isleC17877hMB8GA1UdIwQYMBaAFG1+JYJIGcehbHUa8isleC17877hMA8GA1Ud\n" +
            "EwEB/wQFMAMBAf8wDgYDVR0PAQH/BAQDAgGGMAoGCCqGSM49BAMEA2gAMGUCMGYp\n" +
            "6UzHk+UFObfPZ314Af9WuowabRv2t9PArRMApeCaULOOkR5wAgq/6AtZ2oD8+AIx\n" +
            "AJL/jNfT/YoKL15b9erSJDPKYYXZyccSi40V3r22chb8HhTvmHukw0G7Aig4hnWU\n" +
            "DQ==\n" +
            "-----END CERTIFICATE-----";
    /**
     * Set only by the constructor. It is null when parsing fails, and getCertificate passes that
     * null on to callers.
     */
    private X509Certificate mCertificate;

    public OcspTrustManager() {
        // getBytes() uses the platform default charset. The PEM text is plain ASCII, so any
        // ASCII-compatible charset yields the same bytes.
        ByteArrayInputStream bas = new ByteArrayInputStream(sProdCertString.getBytes());
        // Catching Exception covers a failure in getInstance and a failure in parsing alike.
        // Either one leaves mCertificate null, and the constructor does not report it.
        try {
            mCertificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(bas);
        } catch (Exception e) {
            mCertificate = null;
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // no check
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Both argument checks throw IllegalArgumentException rather than CertificateException. A
        // caller that catches only CertificateException will not catch them.
        if (chain == null || chain.length == 0) {
            throw new IllegalArgumentException("null or zero-length certificate chain");
        }
        if (authType == null || authType.length() == 0) {
            throw new IllegalArgumentException("null or zero-length authentication type");
        }

        // X509Certificate.equals compares the encoded forms of the two certificates. An exact copy
        // is accepted without calling verify, which would otherwise fail unless that certificate
        // signed itself.
        if (!chain[0].equals(mCertificate)) {
            // server certificate must be signed by the pinned certificate
            try {
                // verify throws on a signature mismatch and also on key, algorithm or provider
                // problems. Every such failure is rethrown as a CertificateException that keeps
                // the original as its cause.
                chain[0].verify(mCertificate.getPublicKey());
            } catch (Exception e) {
                throw new CertificateException("Certificate not trusted", e);
            }
        }
        // The validity check runs after both paths, so even an exact copy of mCertificate is
        // rejected once its validity period has passed.
        try {
            // checkValidity compares against the current time. A certificate that is not yet valid
            // therefore also lands in this catch and gets the "expired" message.
            chain[0].checkValidity();
        } catch (Exception e) {
            throw new CertificateException("Certificate not trusted. It has expired", e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns a new empty array on each call, so no issuer list is offered.
        return new X509Certificate[0];
    }

    /**
     * Returns the same instance that checkServerTrusted compares and verifies against, or null
     * when parsing failed.
     */
    public X509Certificate getCertificate() {
        return mCertificate;
    }
}
