package cz.o2.smartbox.core.exception

import java.io.IOException

/**
 * Class that indicates Logout problem
 */
class LogoutException : IOException()
