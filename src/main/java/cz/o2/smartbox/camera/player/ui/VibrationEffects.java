package cz.o2.smartbox.camera.player.ui;

import android.os.VibrationEffect;

public final class VibrationEffects {
    // Short 6 ms pulse at the device's default amplitude.
    public static VibrationEffect createClickVibration() {
        // The duration is in milliseconds.
        return VibrationEffect.createOneShot(6L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
