package cz.o2.smartbox.network.domain

import cz.o2.smartbox.core.entity.NetworkResult
import kotlinx.coroutines.CoroutineScope

/**
 * A gateway call run as the block of withContext or async: the repository's suspend lambdas.
 */
typealias ApiCall<T> = suspend CoroutineScope.() -> NetworkResult<T>
