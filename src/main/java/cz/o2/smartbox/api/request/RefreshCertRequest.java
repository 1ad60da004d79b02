/*
 * Declares one call on path v1/app/refreshcert that sends a b0 body and returns a
 * CertificateResponseEntity.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.CertificateResponseEntity;

import e.a.s;

import g.b0;

import retrofit2.q.a_2;
import retrofit2.q.l;

public interface RefreshCertRequest {

    @l("v1/app/refreshcert")
    s<retrofit2.l<CertificateResponseEntity>> refreshCert(@a_2 b0 body);
}
