package util

import animation.AnimationVector
import animation.TwoWayConverter
import com.google.android.gms.internal.measurement.wa_2
import modules.KoinModule

object ModuleHelpers : FlagValueSupplier {

    /**
     * Converts the value to a vector, then returns a copy from copyVector rather than the
     * converter's own result.
     */
    fun TwoWayConverter.evaluate(value: Any?): AnimationVector {
        return with(VectorCopier) {
            convertToVector().invoke(value).copyVector()
        }
    }

    /**
     * The module is built with false passed to KoinModule, then configured by the given block.
     */
    fun createModule(moduleDeclaration: KoinModule.() -> Unit): KoinModule = KoinModule(false).apply(moduleDeclaration)

    fun toHex(bytes: ByteArray): String {
        val hex = "0123456789abcdef"
        // Each byte becomes two lowercase hex digits, so the length is doubled. For example, bytes
        // of 0x0A and 0xFF give "0aff".
        val result = StringBuilder(bytes.size shl 1)
        var index = 0
        while (index < bytes.size) {
            // Masking with 0xFF stops negative bytes from sign-extending, so -1 maps to 255.
            val byte = bytes[index].toInt() and 0xFF
            result.append(hex[byte shr 4])
            result.append(hex[byte and 0x0F])
            index++
        }

        return result.toString()
    }

    fun equalsNullable(value: String?, other: Any?): Boolean {
        // Returns true when both are null, or when equals holds.
        return value == other || (value != null && value.equals(other))
    }

    override fun get(): Any? {
        // The shared supplier list is read before the flag value.
        @Suppress("UNUSED_VARIABLE")
        val suppliers = FlagSuppliers.all
        return wa_2.b.zza().m().toInt()
    }

}
