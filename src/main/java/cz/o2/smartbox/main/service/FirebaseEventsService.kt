/*
 * Keeps the app's data in step with the current gateway. It listens to marker values in Firebase
 * Realtime Database under that gateway's node and reloads the matching repository from the API
 * whenever a marker changes. On create it registers a network callback and loads the paired
 * gateways. Each time the current gateway id changes, it re-registers a Firebase auth listener;
 * that listener signs in with a custom token when there is no user, and otherwise attaches this
 * service as the value listener of seven child references. Snapshots arrive in onDataChange and
 * are dispatched by key on the IO dispatcher. Services and rules are compared and loaded directly;
 * events, transducers, network devices and paired apps pass through debounced shared flows whose
 * collectors compare against a stored marker. All coroutines share one Job, which is cancelled in
 * onDestroy.
 */
package cz.o2.smartbox.main.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.IBinder

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.EventRepository
import cz.o2.smartbox.repo.FirebaseRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.repo.OnlineRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository
import cz.o2.smartbox.repo.UserRepository
import cz.o2.smartbox.rules.domain.RulesRepository
import cz.o2.smartbox.state.domain.GatewayStateRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

import kotlin.coroutines.CoroutineContext

import org.koin.android.ext.android.inject

class FirebaseEventsService : Service(), ValueEventListener, CoroutineScope {
    private val job = Job()
    /**
     * The main dispatcher makes every launch from this scope start on the main thread, and
     * cancelling job in onDestroy stops all of them, including the collectors that never end on
     * their own.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    private val currentUserRepository by inject<CurrentUserRepository>()
    private val gatewayRepository by inject<GatewayRepository>()
    private val gatewayStateRepository by inject<GatewayStateRepository>()
    private val firebaseRepository by inject<FirebaseRepository>()
    private val transducerRepository by inject<TransducerRepository>()
    private val rulesRepository by inject<RulesRepository>()
    private val networkDeviceRepository by inject<NetworkDeviceRepository>()
    private val eventRepository by inject<EventRepository>()
    private val userRepository by inject<UserRepository>()
    private val serviceRepository by inject<ServiceRepository>()
    val onlineRepository by inject<OnlineRepository>()

    /**
     * There is one reference per watched child of gateway/<current gateway id>, and all of them
     * use this service as their ValueEventListener, so processDataChange tells them apart only by
     * snapshot key. They are set in initFirebaseDatabase and are detached, but not cleared, in
     * removeFirebaseListener.
     */
    private var firebaseEventDatabase: DatabaseReference? = null
    private var firebaseGWDatabase: DatabaseReference? = null
    private var firebaseAppsDatabase: DatabaseReference? = null
    private var firebaseTransducersDatabase: DatabaseReference? = null
    private var firebasePackagesDatabase: DatabaseReference? = null
    private var firebaseRulesDatabase: DatabaseReference? = null
    private var firebaseNetDeviceDatabase: DatabaseReference? = null
    /**
     * This is non-null exactly while an auth listener is registered. onCancelled returns early
     * when it is null, and the network callback skips re-login when it is null.
     */
    private var authListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Replay is 0 and the extra buffer holds 100 values with DROP_OLDEST, so tryEmit from
     * processDataChange never suspends or fails. If a collector falls 100 values behind, the
     * oldest buffered marker is discarded, and values emitted while no collector is subscribed are
     * not kept.
     */
    private val eventsFlow = MutableSharedFlow<Int>(0, 100, BufferOverflow.DROP_OLDEST)
    private val transducersFlow = MutableSharedFlow<Int>(0, 100, BufferOverflow.DROP_OLDEST)
    private val networkDevicesFlow = MutableSharedFlow<Int>(0, 100, BufferOverflow.DROP_OLDEST)
    private val usersFlow = MutableSharedFlow<Int>(0, 100, BufferOverflow.DROP_OLDEST)

    /**
     * Each marker holds the last value acted on. Because they start at 0, a first snapshot whose
     * marker is 0, or missing and so read as 0, triggers no reload.
     */
    private var eventsMarker = 0
    private var transducersMarker = 0
    private var rulesMarker = 0
    private var packagesMarker = 0
    private var networkDevicesMarker = 0
    private var usersMarker = 0

    /**
     * This holds the code of the last onCancelled that passed the repeat check and is not reset
     * anywhere else. Once -3 is stored, every later -3 is skipped until some other code arrives.
     */
    private var lastErrorCode = 0

    private val crashLogger by inject<CrashLogger>()

    /**
     * Set in onCreate and needed again in onDestroy to unregister the callback.
     */
    private lateinit var connectivityManager: ConnectivityManager

    private val networkListener = object: ConnectivityManager.NetworkCallback() {
        // Sign-in is retried here only when an auth listener is registered and Firebase has no
        // signed-in user, which covers an earlier sign-in that failed or returned no token.
        override fun onAvailable(network: Network) {
            onlineRepository.checkAppOnline()
            if (authListener != null && FirebaseAuth.getInstance().currentUser == null) {
                loginToFirebase()
            }
        }

        override fun onLost(network: Network) {
            onlineRepository.checkAppOnline()
        }

        override fun onUnavailable() {
            onlineRepository.checkAppOnline()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        job.start()
        onlineRepository.checkAppOnline(true)

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.registerDefaultNetworkCallback(networkListener)

        // refreshCertificate and loadPairedGateways finish in order before the gateway id
        // observation and the update calls start.
        launch {
            currentUserRepository.refreshCertificate()
            gatewayRepository.loadPairedGateways()
            // The collect never ends, so it runs in a launch of its own and checkForUpdates below
            // runs beside it. Each new gateway id
            // drops the current database references and re-registers the auth listener. Firebase
            // calls a newly added AuthStateListener once right away, so the references are rebuilt
            // for the new gateway without waiting for an auth change.
            launch { gatewayRepository.observeCurrentGatewayId().collect{
                removeFirebaseListener()
                removeAuthFirebaseListener()
                addAuthFirebaseListener()
            } }
            checkForUpdates()
        }

        launch {
            // debounce(500) passes only the last marker of a burst, once 500 ms go by with no new
            // value. For example, 7, 8 and 9 arriving 100 ms apart give one collect with 9, and
            // nothing loads if eventsMarker is already 9. A change loads events first and then
            // gateway state.
            eventsFlow.debounce(500).collect { events ->
                if (eventsMarker == events) return@collect

                eventsMarker = events

                eventRepository.loadFromApi()
                gatewayStateRepository.loadGatewayStateFromApi()
            }
        }
        launch {
            // This follows the same debounce-and-compare pattern as events; the lambda parameter
            // shadows the flow's name and holds the marker value.
            transducersFlow.debounce(500).collect { transducersFlow ->
                if (transducersMarker != transducersFlow) {
                    transducersMarker = transducersFlow

                    transducerRepository.loadFromApi()
                }
            }
        }
        launch {
            // Network devices reload only when the debounced marker differs from the stored one.
            networkDevicesFlow.debounce(500).collect { devicesFlow ->
                if (networkDevicesMarker != devicesFlow) {
                    networkDevicesMarker = devicesFlow

                    networkDeviceRepository.loadFromApi()
                }
            }
        }
        launch {
            // Users reload from the paired_apps value after the same debounce and comparison.
            usersFlow.debounce(500).collect { usersFlow ->
                if (usersMarker != usersFlow) {
                    usersMarker = usersFlow

                    userRepository.loadFromApi()
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // the intent can be null.
        return START_STICKY
    }

    /**
     * The auth listener is removed before the database listeners, so any onCancelled delivered
     * meanwhile hits the early return. Cancelling the job last stops pending loads and collectors.
     */
    override fun onDestroy() {
        super.onDestroy()

        connectivityManager.unregisterNetworkCallback(networkListener)
        removeAuthFirebaseListener()
        removeFirebaseListener()
        job.cancel()
    }

    /**
     * getFirebaseToken returning null ends the attempt with no log. Nothing retries until the
     * network callback, the auth listener or onCancelled calls this method again.
     */
    private fun loginToFirebase() {
        launch {
            val token = firebaseRepository.getFirebaseToken()
            if (token != null) {
                // The completion listener runs on the main thread. Only a successful sign-in
                // builds the database references; a failure is logged and sign-in is tried again
                // when a network becomes available.
                FirebaseAuth.getInstance().signInWithCustomToken(token).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        initFirebaseDatabase()
                    } else {
                        crashLogger.addToLog("GW: ${gatewayRepository.getCurrentGatewayId()}, Firebase sign-in failed: " + task.exception)
                    }
                }
            }
        }
    }

    /**
     * This does nothing if a listener is already registered, so repeated calls add at most one.
     * Firebase calls the listener on every sign-in state change: no user leads to loginToFirebase,
     * and a signed-in user leads to initFirebaseDatabase.
     */
    private fun addAuthFirebaseListener() {
        if (authListener == null) {
            authListener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                if (firebaseAuth.currentUser == null) {
                    loginToFirebase()
                } else {
                    initFirebaseDatabase()
                }
            }

            FirebaseAuth.getInstance().addAuthStateListener(authListener!!)
        }
    }

    private suspend fun checkForUpdates() {
        // The four updates run concurrently, and awaiting each in turn returns only after all have
        // finished. Within coroutineScope, a failure in one cancels the others and is rethrown to
        // the caller.
        coroutineScope {
            listOf(
                async { currentUserRepository.updatePushToken() },
                async { currentUserRepository.updateUserMacAddress() },
                async { currentUserRepository.updateAppVersion() },
                async { currentUserRepository.updateUserLocale() },
            ).forEach {
                it.await()
            }
        }
    }

    /**
     * Errors that arrive after removeAuthFirebaseListener are neither logged nor acted on.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        if (authListener==null)
            return
        crashLogger.addToLog("GW: ${gatewayRepository.getCurrentGatewayId()}, Firebase canceled: " + databaseError.code)

        // a repeated -3 is ignored; codes -3, -6 and -7 trigger a new sign-in and reload the gateways
        if (lastErrorCode == -3 && lastErrorCode == databaseError.code) {
            return
        }
        // For example, the sequence -3, -3, -6, -3 logs all four. The second -3 stops at the check
        // above, while the first -3, the -6 and the last -3 each start a sign-in and a gateway
        // reload. Any other code is stored with no further action.
        lastErrorCode = databaseError.code
        if (lastErrorCode == -3 || lastErrorCode == -6 || lastErrorCode == -7) {
            loginToFirebase()
            launch {
                gatewayRepository.loadPairedGateways()
            }
        }
    }

    /**
     * Firebase delivers this callback on the main thread; the launch hands the snapshot to the
     * service scope, where processDataChange switches to IO.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        launch {
            processDataChange(dataSnapshot)
        }
    }

    /**
     * The parent of the snapshot's reference is the gateway node, so the log line shows the
     * gateway id. Keys not in the when, such as timestamp, are only logged. A DatabaseException
     * thrown while reading a value is logged and that snapshot is skipped.
     */
    private suspend fun processDataChange(dataSnapshot: DataSnapshot) {
        withContext(Dispatchers.IO) {
            try {
                val currentGateway: DatabaseReference? = dataSnapshot.ref.parent
                crashLogger.addToLog("GW: " + currentGateway?.key + ", Firebase change: " + dataSnapshot)

                // Services and rules are compared and loaded right here on the IO dispatcher with
                // no debounce, unlike the four keys that go through flows.
                when (dataSnapshot.key) {
                    "events_marker" -> {
                        val eventsMarker = getInt(dataSnapshot)
                        eventsFlow.tryEmit(eventsMarker)
                    }
                    "transducers_marker" -> {
                        val transducersFlowMarker = getInt(dataSnapshot)
                        transducersFlow.tryEmit(transducersFlowMarker)
                    }
                    "services_marker" -> {
                        val packagesMarker = getInt(dataSnapshot)
                        if (this@FirebaseEventsService.packagesMarker != packagesMarker) {
                            this@FirebaseEventsService.packagesMarker = packagesMarker

                            serviceRepository.loadFromApi()
                        }
                    }
                    "paired_apps" -> {
                        // This value is read differently from the other markers and narrowed with
                        // toInt(), so bits above 32 are lost; a missing key reads as 0.
                        val usersMarker = (dataSnapshot.value as Long?)?.toInt() ?: 0
                        usersFlow.tryEmit(usersMarker)
                    }
                    "rules_marker" -> {
                        val rulesMarker = getInt(dataSnapshot)
                        if (this@FirebaseEventsService.rulesMarker != rulesMarker) {
                            this@FirebaseEventsService.rulesMarker = rulesMarker

                            rulesRepository.loadUsedAndRecommendedRules()
                        }
                    }
                    "net_devices_marker" -> {
                        val devicesFlowMarker = getInt(dataSnapshot)
                        networkDevicesFlow.tryEmit(devicesFlowMarker)
                    }
                }
            } catch (e: DatabaseException) {
                crashLogger.addToLog(e)
            }
        }
    }

    // snapshot value as int, 0 when missing
    private fun getInt(dataSnapshot: DataSnapshot) = dataSnapshot.getValue(Int::class.java) ?: 0

    /**
     * Every reference is gateway/<current gateway id>/<child>, using the id current at the time of
     * the call. Adding a ValueEventListener makes Firebase deliver each child's current value
     * right away, so the markers are compared at once: for example, an events_marker of 12 against
     * a stored 0 leads to a load.
     */
    private fun initFirebaseDatabase() {
        firebaseEventDatabase = FirebaseDatabase.getInstance().getReference("gateway").child(gatewayRepository.getCurrentGatewayId()).child("events_marker")
        firebaseGWDatabase = FirebaseDatabase.getInstance().getReference("gateway").child(gatewayRepository.getCurrentGatewayId()).child("timestamp")
        firebaseRulesDatabase = FirebaseDatabase.getInstance().getReference("gateway").child(gatewayRepository.getCurrentGatewayId()).child("rules_marker")
        firebasePackagesDatabase = FirebaseDatabase.getInstance().getReference("gateway").child(gatewayRepository.getCurrentGatewayId()).child("services_marker")
        firebaseTransducersDatabase = FirebaseDatabase.getInstance().getReference("gateway").child(gatewayRepository.getCurrentGatewayId()).child("transducers_marker")
        firebaseAppsDatabase = FirebaseDatabase.getInstance().getReference("gateway").child(gatewayRepository.getCurrentGatewayId()).child("paired_apps")
        firebaseNetDeviceDatabase = FirebaseDatabase.getInstance().getReference("gateway").child(gatewayRepository.getCurrentGatewayId()).child("net_devices_marker")
        firebaseEventDatabase?.addValueEventListener(this)
        firebaseGWDatabase?.addValueEventListener(this)
        firebaseAppsDatabase?.addValueEventListener(this)
        firebaseTransducersDatabase?.addValueEventListener(this)
        firebasePackagesDatabase?.addValueEventListener(this)
        firebaseRulesDatabase?.addValueEventListener(this)
        firebaseNetDeviceDatabase?.addValueEventListener(this)
    }

    /**
     * This detaches the service from the references built last, and the fields keep those
     * references.
     */
    private fun removeFirebaseListener() {
        firebaseEventDatabase?.removeEventListener(this)
        firebaseGWDatabase?.removeEventListener(this)
        firebaseAppsDatabase?.removeEventListener(this)
        firebaseTransducersDatabase?.removeEventListener(this)
        firebasePackagesDatabase?.removeEventListener(this)
        firebaseRulesDatabase?.removeEventListener(this)
        firebaseNetDeviceDatabase?.removeEventListener(this)
    }

    /**
     * Clearing the field lets addAuthFirebaseListener register a fresh listener. Until then,
     * onCancelled and the network callback treat the service as not listening.
     */
    private fun removeAuthFirebaseListener() {
        authListener?.let {
            FirebaseAuth.getInstance().removeAuthStateListener(it)
            authListener = null
        }
    }
}
