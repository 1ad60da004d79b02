/*
 * Pairs a Pose with a MeasurePoint so both travel together; either can be replaced through its
 * setter, and no null check is made.
 */
package cz.o2.smartbox.entity;

import com.google.ar.core.Pose;

public class RenderNodeEntity {
    private Pose mPose;
    private MeasurePoint mMeasurePoint;

    public RenderNodeEntity(Pose pose, MeasurePoint measurePoint) {
        this.mPose = pose;
        this.mMeasurePoint = measurePoint;
    }


    public MeasurePoint getMeasurePoint() {
        return mMeasurePoint;
    }

    public Pose getPose() {
        return mPose;
    }

    public void setMeasurePoint(MeasurePoint measurePoint) {
        this.mMeasurePoint = measurePoint;
    }

    public void setPose(Pose pose) {
        this.mPose = pose;
    }
}
