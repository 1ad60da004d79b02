/*
 * Casts its argument to Context and passes it to BindServiceCompat.fromContext, so a null or
 * non-Context argument fails the cast.
 */
package app.instabug.services

import android.content.Context
import compat.BindServiceCompat

object ContextFactory : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? =
        BindServiceCompat.fromContext(context as Context)
}
