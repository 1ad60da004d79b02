/*
 * Gathers helpers in one object: component scope lookup, keyboard dismissal, a crash-reporting
 * gate, resuming a continuation from an Outcome, byte and buffer arithmetic, hash mixing, and a
 * flag value for FlagValueSupplier. No helper keeps state between calls; each works from its
 * arguments or from global holders and registries.
 */
package util

import android.content.ComponentCallbacks
import androidscope.ScopeOwner
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.google.android.gms.internal.measurement.fb_2
import com.google.android.gms.internal.measurement.gb_2
import com.instabug.library.d_2
import components.KoinHolder
import components.ScopeHolder
import crashes.CrashesConfigurationsProvider
import dispatch.Outcome
import dispatch.ThreadState
import dispatch.ThreadStates
import globalcontext.KoinApplicationHolder
import kotlinx.coroutines.internal.d0_2
import kotlinx.coroutines.internal.h_2
import registry.ServiceRegistry
import scopes.Scope2
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlin.coroutines.Continuation

object MiscHelpers : FlagValueSupplier {
    /**
     * Checks run in a fixed order, so a component that is both a ScopeOwner and a ScopeHolder gets
     * the ScopeOwner scope; with no KoinHolder and no started KoinApplication the call throws
     * IllegalStateException.
     */
    fun ComponentCallbacks.getKoinScope(): Scope2 {
        if (this is ScopeOwner) {
            return scope()
        }
        if (this is ScopeHolder) {
            return this.scope()
        }
        val koin = if (this is KoinHolder) {
            this.getKoin()
        } else {
            KoinApplicationHolder.koin
                ?: error("KoinApplication has not been started")
        }
        return koin.registry.rootScope
    }

    fun hideKeyboard(activity: android.app.Activity?) {
        // A null activity is a no-op rather than an error.
        if (activity == null) {
            return
        }
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        // If no view is focused, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = android.view.View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isCrashReportingEnabled(): Boolean {
        // The provider is cast unchecked, so one of another type throws ClassCastException, and
        // the log line is written before d_2.f() is consulted.
        val isEnabled = (ServiceRegistry.crashesConfigurationsProvider.value as CrashesConfigurationsProvider).isEnabled()
        ej_2.o("IBG-CR", "isCrashReportingEnabled ? $isEnabled")

        return d_2.f() && isEnabled
    }

    fun resumeResult(outcome: Outcome, continuation: Continuation<Any?>, undispatched: Boolean) {
        // The state is read once and passed to both exceptionOrNull and value, so both see one
        // snapshot; a non-null exception yields a failure, otherwise the value becomes a success.
        val result = outcome.state().let { state ->
            outcome.exceptionOrNull(state)
                ?.let { Result.failure<Any?>(it) }
                ?: Result.success(outcome.value(state))
        }
        if (undispatched) {
            // Only this path casts, so a continuation of another type throws ClassCastException
            // here.
            val dispatched = continuation as h_2<Any?>
            val delegate = dispatched.e
            val context = delegate.context
            var threadState: ThreadState? = null
            val dispatcherThreadState = d0_2.c(context, dispatched.g)
            if (dispatcherThreadState !== d0_2.a_5) {
                threadState = ThreadStates.create(delegate, context, dispatcherThreadState)
            }
            try {
                dispatched.e.resumeWith(result)
            } finally {
                // In finally, so it runs even when resumeWith throws; it is skipped only when a
                // ThreadState was created and isValid returns false.
                if (threadState == null || threadState.isValid()) {
                    d0_2.a(context, dispatcherThreadState)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    fun xorBuffers(out: ByteBuffer, in1: ByteBuffer, in2: ByteBuffer, length: Int) {
        // All three buffers need length bytes remaining, and each position advances by length; for
        // example in1 byte 0x0F and in2 byte 0xFF put 0xF0 into out.
        require(
            length >= 0 &&
                in1.remaining() >= length &&
                in2.remaining() >= length &&
                out.remaining() >= length
        ) { "That combination of buffers, offsets and length to xor result in out-of-bond accesses." }

        for (i in 0 until length) {
            out.put((in1.get().toInt() xor in2.get().toInt()).toByte())
        }
    }

    fun mixHash(hashCode: Int): Int {
        // Int multiplication wraps on overflow, so every input maps to some Int; a hashCode of 0
        // stays 0 through both products and the rotation.
        val k = hashCode * 0xcc9e2d51.toInt()
        return Integer.rotateLeft(k, 15) * 0x1b873593.toInt()
    }

    fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
        require(x.size == y.size) { "The lengths of x and y should match." }
        return xorBytesWithOffsets(x, 0, 0, y, x.size)
    }

    fun xorBytesWithOffsets(x: ByteArray, xOff: Int, yOff: Int, y: ByteArray, len: Int): ByteArray {
        // For example x of size 4 with xOff 1 and len 3 passes, since 4 - 3 >= 1, and reads x[1]
        // to x[3].
        require(x.size - len >= xOff && y.size - len >= yOff) {
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        }
        val xor = ByteArray(len)
        for (i in 0 until len) {
            xor[i] = (x[i + xOff].toInt() xor y[i + yOff].toInt()).toByte()
        }
        return xor
    }

    @Throws(GeneralSecurityException::class)
    fun concatArrays(vararg arrays: ByteArray): ByteArray {
        var numBytes = 0
        for (array in arrays) {
            // Comparing with Int.MAX_VALUE minus the next size before adding keeps numBytes from
            // overflowing.
            if (numBytes > Int.MAX_VALUE - array.size) {
                throw java.security.GeneralSecurityException("exceeded size limit")
            }
            numBytes += array.size
        }
        var result = ByteArray(numBytes)
        var offset = 0
        for (array in arrays) {
            // Arrays are laid out in argument order; with no arguments the result is empty.
            System.arraycopy(array, 0, result, offset, array.size)
            offset += array.size
        }
        return result
    }

    override fun get(): Any? {
        // The shared supplier list is read before the flag value.
        @Suppress("UNUSED_VARIABLE")
        val suppliers = FlagSuppliers.all
        return (fb_2.b.a.zza() as gb_2).zzb()
    }

}
