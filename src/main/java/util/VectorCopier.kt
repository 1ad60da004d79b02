/*
 * Copies an AnimationVector by making a new instance with newInstance and writing each of the
 * original's elements into it, up to the new vector's size, and supplies a flag value as a
 * FlagValueSupplier.
 */
package util

import animation.AnimationVector
import com.google.android.gms.internal.measurement.wa_2

object VectorCopier : FlagValueSupplier {

    fun AnimationVector.copyVector(): AnimationVector {
        return cloneVector().also { vector ->
            var i = 0
            val size = vector.getSize()
            while (i < size) {
                vector[i] = this[i]
                i++
            }
        }
    }

    fun AnimationVector.cloneVector(): AnimationVector {
        return newInstance()
    }

    override fun get(): Any? {
        // The shared supplier list is read before the flag value.
        @Suppress("UNUSED_VARIABLE")
        val suppliers = FlagSuppliers.all
        return wa_2.b.zza().zzD()
    }

}
