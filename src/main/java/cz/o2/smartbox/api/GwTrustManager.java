/*
 * Decides whether a server's TLS certificate chain is accepted by checking its first certificate
 * against two PEM certificates parsed when the instance is built, then checking that certificate's
 * validity dates. Five PEM strings are embedded; mCertificate1 and mCertificate2 are built from
 * sNewProdCACertString and sProdCertString. A private OCSP routine looks up a stored OcspModel for
 * the certificate and, once the stored result has lapsed, posts the encoded request and verifies
 * the signed answer with the certificate from OcspTrustManager. It then stores the new status and
 * throws OCSPRevokedException for a revoked certificate. checkServerTrusted is synchronized, so
 * concurrent handshakes through one instance run their checks one at a time.
 */
package cz.o2.smartbox.api;

import android.util.Base64;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.request.OCSPRequest;
import cz.o2.smartbox.common.enums.OCSPCheckStatus;
import cz.o2.smartbox.common.room.db.dao.OcspModelDao;
import cz.o2.smartbox.common.room.db.entity.OcspModel;
import cz.o2.smartbox.common.utility.AppLogger;
import cz.o2.smartbox.exception.OCSPRevokedException;
import cz.o2.smartbox.utility.ErrorLogger;

import e.a.s;

import g.b0;
import g.d0;
import g.v;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.X509TrustManager;

import org.spongycastle.cert.ocsp.BasicOCSPResp;
import org.spongycastle.cert.ocsp.CertificateID;
import org.spongycastle.cert.ocsp.CertificateStatus;
import org.spongycastle.cert.ocsp.OCSPReq;
import org.spongycastle.cert.ocsp.OCSPResp;
import org.spongycastle.cert.ocsp.RevokedStatus;
import org.spongycastle.cert.ocsp.SingleResp;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder;

public class GwTrustManager implements X509TrustManager {

    /**
     * Tolerance in milliseconds, 60 × 1000 = 60,000, allowed between the local clock and the time
     * read from the OCSP single response; with the clock at 1,000,000 ms, a time of 1,059,999
     * passes and 1,060,001 yields UNKNOWN.
     */
    private static final int VALIDITY_THRESHOLD = 60 * 1000;

    private static final String sDevCertString = "-----BEGIN CERTIFICATE-----\n"
            + "MIICzTCCAlOgAwIBAgIJAIsZrvwYVgzRMAoGCCqGSM49BAMEMIGaMQswCQYDVQQG\n"
            + "EwJDWjEXMBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEf\n"
            + "MB0GA1UECgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3pl\n"
            + "Y2ggUmVwdWJsaWMsIGEuczEfMB0GA1UEAwwWUGV4ZXNvIFJvb3QgQ0EgUFJFUFJP\n"
            + "RDAeFw0xNzAxMjQyMTMwMDBaFw0zNzAxMTkyMTMwMDBaMIGaMQswCQYDVQQGEwJD\n"
            + "WjEXMBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEfMB0G\n"
            + "A1UECgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3plY2gg\n"
            + "UmVwdWJsaWMsIGEuczEfMB0GA1UEAwwWUGV4ZXNvIFJvb3QgQ0EgUFJFUFJPRDB2\n"
            + "MBAGByqGSM49AgEGBSuBBAAiA2IABHvnBR1+4lhs5oKZ6wYmzaicA0MasXjve3Ko\n"
            + "j9x/BYaax07ihFcH9yOc+kdlQf6Eve69VHk+/1ENVcu3RoPWPEStxLHJGu0+0vsy\n"
            + "wv2pqg4c/rv3Saww6rcvCZDE2A6Dx6NjMGEwHQYDVR0OBBYEFG1+JYJIGcehbHUa\n"
            + "8isleC17877hMB8GA1UdIwQYMBaAFG1+JYJIGcehbHUa8isleC17877hMA8GA1Ud\n"
            + "EwEB/wQFMAMBAf8wDgYDVR0PAQH/BAQDAgGGMAoGCCqGSM49BAMEA2gAMGUCMGYp\n"
            + "6UzHk+UFObfPZ314Af9WuowabRv2t9PArRMApeCaULOOkR5wAgq/6AtZ2oD8+AIx\n"
            + "AJL/jNfT/YoKL15b9erSJDPKYYXZyccSi40V3r22chb8HhTvmHukw0G7Aig4hnWU\n"
            + "DQ==\n"
            + "-----END CERTIFICATE-----";

    private static final String sNewStageCACertString = "-----BEGIN CERTIFICATE-----\n"
            + "MIICwzCCAkmgAwIBAgIDAKHLMAoGCCqGSM49BAMEMIGaMQswCQYDVQQGEwJDWjEX\n"
            + "MBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEfMB0GA1UE\n"
            + "CgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3plY2ggUmVw\n"
            + "dWJsaWMsIGEuczEfMB0GA1UEAwwWUGV4ZXNvIFJvb3QgQ0EgUFJFUFJPRDAeFw0y\n"
            + "MDEyMTcwODQ5NTBaFw00MDEyMTIwODQ5NTBaMIGTMQswCQYDVQQGEwJDWjEXMBUG\n"
            + "A1UECAwOQ3plY2ggUmVwdWJsaWMxHzAdBgNVBAoMFk8yIEN6ZWNoIFJlcHVibGlj\n"
            + "LCBhLnMxHzAdBgNVBAsMFk8yIEN6ZWNoIFJlcHVibGljLCBhLnMxKTAnBgNVBAMM\n"
            + "IE8yIFNtYXJ0IEJveCBIR1cgSW50ZXJtZWRpYXRlIENBMHYwEAYHKoZIzj0CAQYF\n"
            + "K4EEACIDYgAEIDwD6hDoUdeoV2dVgSKOb1HgR6mGakkuy8Xo8t/B/pH3XQ5CG77E\n"
            + "IIrJLdPqH7YrRsLu64e0nkEWEgrp1VD09I+qbpx+7FXs1SW/zt8+ZIHaymBYYZPG\n"
            + "43NNPXydiowio2YwZDAdBgNVHQ4EFgQUwiFSC3LGZGmn2YKLrKxGEt6PAXYwHwYD\n"
            + "VR0jBBgwFoAUbX4lgkgZx6FsdRryKyV4LXvzvuEwEgYDVR0TAQH/BAgwBgEB/wIB\n"
            + "ADAOBgNVHQ8BAf8EBAMCAYYwCgYIKoZIzj0EAwQDaAAwZQIwNXm50eDdGQi82v5o\n"
            + "hBlrMcIrs4RIq07VyLW1JSRs4deUxE/zIjO0EZT3V0KBEhdyAjEA9HkcDJfhRkMR\n"
            + "JnvZ8tKTe2+AjPHe+1laBRcshEW9wqCb/qpmVRKFFMyVdJ9omyPb\n"
            + "-----END CERTIFICATE-----";

    /**
     * Parsed into mCertificate1, the first certificate tried in checkServerTrusted.
     */
    private static final String sNewProdCACertString = "-----BEGIN CERTIFICATE-----\n"
            + "MIICzDCCAlKgAwIBAgIDAWUbMAoGCCqGSM49BAMEMIGYMQswCQYDVQQGEwJDWjEX\n"
            + "MBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEfMB0GA1UE\n"
            + "CgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3plY2ggUmVw\n"
            + "dWJsaWMsIGEuczEdMBsGA1UEAwwUTzIgU21hcnQgQm94IFJvb3QgQ0EwHhcNMjEw\n"
            + "MTI4MDkzNjI5WhcNNDEwMTIzMDkzNjI5WjCBnjELMAkGA1UEBhMCQ1oxFzAVBgNV\n"
            + "BAgMDkN6ZWNoIFJlcHVibGljMR8wHQYDVQQKDBZPMiBDemVjaCBSZXB1YmxpYywg\n"
            + "YS5zMR8wHQYDVQQLDBZPMiBDemVjaCBSZXB1YmxpYywgYS5zMTQwMgYDVQQDDCtP\n"
            + "MiBTbWFydCBCb3ggSEdXIEludGVybWVkaWF0ZSBDQSBQUk9EVUNUSU9OMHYwEAYH\n"
            + "KoZIzj0CAQYFK4EEACIDYgAEY4v2Dhn0p3qDRD21VicOExkHjEZiHn+nPquhG5dT\n"
            + "l/ID2M/WCwfaHqhZSg9EW5xcrKhXUhmMBRVJrE/4kSlnFfgp+n1/vSbInqdk+SDW\n"
            + "v5bZgAvBRi1tIaqeDSXQ8Yl4o2YwZDAdBgNVHQ4EFgQU8JB8E/fxDRYpJxwIVlkA\n"
            + "aip8r2QwHwYDVR0jBBgwFoAUueK/ZvpNqfulHUcO4Y47C7S/TnQwEgYDVR0TAQH/\n"
            + "BAgwBgEB/wIBADAOBgNVHQ8BAf8EBAMCAYYwCgYIKoZIzj0EAwQDaAAwZQIxAN5Z\n"
            + "7PZQfal7nN49ROIbuk3xp8ILCNsLK0Iiry+J2/0XlOMpotj4qErTVpzpGjssrQIw\n"
            + "eBwoJVVPO6NiUD//Mh7K4R9mGzRD35/nWQT/axkkzGJlSeq96xIdzP0MFeoCl6R4\n"
            + "-----END CERTIFICATE-----";

    private static final String sStageCACertString = "-----BEGIN CERTIFICATE-----\n"
            + "MIICxDCCAkqgAwIBAgICEAEwCgYIKoZIzj0EAwQwgZoxCzAJBgNVBAYTAkNaMRcw\n"
            + "FQYDVQQIDA5DemVjaCBSZXB1YmxpYzEPMA0GA1UEBwwGUHJhZ3VlMR8wHQYDVQQK\n"
            + "DBZPMiBDemVjaCBSZXB1YmxpYywgYS5zMR8wHQYDVQQLDBZPMiBDemVjaCBSZXB1\n"
            + "YmxpYywgYS5zMR8wHQYDVQQDDBZQZXhlc28gUm9vdCBDQSBQUkVQUk9EMB4XDTE3\n"
            + "MDEyNDIxMzAwMFoXDTM3MDExOTIxMzAwMFowgZUxCzAJBgNVBAYTAkNaMRcwFQYD\n"
            + "VQQIDA5DemVjaCBSZXB1YmxpYzEfMB0GA1UECgwWTzIgQ3plY2ggUmVwdWJsaWMs\n"
            + "IGEuczEfMB0GA1UECwwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczErMCkGA1UEAwwi\n"
            + "UGV4ZXNvIEhHVyBJbnRlcm1lZGlhdGUgQ0EgUFJFUFJPRDB2MBAGByqGSM49AgEG\n"
            + "BSuBBAAiA2IABHl4xPOlP+zs8zzHXBfCP7QDUVqH46PJ/80a0weLMjpENZ/xL1ao\n"
            + "jIPDU2vckHOknF8/+a6btCsr5AqX1h1lK7iytQ4riREfK5SAYVMWuhYvRmtpJ8hY\n"
            + "n5hRkBznk5bUxqNmMGQwHQYDVR0OBBYEFH2wvSf56GwWyg6rAMSxVWAT7jBmMB8G\n"
            + "A1UdIwQYMBaAFG1+JYJIGcehbHUa8isleC17877hMBIGA1UdEwEB/wQIMAYBAf8C\n"
            + "AQAwDgYDVR0PAQH/BAQDAgGGMAoGCCqGSM49BAMEA2gAMGUCMQDSWQADTpOUuNoY\n"
            + "SwhRx6ViOxaFsE10I5OJKULuhoQ90DBnKD0e9f75u3AAlUbNJkcCMDyB8rsxP986\n"
            + "3DRfhgShUkoWkFNWjsRhIeiWLZM+JWSgffR558ctmq4H7ZEdfFqJ4A==\n"
            + "-----END CERTIFICATE-----\n";

    /**
     * This string holds two PEM blocks, but loadCertificate reads only the first, because
     * CertificateFactory.generateCertificate returns a single certificate from the stream.
     */
    private static final String sProdCertString = "-----BEGIN CERTIFICATE-----\n"
            + "MIICvzCCAkagAwIBAgICEAEwCgYIKoZIzj0EAwQwgZgxCzAJBgNVBAYTAkNaMRcw\n"
            + "FQYDVQQIDA5DemVjaCBSZXB1YmxpYzEPMA0GA1UEBwwGUHJhZ3VlMR8wHQYDVQQK\n"
            + "DBZPMiBDemVjaCBSZXB1YmxpYywgYS5zMR8wHQYDVQQLDBZPMiBDemVjaCBSZXB1\n"
            + "YmxpYywgYS5zMR0wGwYDVQQDDBRPMiBTbWFydCBCb3ggUm9vdCBDQTAeFw0xNzAz\n"
            + "MzAxNDQwMjVaFw0zNzAzMjUxNDQwMjVaMIGTMQswCQYDVQQGEwJDWjEXMBUGA1UE\n"
            + "CAwOQ3plY2ggUmVwdWJsaWMxHzAdBgNVBAoMFk8yIEN6ZWNoIFJlcHVibGljLCBh\n"
            + "LnMxHzAdBgNVBAsMFk8yIEN6ZWNoIFJlcHVibGljLCBhLnMxKTAnBgNVBAMMIE8y\n"
            + "IFNtYXJ0IEJveCBIR1cgSW50ZXJtZWRpYXRlIENBMHYwEAYHKoZIzj0CAQYFK4EE\n"
            + "ACIDYgAEVWOKEjxk3TjOT3BVOJ0LM/KvfvIQpgy6DuZ++fu//kMqoY8LA9JE8cdh\n"
            + "/b2ccwOEkLv3CQC68WHE7fvYa89EZG91+2jAysmmq1jS4rku3e5M6HP19Pm/MUbP\n"
            + "ExleEx2qo2YwZDAdBgNVHQ4EFgQUjk0QY5Tc2hKHRFfO0TUfMhX4fiUwHwYDVR0j\n"
            + "BBgwFoAUueK/ZvpNqfulHUcO4Y47C7S/TnQwEgYDVR0TAQH/BAgwBgEB/wIBADAO\n"
            + "BgNVHQ8BAf8EBAMCAYYwCgYIKoZIzj0EAwQDZwAwZAIwbu9sqQ2b7/oltoOZU0B8\n"
            + "MlesuSOKjomNNAaxlsD48T1jmwkN/eCbzUx4UnCQSCuZAjB94QN066QIvaX1llxf\n"
            + "ZZDq3RxEHuOgQHt8YlHOhXT5/4joXNVhQYmI1xo0cGYVZ8k=\n"
            + "-----END CERTIFICATE-----\n"
            + "-----BEGIN CERTIFICATE-----\n"
            + "MIICyjCCAk+gAwIBAgIJAPuo37ECLrIjMAoGCCqGSM49BAMEMIGYMQswCQYDVQQG\n"
            + "EwJDWjEXMBUGA1UECAwOQ3plY2ggUmVwdWJsaWMxDzANBgNVBAcMBlByYWd1ZTEf\n"
            + "MB0GA1UECgwWTzIgQ3plY2ggUmVwdWJsaWMsIGEuczEfMB0GA1UECwwWTzIgQ3pl\n"
            + "Y2ggUmVwdWJsaWMsIGEuczEdMBsGA1UEAwwUTzIgU21hcnQgQm94IFJvb3QgQ0Ew\n"
            + "HhcNMTcwMzMwMTQ0MDI1WhcNMzcwMzI1MTQ0MDI1WjCBmDELMAkGA1UEBhMCQ1ox\n"
            + "FzAVBgNVBAgMDkN6ZWNoIFJlcHVibGljMQ8wDQYDVQQHDAZQcmFndWUxHzAdBgNV\n"
            + "BAoMFk8yIEN6ZWNoIFJlcHVibGljLCBhLnMxHzAdBgNVBAsMFk8yIEN6ZWNoIFJl\n"
            + "cHVibGljLCBhLnMxHTAbBgNVBAMMFE8yIFNtYXJ0IEJveCBSb290IENBMHYwEAYH\n"
            + "KoZIzj0CAQYFK4EEACIDYgAEcpPoZ6mB9xY14LfU56SdX804GTTA5z38UhZZAotX\n"
            + "1hmrRt7rGwGw0H5XeSI9CgyI7FeoDTpl+Xemn//wwrgmPouDjiEEMca1nWv/szWp\n"
            + "8oAYdfKZIU5sVgvwcrcrCiSEo2MwYTAdBgNVHQ4EFgQUueK/ZvpNqfulHUcO4Y47\n"
            + "C7S/TnQwHwYDVR0jBBgwFoAUueK/ZvpNqfulHUcO4Y47C7S/TnQwDwYDVR0TAQH/\n"
            + "BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAYYwCgYIKoZIzj0EAwQDaQAwZgIxAJa1yL8K\n"
            + "jAn8mDyi5A9rVoqS5vvkucT5nJ+2XKor7Jt8xjrkC+NEz3FnYU71Zcmd/AIxAKYL\n"
            + "ALXlfQWxav4Qdoc4hAvmRUqq8zPCTbh5V2lVBjZmkf94a+b1l4juY6Y3jVv2Og==\n"
            + "-----END CERTIFICATE-----";

    /**
     * Fetched from the application singleton while the instance is constructed, so the application
     * and its database must already exist before a GwTrustManager is created.
     */
    private OcspModelDao mOCSPModelDao = ProjectApplication.getInstance().getDatabase().ocspModelDao();

    /**
     * Field initialisers run in declaration order, after the static PEM strings are set; either
     * field ends up null if parsing fails, because loadCertificate catches the exception.
     */
    private X509Certificate mCertificate1 = loadCertificate(sNewProdCACertString);
    private X509Certificate mCertificate2 = loadCertificate(sProdCertString);

    /**
     * Parses one PEM certificate from the string's bytes in the platform default charset; on
     * CertificateException it prints the stack trace and returns null instead of throwing.
     */
    private X509Certificate loadCertificate(String certificateString) {
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(certificateString.getBytes());
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            return (X509Certificate) certificateFactory.generateCertificate(inputStream);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks one certificate's revocation state, using a stored OcspModel as a cache keyed by
     * serial number and two Base64 strings. A lapsed or missing entry leads to a network request.
     * A revoked verdict, fresh or stored, ends in OCSPRevokedException; other outcomes yield
     * false.
     */
    private void verifyOCSP(final OCSPReq ocspRequest, final CertificateID id){
        // BigInteger.longValue keeps only the low 64 bits of the serial; this long, together with
        // the two Base64 strings, is the lookup key for the stored model.
        final long serialNumber = id.getSerialNumber().longValue();
        // Base64.DEFAULT output wraps lines and ends with a newline, so stored values must be
        // written with the same flag for the lookup to match.
        final String issuerNameHash = android.util.Base64.encodeToString(id.a(), android.util.Base64.DEFAULT);
        final String issuerKeyHash = android.util.Base64.encodeToString(id.b(), android.util.Base64.DEFAULT);

        mOCSPModelDao
                .getOcspModel(serialNumber, issuerNameHash, issuerKeyHash)
                .a(new OcspModel())
                .a(ocspModel -> {
                    // A stored model is reused without a network call until its validUntil passes;
                    // a model with no validUntil, such as a freshly created one, always triggers a
                    // request.
                    if (ocspModel.getValidUntil() == null || ocspModel.getValidUntil().before(new Date()) ) {
                        // A null issuerNameHash marks a model with no stored row, so its key
                        // fields are filled here, before it can be saved.
                        if (ocspModel.getIssuerNameHash() == null ) {
                            ocspModel.setIssuerNameHash(issuerNameHash);
                            ocspModel.setIssuerKeyHash(issuerKeyHash);
                            ocspModel.setSerialNumber(serialNumber);
                        }

                        // The DER-encoded OCSP request is sent as the raw body of the call below.
                        byte[] requestBytes = ocspRequest.a();

                        // Posts the request bytes as an application/octet-stream body to the OCSP
                        // service built by RetrofitHelper; every check in the response lambda that
                        // fails falls through to the final UNKNOWN.
                        return RetrofitHelper.getOCSPRetrofit()
                                .a(OCSPRequest.class)
                                .ocsp(b0.a(v.b("application/octet-stream"), requestBytes))
                                .a(response -> {
                                    if (response.c()) {
                                        d0 body = response.a();
                                        if (body != null) {
                                            OCSPResp resp = new OCSPResp(body.a());
                                            // Status 0 is the successful response status in the
                                            // OCSP standard; any other status leaves the answer
                                            // unusable and yields UNKNOWN.
                                            if (resp.getStatus() == 0) {
                                                BasicOCSPResp basicResp = (BasicOCSPResp) resp.getResponseObject();
                                                if (basicResp != null) {
                                                    // The responder's signature is checked against the
                                                    // public key of the certificate from
                                                    // OcspTrustManager through the BouncyCastle
                                                    // provider; a null certificate or an invalid
                                                    // signature gives UNKNOWN.
                                                    X509Certificate certificate = new OcspTrustManager().getCertificate();
                                                    if (certificate != null && basicResp.isSignatureValid(
                                                            new JcaContentVerifierProviderBuilder()
                                                                    .setProvider(new BouncyCastleProvider())
                                                                    .build(certificate.getPublicKey()))) {
                                                        SingleResp[] singleResp = basicResp.getResponses();
                                                        // Only the first single response is read, and it
                                                        // must carry the same CertificateID as the request;
                                                        // a mismatch or an empty array gives UNKNOWN.
                                                        if (singleResp.length >= 1) {
                                                            if (id.equals(singleResp[0].getCertID())) {
                                                                if (singleResp[0].c() == null) {
                                                                    return s.b(OCSPCheckStatus.UNKNOWN);
                                                                }
                                                                // validUntil changes only on the in-memory model
                                                                // here; it reaches the database solely through the
                                                                // save in the status step, so an UNKNOWN outcome
                                                                // leaves the stored row as it was.
                                                                ocspModel.setValidUntil(singleResp[0].c());

                                                                // Compared against the value from d() with the
                                                                // 60,000 ms tolerance, so a small clock difference
                                                                // between device and responder is still accepted.
                                                                long currentTimeMilis = new Date().getTime();
                                                                // a response time too far in the future is not accepted
                                                                if (singleResp[0].d() == null ||
                                                                        singleResp[0].d()
                                                                                .getTime() > currentTimeMilis + VALIDITY_THRESHOLD) {
                                                                    return s.b(OCSPCheckStatus.UNKNOWN);
                                                                } else if (singleResp[0].getCertStatus() == CertificateStatus.GOOD) {
                                                                    return s.b(OCSPCheckStatus.GOOD);
                                                                } else if(singleResp[0].getCertStatus() instanceof RevokedStatus){
                                                                    return s.b(OCSPCheckStatus.REVOKED);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }

                                    // Shared fallback for every failed check above; errors raised
                                    // by the request itself are also turned into UNKNOWN by the
                                    // error lambda that follows.
                                    return s.b(OCSPCheckStatus.UNKNOWN);

                                }).g(error -> OCSPCheckStatus.UNKNOWN).a(status -> {
                                    // Every outcome is logged, whether it came from a parsed
                                    // answer or from an error.
                                    AppLogger.log("OCSP check status: " + status.name());

                                    // UNKNOWN keeps the last stored verdict: a model already
                                    // flagged revoked still throws, otherwise the result is false
                                    // and nothing is saved.
                                    if(status == OCSPCheckStatus.UNKNOWN){
                                        if (ocspModel.isRevoked()) {
                                            throw new OCSPRevokedException();
                                        } else {
                                            return s.b(false);
                                        }
                                    }

                                    // A definite GOOD or REVOKED replaces the flag, so a
                                    // certificate once revoked can be cleared by a later GOOD
                                    // answer.
                                    ocspModel.setRevoked(status == OCSPCheckStatus.REVOKED);

                                    // Saves the model with its new validUntil and revoked flag,
                                    // then maps the save result to true.
                                    return mOCSPModelDao.save(ocspModel).e(integers -> true);
                        });

                    }

                    // the stored result is still valid, no new request is made
                    if (ocspModel.isRevoked()) {
                        // The cached revoked flag alone fails the check, without contacting the
                        // responder.
                        throw new OCSPRevokedException();
                    }

                    // A cached non-revoked model gives false, the same value as the UNKNOWN path.
                    return s.b(false);
        }).b().booleanValue();

    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    /**
     * Accepts the chain when its first certificate is, or is signed by, one of the two parsed
     * certificates, and that first certificate is within its validity dates; otherwise it throws
     * CertificateException. Certificates after chain[0] are never examined.
     */
    @Override
    public synchronized void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        // Empty or null input is rejected with IllegalArgumentException rather than
        // CertificateException, before any certificate is touched.
        if (chain == null || chain.length == 0) {
            throw new IllegalArgumentException("null or zero-length certificate chain");
        }

        if (authType == null || authType.length() == 0) {
            throw new IllegalArgumentException("null or zero-length authentication type");
        }

        // An exact match with mCertificate1 skips the signature check; otherwise the leaf must
        // verify under mCertificate1's public key.
        if (!chain[0].equals(mCertificate1)) {
            try {
                // verify throws on a signature mismatch or a wrong key type, and any exception
                // here, including one from a null mCertificate1, moves the check on to
                // mCertificate2.
                chain[0].verify(mCertificate1.getPublicKey());
                // found cert matches supplied cert
            } catch (Exception e) {
                //lookup for another supplied cert
                if(!chain[0].equals(mCertificate2))
                {
                    try {
                        // The second and last chance: an exception here ends the check with the
                        // rejection below.
                        chain[0].verify(mCertificate2.getPublicKey());
                    } catch (Exception e1) {
                        // Before rejecting, the chain length and each certificate as no-wrap
                        // Base64 DER are written to the error log.
                        ErrorLogger.log("Certificates count: " + chain.length);
                        for (int i = 0; i < chain.length; i++) {
                            ErrorLogger.log("Certificate body: " + android.util.Base64.encodeToString(
                                    chain[i].getEncoded(), android.util.Base64.NO_WRAP));
                        }
                        // The cause attached is the failure against mCertificate2; the earlier
                        // failure against mCertificate1 is not kept.
                        throw new CertificateException("Certificate not trusted", e1);
                    }
                }
            }
        }

        // Runs for every accepted leaf, including one that exactly equals a parsed certificate,
        // and checks only chain[0]'s dates against the current time.
        try {
            chain[0].checkValidity();
        } catch (Exception e) {
            throw new CertificateException("Certificate not trusted. It has expired", e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so this manager lists no accepted issuers.
        return new X509Certificate[0];
    }
}
