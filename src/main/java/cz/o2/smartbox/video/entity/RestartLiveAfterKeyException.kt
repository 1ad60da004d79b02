/*
 * Exception without message or cause, distinguished from others only by its type.
 */
package cz.o2.smartbox.video.entity

class RestartLiveAfterKeyException : Exception()
