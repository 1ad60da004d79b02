// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform;

// Stand-in of Sceneform: the timing of one frame.
public class FrameTime {
    private long lastNanoTime;
    private long deltaNanoseconds;

    public void update(long nanoTime) {
        deltaNanoseconds = lastNanoTime == 0 ? 0 : nanoTime - lastNanoTime;
        lastNanoTime = nanoTime;
    }

    public float getDeltaSeconds() { return deltaNanoseconds / 1_000_000_000f; }
}
