/*
 * Boots the process: onCreate stores the application in a static field, initialises Firebase and
 * Places, starts Koin with appModules, builds Instabug and registers a process-wide observer that
 * locks the app through SecurityRepository. Koin must be running before that observer fires or
 * startEventsService is called, because both resolve their dependency with get at call time rather
 * than holding it. The class also acts as EventsServiceHandler, starting and stopping
 * FirebaseEventsService. Its companion holds the module list and static accessors for the running
 * application.
 */
package cz.o2.smartbox

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import cz.o2.smartbox.ar.di.arModule
import cz.o2.smartbox.camera.di.cameraModule
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.EventsServiceHandler
import cz.o2.smartbox.campaign.di.campaignModule
import cz.o2.smartbox.di.apiModule
import cz.o2.smartbox.di.helperModule
import cz.o2.smartbox.di.persistenceModule
import cz.o2.smartbox.di.routerModule
import cz.o2.smartbox.di.startAppModule
import cz.o2.smartbox.events.di.eventsModule
import cz.o2.smartbox.iot.di.iotModule
import cz.o2.smartbox.login.di.loginModule
import cz.o2.smartbox.main.di.mainModule
import cz.o2.smartbox.main.service.FirebaseEventsService
import cz.o2.smartbox.map.di.mapModule
import cz.o2.smartbox.menu.di.menuModule
import cz.o2.smartbox.network.di.networkModule
import cz.o2.smartbox.onboard.di.onBoardModule
import cz.o2.smartbox.pair.device.di.pairDeviceModule
import cz.o2.smartbox.pair.di.pairUserModule
import cz.o2.smartbox.phone.change.di.phoneChangeModule
import cz.o2.smartbox.push.di.pushModule
import cz.o2.smartbox.repo.di.repositoryModule
import cz.o2.smartbox.rules.di.rulesModule
import cz.o2.smartbox.security.app.di.appSecurityModule
import cz.o2.smartbox.security.app.domain.SecurityRepository
import cz.o2.smartbox.service.di.serviceModule
import cz.o2.smartbox.smarthome.di.smarthomeModule
import cz.o2.smartbox.state.di.stateModule
import cz.o2.smartbox.stickers.di.stickersModule
import cz.o2.smartbox.toolbar.toolbarModule
import cz.o2.smartbox.update.updateModule
import cz.o2.smartbox.users.di.usersModule
import cz.o2.smartbox.video.di.videoModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The app's start: Koin with every module of the app, Firebase, Instabug, and the app lock when the
 * app goes to the background.
 */
open class ProjectApplication : Application(), EventsServiceHandler {

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance and getContext already work for any code reached from the rest
        // of onCreate.
        instance = this
        FirebaseApp.initializeApp(this)
        // the home location search (map/ui) uses the Places widget
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_api_key))
        // Registers appModules with this Application as the Android context, so definitions that
        // ask for androidContext() receive it.
        startKoin {
            androidContext(this@ProjectApplication)
            modules(appModules)
        }
        // With InvocationEvent.NONE no gesture opens the reporter; opening it is left to code,
        // such as the openInstabug methods of CrashLogger and FeatureRouter.
        Instabug.Builder(this, getString(R.string.instabug_token))
            .setInvocationEvents(InstabugInvocationEvent.NONE)
            .build()
        // A PIN-protected app locks whenever it leaves the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // ProcessLifecycleOwner reports ON_STOP for the whole process once none of its
            // activities is started, so moving between the app's own screens does not lock it.
            override fun onStop(owner: LifecycleOwner) {
                // Resolved from Koin on each stop rather than captured once when the observer is
                // created.
                get<SecurityRepository>().lockApp()
            }
        })
    }

    /**
     * The background sync. The main screen starts it while in the foreground; a start from the
     * background (e.g. a database rebuilt while a push is handled) is refused since Android 8 and
     * left to the main screen's next start.
     */
    override fun startEventsService() {
        // Only IllegalStateException is caught here; any other exception from startService still
        // propagates to the caller.
        try {
            startService(Intent(this, FirebaseEventsService::class.java))
        } catch (e: IllegalStateException) {
            get<CrashLogger>().addToLog(e)
        }
    }

    /**
     * stopService on a service that is not running just returns false, so callers need not check
     * whether the sync is active.
     */
    override fun stopEventsService() {
        stopService(Intent(this, FirebaseEventsService::class.java))
    }

    /**
     * Holds the list onCreate passes to Koin and the static accessors for the running application.
     */
    companion object {
        /** Every Koin module of the app. */
        val appModules: List<Module> = listOf(
            persistenceModule,
            helperModule,
            apiModule,
            repositoryModule,
            rulesModule,
            eventsModule,
            campaignModule,
            mapModule,
            pairUserModule,
            pushModule,
            appSecurityModule,
            serviceModule,
            stateModule,
            stickersModule,
            toolbarModule,
            usersModule,
            arModule,
            pairDeviceModule,
            networkModule,
            cameraModule,
            videoModule,
            smarthomeModule,
            iotModule,
            mainModule,
            onBoardModule,
            updateModule,
            loginModule,
            phoneChangeModule,
            menuModule,
            startAppModule,
            routerModule,
        )

        /**
         * Because the field is lateinit, calling getInstance or getContext before onCreate has run
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: ProjectApplication

        @JvmStatic
        fun getInstance(): ProjectApplication = instance

        /**
         * Returns the same Application object typed as Context, so it lives as long as the process
         * rather than a single screen.
         */
        @JvmStatic
        fun getContext(): Context = instance
    }
}
