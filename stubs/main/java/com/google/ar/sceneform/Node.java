// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

// Stand-in of Sceneform: a scene-graph node with a name, a renderable and a local transform.
public class Node extends NodeParent {
    private NodeParent parent;
    private String name = "Node";
    private Renderable renderable;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private boolean enabled = true;

    public NodeParent getParent() { return parent; }

    public void setParent(NodeParent newParent) {
        if (parent != null) parent.children.remove(this);
        parent = newParent;
        if (newParent != null) newParent.children.add(this);
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Renderable getRenderable() { return renderable; }
    public void setRenderable(Renderable renderable) { this.renderable = renderable; }
    public Vector3 getLocalPosition() { return new Vector3(localPosition); }
    public void setLocalPosition(Vector3 position) { localPosition = new Vector3(position); }
    public Quaternion getLocalRotation() { return localRotation; }
    public void setLocalRotation(Quaternion rotation) { localRotation = rotation; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    /** The local position added to the parents' positions (rotation is not applied). */
    public Vector3 getWorldPosition() {
        Vector3 local = getLocalPosition();
        if (parent instanceof Node) {
            Vector3 base = ((Node) parent).getWorldPosition();
            return new Vector3(base.x + local.x, base.y + local.y, base.z + local.z);
        }
        return local;
    }
}
