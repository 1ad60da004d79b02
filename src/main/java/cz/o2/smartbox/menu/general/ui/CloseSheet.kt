package cz.o2.smartbox.menu.general.ui

import androidx.compose.material.k3_2

/**
 * Suspends while the sheet animates shut, so it must be called from a coroutine.
 */
internal suspend fun closeSheet(sheetState: k3_2) = sheetState.b()
