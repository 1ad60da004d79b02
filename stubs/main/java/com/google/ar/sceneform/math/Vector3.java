// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform.math;

// Stand-in of Sceneform: a 3D vector.
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {}

    public Vector3(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public Vector3(Vector3 v) { this(v.x, v.y, v.z); }
}
