/*
 * Factory function that returns a new ThreadedTask on every call.
 */
package app.tracking

object TrackerFactory : () -> ThreadedTask {
    override fun invoke(): ThreadedTask {
       return ThreadedTask()
    }
}
