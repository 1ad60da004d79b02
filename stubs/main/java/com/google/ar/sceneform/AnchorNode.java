// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;

// Stand-in of Sceneform: a node placed at an ARCore anchor's pose.
public class AnchorNode extends Node {
    private Anchor anchor;

    public AnchorNode() {}

    public AnchorNode(Anchor anchor) { this.anchor = anchor; }

    public Anchor getAnchor() { return anchor; }
    public void setAnchor(Anchor anchor) { this.anchor = anchor; }

    @Override
    public Vector3 getLocalPosition() {
        // Reads only the anchor's translation; Sceneform also applies its rotation.
        if (anchor == null) return super.getLocalPosition();
        Pose pose = anchor.getPose();
        return new Vector3(pose.tx(), pose.ty(), pose.tz());
    }
}
