// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform;

import java.util.ArrayList;

// Stand-in of Sceneform: the root of the scene graph, telling its listeners of each frame.
public class Scene extends NodeParent {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final ArrayList<OnUpdateListener> listeners = new ArrayList<>();

    public void addOnUpdateListener(OnUpdateListener listener) { listeners.add(listener); }
    public void removeOnUpdateListener(OnUpdateListener listener) { listeners.remove(listener); }

    /** Runs the listeners once, as a rendered frame does. */
    public void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener listener : new ArrayList<>(listeners)) listener.onUpdate(frameTime);
    }
}
