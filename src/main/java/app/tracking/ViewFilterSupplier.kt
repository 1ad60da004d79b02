/*
 * Acts as a Mapper that removes views whose class names start with "com.instabug", as a ResultTask
 * that returns the SdkHolder state, and as a static check for whether a named trace is enabled.
 */
package app.tracking

import android.view.View
import app.safe.ResultTask
import com.google.android.gms.internal.firebase_auth_api.vd_2
import diagnostics.TraceNames
import sdk.SdkHolder
import transform.Mapper

class ViewFilterSupplier : Mapper, ResultTask {
    override fun apply(views: Any?): Any {
        // The results are collected into a mutable set, so a view given twice appears only once.
        val result= (views as Collection<View>).filter {
            !it::class.java.name.startsWith("com.instabug")
        }.toMutableSet()
        return result
    }


    override fun run(): Any? {
        return SdkHolder.getInstance().state
    }

    companion object{
        @JvmField
        var instance : ViewFilterSupplier? = null

        @JvmStatic
        fun isTraceEnabled(traceName: String): Boolean {
            // Primary names are checked first and follow vd_2.c().c, secondary names follow
            // vd_2.c().d, and any other name is enabled.
            return if (TraceNames.primary.contains(traceName)) {
                vd_2.c().c
            } else {
                !TraceNames.secondary.contains(traceName) || vd_2.c().d
            }
        }

    }

}
