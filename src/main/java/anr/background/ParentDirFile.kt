/*
 * Returns mi_2.c applied to the crashes cache directory, or null without calling mi_2.c when
 * getDirectory gives null.
 */
package anr.background

import com.google.android.gms.internal.firebase_auth_api.mi_2
import storage.CrashesCacheDir
import storage.StorageDirectories
import java.io.File

internal class ParentDirFile(private val parentDir: CrashesCacheDir) : StorageDirectories {
    override fun getFile(): File? {
        return parentDir.getDirectory()?.let { mi_2.c(it) }
    }
}
