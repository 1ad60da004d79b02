/*
 * Logs a button event through ButtonClickListener, with b as the queried event, the text given as
 * c as the button text, and an empty float array.
 */
package androidx.room

import clicks.ButtonClickListener

class w_2(@JvmField val b: String, c: String) : Runnable {
    @JvmField
    val a: Int = 1

    @JvmField
    val c: Any = c

    override fun run() {
        val target = c
        when (a) {
            0 -> {
                target as x_2
                ArrayList<Any>(0)
                throw NullPointerException()
            }
            else -> {
                val buttonText = target as String
                val queriedEvent = b
                val listenedViews = ButtonClickListener.listenedViews
                ButtonClickListener.Companion.logButtonEvent(queriedEvent, buttonText, FloatArray(0))
            }
        }
    }
}
