/*
 * A no-argument function object that returns whatever d_2.b() yields on each call.
 */
package app.instabug.services

import com.instabug.library.d_2

object InstabugFactory : () -> Any? {
    override fun invoke(): Any? = d_2.b()
}
