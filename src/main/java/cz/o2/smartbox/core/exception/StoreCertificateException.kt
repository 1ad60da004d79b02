package cz.o2.smartbox.core.exception

/**
 * Class that indicates some problem during storing certificates into KeyStore
 * @param message Exception message
 * @param cause Exception cause
 */
class StoreCertificateException(message: String, cause: Throwable) : java.lang.RuntimeException(message, cause)
