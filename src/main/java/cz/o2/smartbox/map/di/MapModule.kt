/*
 * Wires the map feature into Koin: a shared Geocoder goes into one GeofenceRepository, whose
 * single instance backs both geofence use cases, and the map view model receives those use cases.
 */
package cz.o2.smartbox.map.di

import android.location.Geocoder
import cz.o2.smartbox.map.domain.GeofenceRepository
import cz.o2.smartbox.map.domain.GeofenceUseCase
import cz.o2.smartbox.map.viewmodel.MapViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mapModule = module {
    // Geocoder needs an Android context, so androidContext() must be supplied when Koin starts.
    single { Geocoder(androidContext()) }

    single {
        GeofenceRepository(
            geocoder = get(),
            gatewayRepository = get(),
            apiServiceProvider = get(),
            networkExceptionHandler = get(),
            crashLogger = get()
        )
    }

    single { GeofenceUseCase.Update(geofenceRepository = get()) }
    single { GeofenceUseCase.Get(geofenceRepository = get()) }

    viewModel {
        MapViewModel(
            updateGeofence = get(),
            getGeofence = get()
        )
    }
}
