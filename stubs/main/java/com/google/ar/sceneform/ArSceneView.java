// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

// Stand-in of Sceneform: the AR view holding the ARCore session, its latest frame and the scene.
public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene();
    private Session session;
    private Frame arFrame;

    public ArSceneView(Context context) { super(context); }

    public Scene getScene() { return scene; }
    public Session getSession() { return session; }
    /**
     * Never set in this stub, so always null; Sceneform returns the latest frame.
     */
    public Frame getArFrame() { return arFrame; }

    public void setupSession(Session session) { this.session = session; }
}
