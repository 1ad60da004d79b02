/*
 * Carries one certificate as a non-null string in a response object.
 */
package cz.o2.smartbox.api.response.api

data class CertificateResponse(
    val certificate: String
)
