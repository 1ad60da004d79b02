/*
 * Declares an empty final class with no fields or methods.
 */
package cz.o2.smartbox.camera.player.ui;

public final class PlayerUiMarker {}
