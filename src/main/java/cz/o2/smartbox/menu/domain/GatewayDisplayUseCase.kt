/*
 * Wraps gateway display calls into small use cases that each make one repository request and turn
 * its NetworkResult into the narrower Result type below. The getter and every setter except sensor
 * listing share one mapping: success becomes Success, HTTP 504 becomes GatewayOffline, a
 * NotConnected failure becomes NoConnection, and any other outcome becomes Unknown.
 * GetAvailableSensors instead reads from TransducerRepository and returns a filtered list without
 * error wrapping. No use case holds state between calls.
 */
package cz.o2.smartbox.menu.domain

import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.DisplayTempUsage
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.repo.TransducerRepository

/**
 * Serves only as a namespace; the nested classes do not extend it.
 */
sealed class GatewayDisplayUseCase {

    /**
     * The out variance lets each Error, typed Result<Nothing>, stand in for any Result<T>, so one
     * when expression can return either branch.
     */
    sealed class Result<out T> {
        data class Success<T>(val result: T) : Result<T>()

        sealed class Error : Result<Nothing>() {
            object Request : Error()
            object NoConnection : Error()
            object GatewayOffline : Error()
            object Unknown : Error()
        }

    }

    class GetDisplaySetting(private val menuRepository: MenuRepository) {

        suspend operator fun invoke(): Result<DisplaySetting> {
            // Only status 504 is singled out among HTTP failures; for example 500 or 404 falls to
            // Unknown. NotConnected is matched by equality rather than by type, and the final else
            // catches every other failure kind.
            return when (val response = menuRepository.getDisplaySetting()) {
                is NetworkResult.Success -> Result.Success(response.data)
                is NetworkResult.Failure.Http -> when (response.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }

    }


    class SetSensor(private val menuRepository: MenuRepository) {

        /**
         * Both device ids may be null and are passed to the repository unchanged; this class does
         * no checking of their combination.
         */
        suspend operator fun invoke(displayTempType: DisplayTempUsage, prevDeviceId: String?, deviceId: String?): Result<Unit> {
            return when (val response =
                menuRepository.setDisplayTempSetting(displayTempType, prevDeviceId, deviceId)) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (response.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }

    }


    /**
     * Unlike the other use cases, repository errors are not mapped here, so any exception from the
     * repository reaches the caller.
     */
    class GetAvailableSensors(private val transducerRepository: TransducerRepository) {

        /** * Returns list of temperature sensors without virtual weather */
        suspend operator fun invoke(): List<TransducerModel> {
            // Drops every sensor whose isVirtualWeather is true; if none remain, an empty list is
            // returned.
            return transducerRepository.getTemperatureSensors()
                .filter { !it.isVirtualWeather }
        }

    }

    class SetDisplayFace(private val menuRepository: MenuRepository) {

        suspend operator fun invoke(displayFace: DisplayFace): Result<Unit> {
            return when (val response = menuRepository.setDisplayFace(displayFace)) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (response.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }

    }

    class SetDisplayCalendar(private val menuRepository: MenuRepository) {

        suspend operator fun invoke(displayCalendar: DisplayCalendar): Result<Unit> {
            return when (val response = menuRepository.setDisplayCalendar(displayCalendar)) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (response.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }

    }

    class SetLcdBrightness(private val menuRepository: MenuRepository) {

        /**
         * The brightness value goes to the repository as given, with no range check in this class.
         */
        suspend operator fun invoke(value: Int): Result<Unit> {
            return when (val response = menuRepository.setLcdBrightness(value)) {
                is NetworkResult.Success -> {
                    // Forwards the repository payload as the result, which type-checks only
                    // because that payload is Unit.
                    Result.Success(response.data)
                }
                is NetworkResult.Failure.Http -> when (response.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }

    }

    class SetButtonBrightness(private val menuRepository: MenuRepository) {

        /**
         * Same flow as SetLcdBrightness: the value is passed unchecked and the response mapped
         * with the shared 504 and no-connection rules.
         */
        suspend operator fun invoke(value: Int): Result<Unit> {
            return when (val response = menuRepository.setButtonBrightness(value)) {
                is NetworkResult.Success -> {
                    // As with LCD brightness, the Unit payload from the repository becomes the
                    // success value.
                    Result.Success(response.data)
                }
                is NetworkResult.Failure.Http -> when (response.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }

    }

}
