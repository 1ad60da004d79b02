/*
 * Message states the timeout in whole seconds, for example 5500 ms becomes 5s.
 */
package cz.o2.smartbox.video.entity

class NothingRenderedException(timeout: Long) : Exception("no frame rendered in ${timeout / 1000}s")
