package com.instabug.library.internal.dataretention.core;

/**
 * Defines a retention condition based on certain external factors.
 */
public interface Retainable {
}
