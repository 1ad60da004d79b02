/*
 * Lets a flow be observed from an activity by building an ActivityObserver, which begins
 * collecting at once.
 */
@file:JvmName("ActivityObserverKt")

package cz.o2.smartbox.common

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.observe(activity: AppCompatActivity, collector: suspend (value: T) -> Unit): ActivityObserver<T> {
    return ActivityObserver(activity, this, collector)
}
