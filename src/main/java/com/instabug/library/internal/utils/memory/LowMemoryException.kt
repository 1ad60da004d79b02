/*
 * Exception with a fixed low-memory message, usable only within this module.
 */
package com.instabug.library.internal.utils.memory

internal class LowMemoryException : Exception("Device is running low on memory")
