/*
 * Backs a map screen where the user picks a geofence position. On creation it loads the saved
 * geofence. It can then replace that geofence with the device's current location or a position
 * passed in, and save it. Each method swaps the whole MapViewState in one Compose MutableState via
 * copy, moving screenState between LOADING and CONTENT and setting a dialog on errors. One-off
 * camera moves and the save success go out as MapViewEvent through _viewEvent. confirmLocation
 * saves whichever currentGeofence another method set last.
 */
package cz.o2.smartbox.map.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.entity.Geofence
import cz.o2.smartbox.map.domain.GeofenceUseCase
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class MapViewModel(
  private val getGeofence: GeofenceUseCase.Get,
  private val updateGeofence: GeofenceUseCase.Update,
  private val _viewState: MutableState<MapViewState> = mutableStateOf(MapViewState()),
) : BaseComposeViewModel<MapViewEvent, MapViewState>(
  viewState = _viewState,
) {
  /**
   * Its token is passed to each getCurrentLocation request.
   */
  private lateinit var cancellationTokenSource: CancellationTokenSource

  init {
    cancellationTokenSource = CancellationTokenSource()
    loadGeofence()
  }

  private fun loadGeofence() {
    viewModelScope.launch {
      _viewState.value = _viewState.value.copy(
        screenState = ScreenState.LOADING,
      )
      getGeofence().also { result ->
        when (result) {
          is GeofenceUseCase.Get.Result.Success -> { // pokud se podaří načíst geofence, hned ji nastavíme a pufneme na mapu
            _viewState.value = _viewState.value.copy(
              screenState = ScreenState.CONTENT,
              currentGeofence = result.geofence,
            )
            // The camera event is sent only after a successful load; on failure the map shows with
            // no first camera position.
            _viewEvent.send(MapViewEvent.SetFirstCamera(result.geofence))
          }
          else -> { // pokud ne, pouze zobrazíme mapu bez vybrané geofence
            _viewState.value = _viewState.value.copy(
              screenState = ScreenState.CONTENT,
              currentGeofence = null,
            )
          }
        }
      }
    }
  }

  fun confirmLocation() { // pokud je potvrzeno umístění, zkusíme to uložit a podle výsledku buď pošleme úspěch nebo zobrazíme error stavy
    viewModelScope.launch {
      _viewState.value = _viewState.value.copy(
        screenState = ScreenState.LOADING,
      )
      val currentGeofence = _viewState.value.currentGeofence
      // With nothing to save, the screen goes back to CONTENT without calling updateGeofence or
      // opening a dialog.
      if (currentGeofence == null) {
        _viewState.value = _viewState.value.copy(
          screenState = ScreenState.CONTENT,
        )
        return@launch
      }

      updateGeofence(currentGeofence).also { result ->
        when (result) {
          // On success only the event is sent; screenState is still reset to CONTENT below.
          GeofenceUseCase.Update.Result.Success -> _viewEvent.send(MapViewEvent.Success)
          GeofenceUseCase.Update.Result.Error.Connection -> _viewState.value = _viewState.value.copy(
            dialog = MapErrorDialog.ConnectionError,
          )
          GeofenceUseCase.Update.Result.Error.Request -> _viewState.value = _viewState.value.copy(
            dialog = MapErrorDialog.RequestError,
          )
          GeofenceUseCase.Update.Result.Error.Unknown -> _viewState.value = _viewState.value.copy(
            dialog = MapErrorDialog.UnknownError,
          )
        }
        // Runs after every result, so the LOADING set above is always cleared. On errors
        // currentGeofence is kept, so confirming again retries the same position.
        _viewState.value = _viewState.value.copy(
          screenState = ScreenState.CONTENT,
        )
      }
    }
  }

  fun dismissDialog() { // zavřít vyskakovací dialog
    _viewState.value = _viewState.value.copy(
      dialog = null,
    )
  }

  fun locationPermissionDenied() { // pokud uživatel nedá permissions na lokace tak nastavíme chybu
    viewModelScope.launch {
      _viewState.value = _viewState.value.copy(
        screenState = ScreenState.CONTENT,
        dialog = MapErrorDialog.MissingPermissionError,
      )
    }
  }

  /**
   * The lint check for location permission is suppressed. This method does not check the
   * permission itself, so a failing request ends in the catch below as UnknownError.
   */
  @SuppressLint("MissingPermission")
  fun requestCurrentLocation(context: Context) { // pokusí se načíst aktuální GPS lokaci
    viewModelScope.launch {
      try {
        _viewState.value = _viewState.value.copy(
          screenState = ScreenState.LOADING,
        )
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Suspends until the task completes; a failed task or a null location throws.
        val location = fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token).await()

        // The float accuracy is widened to Double, e.g. 12.5f becomes 12.5.
        val currentGeofence = Geofence(
          latitude = location.latitude,
          longitude = location.longitude,
          accuracy = location.accuracy.toDouble(),
        )
        _viewState.value = _viewState.value.copy(
          screenState = ScreenState.CONTENT,
          currentGeofence = currentGeofence,
        )
        _viewEvent.send(MapViewEvent.MoveCamera(currentGeofence))
      } catch (ce: Exception) {
        // Any exception from the client, await or the event send ends here, and the previous
        // currentGeofence stays as it was.
        _viewState.value = _viewState.value.copy(
          screenState = ScreenState.CONTENT,
          dialog = MapErrorDialog.UnknownError,
        )
      }
    }
  }

  /**
   * Turns the callback-based Task into a suspend call. It resumes once from the completion
   * listener, either with the location or with an exception.
   */
  private suspend fun Task<Location>.await() = suspendCoroutine<Location> { continuation ->
    addOnCompleteListener {
      if (it.isSuccessful) {
        // apply returns the location, so the elvis branch runs only when a successful task has a
        // null result.
        it.result?.apply(continuation::resume) ?: continuation.resumeWithException(
          NullPointerException("location is null"),
        )
      } else {
        // A failed task without its own exception still resumes, with IllegalStateException.
        continuation.resumeWithException(it.exception ?: IllegalStateException("unknown error"))
      }
    }
  }

  fun updateLocation(geofence: Geofence, moveCamera: Boolean = false) {
    // Only currentGeofence changes; screenState and dialog keep their current values.
    _viewState.value = _viewState.value.copy(
      currentGeofence = geofence,
    )
    if (moveCamera) {
      // The event is sent inside a coroutine, as in the other methods; without moveCamera no event
      // is sent.
      viewModelScope.launch {
        _viewEvent.send(MapViewEvent.MoveCamera(geofence))
      }
    }
  }
}
