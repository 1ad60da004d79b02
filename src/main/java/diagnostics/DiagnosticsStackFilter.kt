/*
 * Filters stack trace elements, returning the negation of e applied to each class name and
 * "IBGDiagnostics".
 */
package diagnostics

import kotlin.text.e

class DiagnosticsStackFilter : Function1<StackTraceElement, kotlin.Boolean> {

    override operator fun invoke(element: StackTraceElement): Boolean {
        return element.className.e("IBGDiagnostics").not()
    }

    companion object {
        @JvmField
        val instance = DiagnosticsStackFilter()
    }
}
