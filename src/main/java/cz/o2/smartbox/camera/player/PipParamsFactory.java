/*
 * Supplies a fresh, unconfigured picture-in-picture parameters builder for callers to set up and
 * build.
 */
package cz.o2.smartbox.camera.player;

import android.app.PictureInPictureParams;

public final class PipParamsFactory {
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
