// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.sceneform.ArSceneView;

// Stand-in of Sceneform: the fragment showing an ArSceneView.
public class ArFragment extends Fragment {
    private ArSceneView arSceneView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives a bare view with no ARCore session or camera request, unlike Sceneform's fragment.
        arSceneView = new ArSceneView(requireContext());
        return arSceneView;
    }

    public ArSceneView getArSceneView() { return arSceneView; }
}
