/*
 * ARCore fragment that finishes its activity when the camera permission is still missing after a
 * request, and that gives view models empty default creation extras.
 */
package cz.o2.smartbox.ar.base

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.ar.sceneform.ux.ArFragment

class WifiSignalArFragment : ArFragment() {
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        results: IntArray
    ) {
        val activity = requireActivity()
        // The request code and results are ignored; the current permission state is checked
        // instead.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            getActivity()?.finish()
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
}
