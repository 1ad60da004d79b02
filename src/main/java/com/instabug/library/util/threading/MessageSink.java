/*
 * Single-method interface that accepts one String message; implementations decide its handling.
 */
package com.instabug.library.util.threading;

public interface MessageSink {

    void log(String message);
}
