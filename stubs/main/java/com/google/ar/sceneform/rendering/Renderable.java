// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform.rendering;

// Stand-in of Sceneform: something a node can draw.
public class Renderable {
}
