package cz.o2.smartbox.camera.di

import cz.o2.smartbox.camera.detail.viewmodel.CameraDetailViewModel
import cz.o2.smartbox.camera.domain.CameraConfigMapper
import cz.o2.smartbox.camera.domain.CameraRepository
import cz.o2.smartbox.camera.domain.CameraUseCase
import cz.o2.smartbox.camera.player.viewmodel.PlayerViewModel
import cz.o2.smartbox.camera.recording.viewmodel.CameraRecordingViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The camera repository, its use cases and the camera screens' view models; the video layer they
 * play and download through is in videoModule.
 */
val cameraModule = module {
    // Every definition here is a single, so all view models share one repository and one instance
    // of each use case.
    single { CameraConfigMapper() }
    // Five arguments, all resolved from the graph; if one is missing, the first use of the
    // repository fails.
    single { CameraRepository(get(), get(), get(), get(), get()) }
    single { CameraUseCase.GetCameraPreset(get()) }
    single { CameraUseCase.GetCameraRotation(get()) }
    single { CameraUseCase.SetCameraPreset(get()) }
    single { CameraUseCase.SetCameraRotation(get()) }
    single { CameraUseCase.RestartCamera(get()) }
    single { CameraUseCase.ResetCamera(get()) }
    single { CameraUseCase.RemoveCamera(get()) }
    // The camera key (and for the player the start time, 0 for live) arrive through parametersOf.
    viewModel { (cameraKey: String) ->
        CameraDetailViewModel(
            cameraKey,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Parameters are read by position: parametersOf must pass the key first, then the start time.
    viewModel { (cameraKey: String, timestamp: Long) ->
        PlayerViewModel(cameraKey, timestamp, get(), get(), get(), get(), get())
    }
    viewModel { (cameraKey: String) ->
        CameraRecordingViewModel(cameraKey, get(), get(), get())
    }
}
