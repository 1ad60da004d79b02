/*
 * Fetches transducers from the API via the view model's repository and returns its network result
 * as is.
 */
package cz.o2.smartbox.smarthome.viewmodel

import cz.o2.smartbox.core.entity.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class TransducerLoader(
    private val viewModel: SmarthomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): NetworkResult<Unit> {
        return viewModel.transducerRepository.loadFromApi()
    }
}
