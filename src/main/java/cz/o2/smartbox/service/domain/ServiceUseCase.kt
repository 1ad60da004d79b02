/*
 * Wraps the service repository in small callable use cases. One streams the stored service list
 * into a caller's collector, and one starts a reload from the API. The other two send an order or
 * a cancellation and translate the repository's NetworkResult into the screen-facing Result. Each
 * use case holds only its repository and keeps no state between calls.
 */
package cz.o2.smartbox.service.domain

import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.ServiceRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * The constructor is private and the use cases are nested rather than subclasses, so this sealed
 * class is only a namespace and can never be instantiated itself.
 */
sealed class ServiceUseCase private constructor() {
    sealed class Result {
        object Success : Result()
        sealed class Error : Result() {
            object Connection : Error()
            object Server : Error()
            object Unknown : Error()
        }
    }

    class Observe(
        private val serviceRepository: ServiceRepository
    ) {
        /**
         * Suspends for as long as the repository flow keeps emitting, pushing each emitted list
         * into the given collector.
         */
        suspend operator fun invoke(collector: FlowCollector<List<ServiceModel>>) =
            serviceRepository.observeServices().collect(collector)
    }

    class Reload(
        private val serviceRepository: ServiceRepository
    ) {
        suspend operator fun invoke() = serviceRepository.loadFromApi()
    }

    class Order(
        private val serviceRepository: ServiceRepository
    ) {
        suspend operator fun invoke(packageTypeId: Int): Result {
            // Http failures become Server, the NotConnected object becomes Connection, and any
            // other NetworkResult falls through to Unknown.
            return when (serviceRepository.orderService(packageTypeId)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.Http -> Result.Error.Server
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }

    class Cancel(
        private val serviceRepository: ServiceRepository
    ) {
        suspend operator fun invoke(packageId: Int): Result {
            // Uses the same mapping as Order.
            return when (serviceRepository.cancelService(packageId)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.Http -> Result.Error.Server
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }
}
