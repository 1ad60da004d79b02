/*
 * Defines a Koin module that binds crash logging, app info, analytics, device info and web view
 * helpers to their implementations, and registers the shared gateway, EULA, captive and onboarding
 * use cases. Each definition is built lazily by type the first time it is requested. Dependencies
 * such as the repositories may therefore come from any other loaded module, and a missing one
 * fails at that first lookup. All bindings are singles shared for the container's lifetime, except
 * the gateway-change observer, which is a factory.
 */
package cz.o2.smartbox.di

import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.core.abstractions.AppInfoProvider
import cz.o2.smartbox.common.usecase.CaptiveUseCase
import cz.o2.smartbox.common.usecase.EulaUseCase
import cz.o2.smartbox.common.usecase.GatewayUseCase
import cz.o2.smartbox.common.usecase.GetConnectedGwInfoUseCase
import cz.o2.smartbox.common.usecase.LoadGatewaysUseCase
import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.common.usecase.OnboardingStateUseCase
import cz.o2.smartbox.common.usecase.SetCurrentGatewayUseCase
import cz.o2.smartbox.common.util.DeviceInfoProviderImpl
import cz.o2.smartbox.common.util.WebViewHelper
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.LocaleAffectedRepository
import cz.o2.smartbox.impl.AnalyticsTrackerImpl
import cz.o2.smartbox.impl.AppInfoProviderImpl
import cz.o2.smartbox.impl.CrashLoggerImpl
import cz.o2.smartbox.repo.DeviceTypeRepository
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.rules.domain.RulesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val helperModule =
    module {
        single<CrashLogger> {
            CrashLoggerImpl()
        }

        single<AppInfoProvider> {
            AppInfoProviderImpl()
        }

        // Repositories that need to be refreshed when the app locale changes
        single<List<LocaleAffectedRepository>> {
            // The list is built once, so it keeps the repository instances resolved at that
            // moment, in this order. Requesting it forces all four repositories to be created.
            listOf(
                get<RulesRepository>(),
                get<ServiceRepository>(),
                get<EventRepository>(),
                get<DeviceTypeRepository>(),
            )
        }

        single<AnalyticsTracker> {
            AnalyticsTrackerImpl(get())
        }

        // This needs the context registered with Koin at startup; if no Android context was set,
        // this lookup throws.
        single<DeviceInfoProvider> { DeviceInfoProviderImpl(androidContext(), get()) }
        single { WebViewHelper(get(), get()) }

        // The shared use cases of common/usecase
        single { CaptiveUseCase.Dismiss(get()) }
        single { EulaUseCase.Accept(get()) }
        single { EulaUseCase.ShouldShow(get(), get()) }
        single { GatewayUseCase.SetNameAndIcon(get()) }
        single { GetConnectedGwInfoUseCase.GetInfo(get()) }
        single { GetConnectedGwInfoUseCase.GetInitialInfo(get()) }
        single { LoadGatewaysUseCase.LoadAfterRegister(get()) }
        single { LoadGatewaysUseCase.CheckIsPaired(get()) }
        // A factory: each instance keeps the job it started, so screens must not share one.
        factory { ObserveOnGwChangeUseCase.Observe(get()) }
        single { OnboardingStateUseCase.Get(get(), get()) }
        single { OnboardingStateUseCase.Set(get(), get()) }
        single { SetCurrentGatewayUseCase.Set(get()) }
    }
