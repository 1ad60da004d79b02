package cz.o2.smartbox.core.exception

/**
 * Class that indicates some problem during KeyStore initialization
 * @param message Exception message
 */
class KeyStoreInitException(message: String, cause: Throwable? = null) : java.lang.RuntimeException(message, cause)
