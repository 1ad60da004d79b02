/*
 * Exception with no message or cause, told apart only by its class.
 */
package cz.o2.smartbox.video.entity

class NoCameraKeyException : Exception()
