package cz.o2.smartbox.annotation

/**
 * Holds annotation-level constants.
 */
object Constants {
    /** Root package of the core module. */
    const val BASE_PACKAGE = "cz.o2.smartbox"
}
