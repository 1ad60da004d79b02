/*
 * Koin module that registers the video feature's dependencies. VideoRepository and
 * GetStreamRangesUseCase.Get are singletons, while VideoDecryptorFactory and
 * AudioVideoPlayerFactory are rebuilt on each request. Both factories receive the same shared
 * VideoRepository instance.
 */
package cz.o2.smartbox.video.di

import android.content.Context
import android.media.AudioManager
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.video.AudioVideoPlayerFactory
import cz.o2.smartbox.video.domain.GetStreamRangesUseCase
import cz.o2.smartbox.video.domain.VideoRepository
import cz.o2.smartbox.video.extractor.VideoDecryptorFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val videoModule =
    module {
        // Each named argument is resolved by its type from other modules; any type missing there
        // makes the first lookup fail at runtime.
        single<VideoRepository> {
            VideoRepository(
                gatewayRepository = get(),
                apiServiceProvider = get(),
                remoteGatewayManager = get(),
                currentUserRepository = get(),
                eciesProvider = get(),
                networkExceptionHandler = get(),
                networkDeviceRepository = get(),
                apiUrlProvider = get(),
                crashLogger = get(),
                preferences = get(),
            )
        }
        single<GetStreamRangesUseCase.Get> {
            // The argument type is inferred from the constructor's parameter.
            GetStreamRangesUseCase.Get(get())
        }
        factory<VideoDecryptorFactory> {
            // A new decryptor factory per request, each wrapping the single repository.
            VideoDecryptorFactory(get<VideoRepository>())
        }
        factory<AudioVideoPlayerFactory> {
            // Dependencies are resolved before the audio service is looked up
            val apiServiceProvider = get<ApiServiceProvider>()
            val crashLogger = get<CrashLogger>()
            val videoDecryptorFactory = get<VideoDecryptorFactory>()
            val videoRepository = get<VideoRepository>()
            val gatewayRepository = get<GatewayRepository>()
            // androidContext() works only if Koin was started with an Android context.
            AudioVideoPlayerFactory(
                androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager,
                crashLogger,
                apiServiceProvider,
                videoDecryptorFactory,
                videoRepository,
                gatewayRepository,
            )
        }
    }
