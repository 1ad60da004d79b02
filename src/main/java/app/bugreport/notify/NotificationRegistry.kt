/*
 * Keeps pending entries in insertion order, dropping duplicates.
 */
package app.bugreport.notify

import java.util.concurrent.ScheduledThreadPoolExecutor

class NotificationRegistry(notificationExecutor: ScheduledThreadPoolExecutor) {
    val pending = LinkedHashSet<Any>()
}
