/*
 * Records one measurement as an ARCore Pose together with an integer signal strength. Both are
 * stored as given, unchecked, and can be replaced later through setters.
 */
package cz.o2.smartbox.entity;

import com.google.ar.core.Pose;

public class MeasurePoint {
    private Pose mPose;
    private int mSignalStrength;

    public MeasurePoint(Pose pose, int signalStrength) {
        mPose = pose;
        mSignalStrength = signalStrength;
    }

    public Pose getPose() {
        return mPose;
    }

    public int getSignalStrength() {
        return mSignalStrength;
    }

    public void setPose(Pose pose) {
        mPose = pose;
    }

    public void setSignalStrength(int signalStrength) {
        mSignalStrength = signalStrength;
    }
}
