// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in of Sceneform (not served by any registry): a node container of the scene graph.
public abstract class NodeParent {
    final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /**
     * No cycle check here; Sceneform refuses adding a node's own ancestor.
     */
    public final void addChild(Node child) {
        child.setParent(this);
    }

    public final void removeChild(Node child) {
        if (child.getParent() == this) child.setParent(null);
    }
}
