/*
 * Immutable pair screen snapshot whose defaults start on Content, with no masters and a zero
 * countdown.
 */
package cz.o2.smartbox.pair.viewmodel

import cz.o2.smartbox.core.entity.MasterEnhanced

data class PairViewState(
    val screenState: PairScreenState = PairScreenState.Content,
    val mastersList: List<MasterEnhanced> = emptyList(),
    val countdown: Int = 0
)
