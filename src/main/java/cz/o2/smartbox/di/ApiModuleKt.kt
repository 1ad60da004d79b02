/*
 * Registers as Koin singletons the objects the app uses to call its remote API: URL provider,
 * configured Moshi, network error handler, Retrofit factory, API service provider, security, TOTP
 * and ECIES providers, and the remote gateway manager. Each single is built lazily on first
 * request and then shared. Koin resolves each get() by type, so declaration order is irrelevant,
 * but every requested type must be defined in some loaded module. URLs and the Retrofit factory
 * feed ApiServiceProvider, which RemoteGatewayManager uses.
 */
package cz.o2.smartbox.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.api.request.api.SetGatewayStateRequest
import cz.o2.smartbox.core.abstractions.ApiUrlProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.converter.EnumAdapters
import cz.o2.smartbox.core.converter.JsonConverters
import cz.o2.smartbox.impl.ApiUrlProviderImpl
import cz.o2.smartbox.impl.AuthFailInterceptor
import cz.o2.smartbox.impl.FilteringInstabugInterceptor
import cz.o2.smartbox.security.ECIESProvider
import cz.o2.smartbox.security.SecurityProviderImpl
import cz.o2.smartbox.security.TotpProvider
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val apiModule: Module = module {
    // ApiUrlProviderImpl is used without a constructor call, so this one object is bound to the
    // interface.
    single<ApiUrlProvider> { ApiUrlProviderImpl }
    // Moshi tries adapters in the order they are added, so the enum adapters, the converters and
    // the polymorphic factory take precedence over KotlinJsonAdapterFactory for the types they handle.
    single {
        Moshi.Builder()
            .add(EnumAdapters)
            .add(JsonConverters)
            .add(
                PolymorphicJsonAdapterFactory.of(SetGatewayStateRequest::class.java, "type")
                    .withSubtype(SetGatewayStateRequest.ArmedStateRequest::class.java, "armed")
                    .withSubtype(SetGatewayStateRequest.ClearWaterLeakStateRequest::class.java, "water")
                    .withSubtype(SetGatewayStateRequest.ClearFireStateRequest::class.java, "fire")
                    .withSubtype(SetGatewayStateRequest.ClearBreachStateAndUnlockRequest::class.java, "breach_unlock")
                    .withSubtype(SetGatewayStateRequest.ClearBreachStateRequest::class.java, "breach"),
            )
            .add(KotlinJsonAdapterFactory())
            .build()
    }
    single<NetworkExceptionHandler> { NetworkExceptionHandlerImpl(get()) }
    single {
        RetrofitFactory(
            extraInterceptors = buildList {
                // Only the filtering interceptor is added here.
                add(FilteringInstabugInterceptor())
            },
            crashLogger = get(),
            eciesProvider = get(),
            authFailInterceptor = AuthFailInterceptor(),
            moshi = get(),
            securityProvider = get(),
        )
    }
    single {
        // The URLs are read once when this singleton is built, and the instance keeps those
        // values.
        val urlProvider = get<ApiUrlProvider>()

        ApiServiceProvider(
            retrofitFactory = get(),
            apiUrl = urlProvider.apiUrl,
            staticContentApiUrl = urlProvider.staticContentApiUrl,
            o2loginApiUrl = urlProvider.o2LoginApiUrl,
        )
    }
    // Needs Koin started with an Android context; otherwise androidContext() throws on first
    // resolution.
    single<SecurityProvider> { SecurityProviderImpl(androidContext(), get(), get()) }
    single { TotpProvider(preferences = get(), securityProvider = get()) }
    single { ECIESProvider(get(), get()) }
    single { RemoteGatewayManager(apiServiceProvider = get(), currentGatewayProvider = get()) }
}
