/*
 * Holds one shared composable lambda that shows a 48 dp loading indicator centered in whatever
 * lazy list item it is used as content for.
 */
package cz.o2.smartbox.events.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading

@Suppress(
    "ClassName",
    "MemberVisibilityCanBePrivate",
    "MaxLineLength",
    "UnusedPrivateMember",
)
internal object ComposableSingletonsEventsScreenKt {
    /**
     * Its LazyItemScope receiver lets it be passed as the content of a lazy list item.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        // Box filling the item with the loading indicator in its center
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The Box fills the item and the indicator keeps a fixed 48 dp size, so
            // Alignment.Center places it in the middle.
            SmartBoxLoading(Modifier.size(48.dp))
        }
    }
}
