/*
 * Sceneform AR fragment that checks the camera permission once a permission request returns. If
 * camera access is still not granted, it closes the host activity, so the AR view never runs
 * without the camera.
 */
package cz.o2.smartbox.fragment;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.ar.sceneform.ux.ArFragment;

public class BoosterSignalArFragment extends ArFragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requireActivity().finish();
        }
    }
}
