/*
 * Keeps local data for the user's gateways in step with remote changes while the app runs, as a
 * sticky background service. Listeners on database nodes under each gateway hand every snapshot to
 * firebaseChangeSubject, and handleFirebaseChange compares the marker value with the copy in
 * AppPreferences. On a change it stores the new value and pushes to a per-kind subject, whose
 * subscription in onCreate reloads that data from the API. A separate loop in fetchGatewayEvents
 * requests gateway events with a channelId, posts EventBus events for them and calls itself again
 * after each batch. Database listeners are attached only after Firebase sign-in succeeds, and the
 * eventsEnabled, networkCheckPending, channelId and markersAttached fields coordinate the
 * connectivity receiver, the online-state subscription and the polling loop.
 */
package cz.o2.smartbox.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.a_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.f_2;
import com.google.firebase.database.o;
import com.instabug.library.logging.InstabugLog;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.activity.onboarding.PairUserActivity;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.GatewayApiManager;
import cz.o2.smartbox.api.request.FirebaseTokenRequest;
import cz.o2.smartbox.common.room.db.entity.GatewayModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.events.ClearEvent;
import cz.o2.smartbox.common.utility.events.DataSyncEvent;
import cz.o2.smartbox.common.utility.events.GatewayUpdateEvent;
import cz.o2.smartbox.entity.GetEventWrapperEntity;
import cz.o2.smartbox.entity.GetEventsResult;
import cz.o2.smartbox.entity.api.FirebaseTokenResponseEntity;
import cz.o2.smartbox.entity.gateway.GetEventParameterItemEntity;
import cz.o2.smartbox.entity.repo.CampaignRepository;
import cz.o2.smartbox.entity.repo.EventRepository;
import cz.o2.smartbox.entity.repo.GatewayRepository;
import cz.o2.smartbox.entity.repo.NetworkRepository;
import cz.o2.smartbox.entity.repo.PackageRepository;
import cz.o2.smartbox.entity.repo.RuleRepository;
import cz.o2.smartbox.entity.repo.TransducerRepository;
import cz.o2.smartbox.entity.repo.UserRepository;
import cz.o2.smartbox.entity.rxevent.RxEventCheckOnlineState;
import cz.o2.smartbox.entity.rxevent.RxEventDeviceAdded;
import cz.o2.smartbox.entity.rxevent.RxEventDeviceRemoved;
import cz.o2.smartbox.entity.rxevent.RxEventGwUpdated;
import cz.o2.smartbox.entity.rxevent.RxEventInclusionError;
import cz.o2.smartbox.entity.rxevent.RxEventNetworkChanged;
import cz.o2.smartbox.entity.rxevent.RxEventOnlineStateChanged;
import cz.o2.smartbox.entity.rxevent.RxEventZwaveChanged;
import cz.o2.smartbox.enums.ErrorType;
import cz.o2.smartbox.enums.EventEnum;
import cz.o2.smartbox.enums.GwEventCategory;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.RequestRunner;
import cz.o2.smartbox.utility.ErrorConsumer;

import e.a.e0.b_2;
import e.a.s;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.l;

/**
 * Implements o so this instance can be passed to each database reference's a(...) to attach and to
 * b(...) to detach; the two a(...) overrides below are the snapshot and error callbacks.
 */
public class GwEventsService extends Service implements o {
  /**
   * Codes compared with databaseError.a() in the error callback; any of the three triggers a token
   * refresh.
   */
  private static final int PERMISSION_DENIED = -3;
  private static final int EXPIRED_TOKEN = -6;
  private static final int INVALID_TOKEN = -7;

  /**
   * Guards the building of gatewayMarkerRefs in attachDatabaseListeners and the loop over it in
   * removeGatewayListeners.
   */
  private final Object markersLock = new Object();

  /**
   * Repositories are read from the application singleton when the service object is constructed,
   * so ProjectApplication must already be initialised by then.
   */
  private EventRepository eventRepository = ProjectApplication.getInstance().getEventRepository();
  private GatewayRepository gatewayRepository = ProjectApplication.getInstance().getGatewayRepository();
  private PackageRepository packageRepository = ProjectApplication.getInstance().getPackageRepository();
  private TransducerRepository transducerRepository = ProjectApplication.getInstance().getTransducerRepository();
  private RuleRepository ruleRepository = ProjectApplication.getInstance().getRuleRepository();
  private UserRepository userRepository = ProjectApplication.getInstance().getUserRepository();
  private CampaignRepository campaignRepository = ProjectApplication.getInstance().getCampaignRepository();
  private NetworkRepository networkRepository = ProjectApplication.getInstance().getNetworkRepository();

  /**
   * Holds the subscriptions this service starts so onDestroy can clear them in one call.
   */
  private RequestRunner subscriptions = new RequestRunner();

  /**
   * Receives every snapshot from the database callback. The subjects below it each stand for one
   * kind of data: handleFirebaseChange feeds them, and a subscription in onCreate turns each value
   * into the matching load call.
   */
  private b_2<a_2> firebaseChangeSubject = b_2.k();
  /**
   * Package-private, unlike the other subjects, so other classes in this package can push
   * connection state into it; the onCreate subscription reads a true value as "check pending" and
   * a false one as "go ahead".
   */
  b_2<Boolean> onlineStateSubject = b_2.k();
  private b_2<Boolean> transducersChangedSubject = b_2.k();
  /**
   * Events of gateways other than the current one and of the current one go through separate
   * subjects, each with its own 500 ms operator, although both end in loadEvents.
   */
  private b_2<String> otherGatewayEventsSubject = b_2.k();
  private b_2<String> ownGatewayEventsSubject = b_2.k();
  private b_2<Boolean> servicesChangedSubject = b_2.k();
  private b_2<Boolean> pairedAppsChangedSubject = b_2.k();
  private b_2<Boolean> rulesChangedSubject = b_2.k();
  private b_2<Boolean> netDevicesChangedSubject = b_2.k();

  private AppPreferences preferences;

  /**
   * Gate for fetchGatewayEvents. The receiver and the online-state subscription set it to true,
   * and a true online-state value or any non-timeout polling error sets it to false.
   */
  private boolean eventsEnabled = false;

  /**
   * True once the events_marker listeners of all stored gateways are attached, so a later
   * attachDatabaseListeners call does not attach them twice; removeGatewayListeners resets it.
   */
  private boolean markersAttached = false;

  /**
   * Starts true, so the connectivity receiver cannot enable polling until onlineStateSubject has
   * emitted false at least once.
   */
  private boolean networkCheckPending = true;

  private c_2 timestampRef;
  private c_2 rulesMarkerRef;
  private c_2 servicesMarkerRef;
  private c_2 transducersMarkerRef;
  private c_2 pairedAppsRef;
  private c_2 netDevicesMarkerRef;
  private c_2 connectedRef;
  private ConnectedListener connectedListener;
  /**
   * One reference per gateway found in the local database, each pointing at that gateway's
   * events_marker node.
   */
  private ArrayList<c_2> gatewayMarkerRefs;
  private FirebaseAuth.a_2 authListener;

  private boolean receiverRegistered = false;

  /**
   * The last error code seen by the error callback; it lets a repeated PERMISSION_DENIED be
   * skipped instead of refreshing the token each time.
   */
  private int lastFirebaseErrorCode = 0;

  /**
   * 0 means no channel is open yet; a response sets it, and it returns to 0 after an error so the
   * next request asks for the event kinds again.
   */
  private int channelId;

  /**
   * On each connectivity broadcast this asks for an online-state recheck and reloads the login
   * gateway, and on Wi-Fi it may restart polling.
   */
  private final BroadcastReceiver connectivityReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          ConnectivityManager connManager =
              (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
          EventBus.getInstance().post(new RxEventCheckOnlineState());

          loadLoginGateway();

          // Example: on Wi-Fi with networkCheckPending false, polling is enabled and started. On
          // mobile data, with no active network, or while a check is pending, only the recheck and
          // login-gateway load happen.
          if (networkInfo != null
              && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
              && !networkCheckPending) {
            GwEventsService.this.eventsEnabled = true;
            fetchGatewayEvents();
          }
        }
      };

  /**
   * The order matters: preferences must be assigned before loadGatewayData and the load methods
   * read it, and the subscriptions below are set up last.
   */
  @Override
  public void onCreate() {
    super.onCreate();

    // Runs before preferences is assigned, which works because updateOnlineState does not read it.
    updateOnlineState();

    preferences = AppPreferences.getInstance();

    // Load current gateway
    loadGatewayData(AppPreferences.getInstance().getGatewayId());

    registerAuthListener();

    // eventsEnabled is still false here, so this call returns at once; polling begins later from
    // the receiver or the online-state subscription.
    fetchGatewayEvents();

    loadCampaigns();

    registerConnectivityReceiver();

    // Recheck requests posted on the bus pass through a 500 ms operator before updateOnlineState
    // runs.
    subscriptions.add(
        EventBus.getInstance()
            .toObservable(RxEventCheckOnlineState.class)
            .d(500, TimeUnit.MILLISECONDS)
            .d(event -> updateOnlineState()));

    // Snapshots pass through a one-second operator before handleFirebaseChange handles them.
    subscriptions.add(
        firebaseChangeSubject
            .b(1, TimeUnit.SECONDS)
            .d(
                change -> {
                  handleFirebaseChange(change);
                }));
    // Each change subject below passes through a 500 ms operator and then calls the matching load
    // method for the current gateway.
    subscriptions.add(
        transducersChangedSubject
            .e(500, TimeUnit.MILLISECONDS)
            .d(
                aBoolean -> {
                  loadTransducers();
                }));
    subscriptions.add(
        otherGatewayEventsSubject
            .e(500, TimeUnit.MILLISECONDS)
            .d(gatewayId -> loadEvents(gatewayId)));
    subscriptions.add(
        ownGatewayEventsSubject
            .e(500, TimeUnit.MILLISECONDS)
            .d(gatewayId -> loadEvents(gatewayId)));
    subscriptions.add(
        pairedAppsChangedSubject
            .e(500, TimeUnit.MILLISECONDS)
            .d(
                aBoolean -> {
                  loadUsers();
                }));

    subscriptions.add(
        servicesChangedSubject
            .e(500, TimeUnit.MILLISECONDS)
            .d(
                aBoolean -> {
                  loadPackages();
                }));

    subscriptions.add(
        rulesChangedSubject
            .e(500, TimeUnit.MILLISECONDS)
            .d(
                aBoolean -> {
                  loadRules();
                }));

    subscriptions.add(
        netDevicesChangedSubject
            .e(500, TimeUnit.MILLISECONDS)
            .d(
                aBoolean -> {
                  loadNetworkDevices();
                }));

    // A GatewayUpdateEvent without a gateway id falls back to the gateway currently stored in
    // preferences.
    subscriptions.add(
        EventBus.getInstance()
            .subscribe(
                GatewayUpdateEvent.class,
                event -> {
                  String eventGatewayId = event.getGatewayId();
                  if (eventGatewayId == null) {
                    eventGatewayId = AppPreferences.getInstance().getGatewayId();
                  }
                  loadGatewayData(eventGatewayId);
                }));

    // Marking the gateway as loading makes handleFirebaseChange drop changes for the current
    // gateway until loadGatewayData clears the flag. The per-gateway events_marker listeners stay
    // as they are, because markersAttached is left true.
    subscriptions.add(
        EventBus.getInstance()
            .subscribe(
                ClearEvent.class,
                event -> {
                  preferences.setGatewayLoading(true);
                  removeDatabaseListeners();
                  loadGatewayData(AppPreferences.getInstance().getGatewayId());
                  loadLoginGateway();
                  attachDatabaseListeners();
                }));

    // Values pass through a 3500 ms operator. True marks a check as pending and stops polling;
    // false enables polling and starts it.
    subscriptions.add(
        onlineStateSubject
            .e(3500, TimeUnit.MILLISECONDS)
            .d(
                connected -> {
                  networkCheckPending = connected;

                  if (networkCheckPending) {
                    eventsEnabled = false;
                  } else {
                    GwEventsService.this.eventsEnabled = true;
                    fetchGatewayEvents();
                  }
                }));
  }

  /**
   * START_STICKY asks Android to recreate the service after the system kills it.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return START_STICKY;
  }

  /**
   * Detaches every database listener, the receiver and the auth listener, then disposes all
   * subscriptions started by this service.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();

    removeDatabaseListeners();

    removeGatewayListeners();

    unregisterConnectivityReceiver();

    removeAuthListener();

    subscriptions.clear();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Each load method like this one starts a repository request for the current gateway and ignores
   * its value, leaving storage to the repository and errors to ErrorConsumer.
   */
  private void loadRules() {
    subscriptions.subscribe(
        ruleRepository.loadRulesFromAPI(preferences.getGatewayId()),
        isLoaded -> {},
        new ErrorConsumer());
  }

  private void loadTransducers() {
    subscriptions.subscribe(
        transducerRepository.loadTransducersFromAPI(preferences.getGatewayId()),
        response -> {},
        new ErrorConsumer());
  }

  private void loadUsers() {
    subscriptions.subscribe(
        userRepository.loadUsersFromAPI(preferences.getGatewayId()),
        isLoaded -> {},
        new ErrorConsumer());
  }

  /**
   * Responses with 400, 401 or 403 first go through handleForbidden, which may delete gateways or
   * log out, and are then passed on unchanged. Example: a 403 runs handleForbidden(403), and the
   * same 403 response then reaches the success check below.
   */
  private void refreshFirebaseToken() {
    // Fetches a new custom token from the API and signs in to Firebase with it
    FirebaseTokenRequest firebaseTokenRequest = APIRequest.get(FirebaseTokenRequest.class);

    s<l<FirebaseTokenResponseEntity>> firebaseTokenResponse =
        firebaseTokenRequest
            .getFirebaseToken()
            .a(
                entityResponse ->
                    entityResponse.b() == 401
                            || entityResponse.b() == 400
                            || entityResponse.b() == 403
                        ? handleForbidden(entityResponse.b())
                            .e(errorType -> entityResponse)
                        : s.b(entityResponse));

    subscriptions.subscribe(
        firebaseTokenResponse,
        entityResponse -> {
          // Sign-in is tried only when entityResponse.c() is true, and the listeners are attached
          // only when the sign-in task succeeds.
          if (entityResponse.c()) {
            FirebaseAuth.getInstance()
                .b(entityResponse.a().getToken())
                .addOnCompleteListener(
                    task -> {
                      if (task.isSuccessful()) {
                        attachDatabaseListeners();
                      }
                    });
          }
        },
        new ErrorConsumer());
  }

  /**
   * Synchronized and guarded by receiverRegistered, so repeated calls register the receiver once;
   * unregisterConnectivityReceiver mirrors this.
   */
  private synchronized void registerConnectivityReceiver() {
    if (!receiverRegistered) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      registerReceiver(connectivityReceiver, filter);
      receiverRegistered = true;
    }
  }

  /**
   * Nulling authListener also silences the database error callback, which returns early when it is
   * null.
   */
  private void removeAuthListener() {
    if (authListener != null) {
      FirebaseAuth.getInstance().b(authListener);
      authListener = null;
    }
  }

  /**
   * Resets markersAttached even when no list exists, so the next attachDatabaseListeners builds a
   * fresh list of references.
   */
  private void removeGatewayListeners() {
    if (gatewayMarkerRefs != null) {
      synchronized (markersLock) {
        for (c_2 gatewayMarkerRef : gatewayMarkerRefs) {
          gatewayMarkerRef.b(this);
        }
      }
    }
    markersAttached = false;
  }

  /**
   * Only the current-gateway references are detached. They stay non-null, and
   * attachDatabaseListeners replaces them on its next run.
   */
  private void removeDatabaseListeners() {
    if (pairedAppsRef != null) {
      pairedAppsRef.b(this);
    }
    if (timestampRef != null) {
      timestampRef.b(this);
    }
    if (servicesMarkerRef != null) {
      servicesMarkerRef.b(this);
    }
    if (rulesMarkerRef != null) {
      rulesMarkerRef.b(this);
    }
    if (transducersMarkerRef != null) {
      transducersMarkerRef.b(this);
    }
    if (netDevicesMarkerRef != null) {
      netDevicesMarkerRef.b(this);
    }
    if (connectedRef != null && connectedListener != null) {
      connectedRef.b(connectedListener);
      connectedListener = null;
    }
  }

  private synchronized void unregisterConnectivityReceiver() {
    if (receiverRegistered) {
      unregisterReceiver(connectivityReceiver);
      receiverRegistered = false;
    }
  }

  private void loadNetworkDevices() {
    subscriptions.subscribe(
        networkRepository.loadNetworkDevicesFromAPI(preferences.getGatewayId()),
        networkDevices -> {},
        new ErrorConsumer());
  }

  /**
   * A false result means the campaigns did not load, which is reported on the bus for the current
   * gateway.
   */
  private void loadCampaigns() {
    subscriptions.subscribe(
        campaignRepository.loadCampaignsFromAPI(preferences.getGatewayId()),
        isLoaded -> {
          if (!isLoaded) {
            // 4: campaigns failed to load
            EventBus.getInstance().post(new DataSyncEvent(preferences.getGatewayId(), 4));
          }
        },
        new ErrorConsumer());
  }

  /**
   * With no network the app is marked offline at once without a request. Otherwise the result of
   * checkInternetAccess is stored, and both paths post RxEventOnlineStateChanged.
   */
  private void updateOnlineState() {
    if (!DeviceUtils.isNetworkAvailable(this)) {
      ProjectApplication.getInstance().setOnline(false);
      EventBus.getInstance().post(new RxEventOnlineStateChanged());
    } else {
      subscriptions.subscribe(
          DeviceUtils.checkInternetAccess(),
          isOnline -> {
            ProjectApplication.getInstance().setOnline(isOnline);
            EventBus.getInstance().post(new RxEventOnlineStateChanged());
          },
          new ErrorConsumer());
    }
  }

  /**
   * Reads the stored gateways from the local database, builds the references inside the stream,
   * and attaches this instance in the subscriber. The current-gateway references are rebuilt from
   * preferences on every call, but the events_marker references only when markersAttached is
   * false.
   */
  private void attachDatabaseListeners() {
    s<Boolean> gatewayMarkersAttached =
        gatewayRepository
            .getItemsDb()
            .a(
                gatewayModels -> {
                  // Example: with stored gateways A and B this builds gateway/A/events_marker and
                  // gateway/B/events_marker, and the current gateway also gets the six nodes
                  // below.
                  if (!markersAttached) {
                    synchronized (markersLock) {
                      gatewayMarkerRefs = new ArrayList<>(gatewayModels.size());

                      for (GatewayModel gatewayModel : gatewayModels) {
                        c_2 gatewayMarkerRef =
                            f_2.b()
                                .a("gateway")
                                .a(gatewayModel.getGatewayId())
                                .a("events_marker");
                        gatewayMarkerRefs.add(gatewayMarkerRef);
                      }
                    }
                  }

                  timestampRef =
                      f_2.b()
                          .a("gateway")
                          .a(preferences.getGatewayId())
                          .a("timestamp");

                  rulesMarkerRef =
                      f_2.b()
                          .a("gateway")
                          .a(preferences.getGatewayId())
                          .a("rules_marker");

                  servicesMarkerRef =
                      f_2.b()
                          .a("gateway")
                          .a(preferences.getGatewayId())
                          .a("services_marker");

                  transducersMarkerRef =
                      f_2.b()
                          .a("gateway")
                          .a(preferences.getGatewayId())
                          .a("transducers_marker");

                  pairedAppsRef =
                      f_2.b()
                          .a("gateway")
                          .a(preferences.getGatewayId())
                          .a("paired_apps");
                  netDevicesMarkerRef =
                      f_2.b()
                          .a("gateway")
                          .a(preferences.getGatewayId())
                          .a("net_devices_marker");

                  // The .info/connected node gets a ConnectedListener rather than this instance.
                  connectedRef = f_2.b().a(".info/connected");

                  return s.b(true);
                });

    subscriptions.subscribe(
        gatewayMarkersAttached,
        aBoolean -> {
          // The per-gateway listeners are attached only on the first run after a reset; the six
          // current-gateway references are attached on every call.
          if (!markersAttached) {
            for (c_2 gatewayMarkerRef : gatewayMarkerRefs) {
              gatewayMarkerRef.a(GwEventsService.this);
            }
            markersAttached = true;
          }

          timestampRef.a(GwEventsService.this);
          pairedAppsRef.a(GwEventsService.this);
          transducersMarkerRef.a(GwEventsService.this);
          servicesMarkerRef.a(GwEventsService.this);
          rulesMarkerRef.a(GwEventsService.this);
          netDevicesMarkerRef.a(GwEventsService.this);

          // The previous ConnectedListener is removed before a new one is added, so this class
          // keeps one listener on connectedRef at a time.
          if (connectedListener != null) {
            connectedRef.b(connectedListener);
          }
          connectedListener = new ConnectedListener(GwEventsService.this);
          connectedRef.a(connectedListener);
        },
        new ErrorConsumer());
  }

  /**
   * Runs six API loads for the given gateway at once and combines them. Each failure is turned
   * into false, or an empty list for network devices, so one failure does not cancel the rest. The
   * result is true only when the first five are all true; the network device list does not affect
   * it.
   */
  private void loadGatewayData(final String eventGatewayId) {
    s<Boolean> gatewayData =
        s.a(
            RxUtils.applySchedulers(gatewayRepository.getGatewayFromAPI(eventGatewayId))
                .e(l::c)
                .g(throwable -> false),
            RxUtils.applySchedulers(
                userRepository.loadUsersFromAPI(eventGatewayId).g(throwable -> false)),
            RxUtils.applySchedulers(
                ruleRepository.loadRulesFromAPI(eventGatewayId).g(throwable -> false)),
            RxUtils.applySchedulers(
                packageRepository
                    .loadPackagesFromAPI(eventGatewayId)
                    .e(l::c)
                    .g(throwable -> false)),
            RxUtils.applySchedulers(
                campaignRepository.loadCampaignsFromAPI(eventGatewayId).g(throwable -> false)),
            RxUtils.applySchedulers(
                networkRepository
                    .loadNetworkDevicesFromAPI(eventGatewayId)
                    .g(throwable -> Collections.emptyList())),
            (isGateway, isUser, isRuleLoaded, isPackageLoaded, isCampaignLoaded, netDevices) ->
                isGateway && isUser && isRuleLoaded && isPackageLoaded && isCampaignLoaded);

    subscriptions.subscribe(
        gatewayData,
        isLoaded -> {
          // The loading flag is cleared on both the success and the error path, so
          // handleFirebaseChange goes back to processing changes for the current gateway.
          preferences.setGatewayLoading(false);

          if (!isLoaded) {
            // 4: some of the gateway data failed to load
            EventBus.getInstance().post(new DataSyncEvent(eventGatewayId, 4));
          }
        },
        e -> {
          preferences.setGatewayLoading(false);
          EventBus.getInstance().post(new DataSyncEvent(eventGatewayId, 262));
        });
  }

  /**
   * ALL_GW_REMOVED deletes the stored gateways, marks the app unpaired, opens PairUserActivity and
   * then emits the error type. LOGOUT logs out before emitting it, and any other type passes
   * straight through.
   */
  protected s<ErrorType> handleForbidden(final int errorCode) {
    return GatewayApiManager.handleForbidden(errorCode)
        .a(
            errorType -> {
              if (errorType == ErrorType.ALL_GW_REMOVED) {
                return gatewayRepository
                    .deleteGatewaysDb()
                    .a(
                        s.b(
                            () -> {
                              AppPreferences.getInstance().setGatewayPaired(false);
                              DeviceUtils.startActivity(
                                  this, PairUserActivity.newIntent(this, false));
                              return errorType;
                            }));
              } else if (errorType == ErrorType.LOGOUT) {
                DeviceUtils.logout(this);
              }
              return s.b(errorType);
            });
  }

  /**
   * The snapshot is only forwarded to firebaseChangeSubject, so the processing runs in that
   * subject's subscription and not in this callback.
   */
  @Override
  public void a(a_2 dataSnapshot) {
    firebaseChangeSubject.a(dataSnapshot);
  }

  /**
   * Returns early when authListener is null, which is the case after removeAuthListener during
   * teardown.
   */
  @Override
  public void a(com.google.firebase.database.b_2 databaseError) {
    if (authListener == null) {
      return;
    }

    InstabugLog.d(
        "GW: "
            + AppPreferences.getInstance().getGatewayId()
            + ", Firebase canceled: "
            + databaseError.a());

    // Example: two PERMISSION_DENIED errors in a row refresh the token once, and the second
    // returns here. EXPIRED_TOKEN twice refreshes twice, because only PERMISSION_DENIED is
    // deduplicated.
    if (lastFirebaseErrorCode == PERMISSION_DENIED
        && lastFirebaseErrorCode == databaseError.a()) {
      return;
    } else {
      lastFirebaseErrorCode = databaseError.a();
    }

    if (databaseError.a() == PERMISSION_DENIED
        || databaseError.a() == EXPIRED_TOKEN
        || databaseError.a() == INVALID_TOKEN) {
      refreshFirebaseToken();
    }
  }

  /**
   * While the gateway is loading, a change whose data.c().d().c() value equals the current gateway
   * id is dropped; this method treats that value as the gateway id throughout.
   */
  private void handleFirebaseChange(a_2 data) {
    if (preferences.isGatewayLoading()) {
      if (data.c().d().c().equals(AppPreferences.getInstance().getGatewayId())) {
        return;
      }
    }

    try {
      InstabugLog.d(
          "GW: "
              + AppPreferences.getInstance().getGatewayId()
              + ", Firebase change: "
              + data.toString());

      // The switch is on data.b(), matched against the node names used in attachDatabaseListeners.
      // For each marker a null value or one equal to the stored value does nothing. Example:
      // stored rules marker 7 and a snapshot with 8 store 8 and push to rulesChangedSubject, which
      // ends in loadRules; a second snapshot with 8 does nothing.
      switch (data.b()) {
        case "rules_marker":
          Integer rulesMarker = data.a(Integer.class);
          if (rulesMarker != null
              && preferences.getRulesMarker() != rulesMarker) {
            preferences.setRulesMarker(rulesMarker);
            rulesChangedSubject.a(true);
          }
          break;
        case "transducers_marker":
          Integer transducersMarker = data.a(Integer.class);
          if (transducersMarker != null
              && preferences.getTransducersMarker() != transducersMarker) {
            preferences.setTransducersMarker(transducersMarker);
            transducersChangedSubject.a(true);
          }
          break;
        case "services_marker":
          Integer servicesMarker = data.a(Integer.class);
          if (servicesMarker != null
              && preferences.getServicesMarker() != servicesMarker) {
            preferences.setServicesMarker(servicesMarker);
            servicesChangedSubject.a(true);
            // A services marker change also reloads events for the gateway it came from.
            ownGatewayEventsSubject.a(data.c().d().c());
          }
          break;
        case "paired_apps":
          // paired_apps is compared through data.a() rather than as an Integer, and the value is
          // cast to int when stored.
          if (data.a() != preferences.getPairedAppsCount()) {
            preferences.setPairedAppsCount((int) data.a());
            pairedAppsChangedSubject.a(true);
          }
          break;
        // The timestamp is only stored; no reload follows.
        case "timestamp":
          Integer timestamp = data.a(Integer.class);
          if (timestamp != null && preferences.getTimestamp() != timestamp) {
            preferences.setTimestamp(timestamp);
          }
          break;
        // One events marker value is stored for all gateways. Example: stored 5, gateway B sends
        // 9, so 9 is stored and B's events load; if A then sends 5, it differs from 9 and A's
        // events load too.
        case "events_marker":
          Integer eventsMarker = data.a(Integer.class);
          if (eventsMarker != null
              && preferences.getEventsMarker() != eventsMarker) {
            preferences.setEventsMarker(eventsMarker);

            if (preferences.getGatewayId().equals(data.c().d().c())) {
              ownGatewayEventsSubject.a(data.c().d().c());
            } else {
              otherGatewayEventsSubject.a(data.c().d().c());
            }
          }
          break;
        case "net_devices_marker":
          Integer netDevicesMarker = data.a(Integer.class);
          if (netDevicesMarker != null
              && preferences.getNetDevicesMarker() != netDevicesMarker) {
            preferences.setNetDevicesMarker(netDevicesMarker);
            netDevicesChangedSubject.a(true);
          }
          break;
        default:
          break;
      }
    } catch (DatabaseException ex) {
      // values that cannot be read are ignored
    }
  }

  private void loadEvents(final String gatewayId) {
    subscriptions.subscribe(
        eventRepository.loadEventsFromAPI(gatewayId),
        integer -> {},
        new ErrorConsumer());
  }

  private void loadPackages() {
    subscriptions.subscribe(
        packageRepository.loadPackagesFromAPI(preferences.getGatewayId()),
        response -> {},
        new ErrorConsumer());
  }

  private void loadLoginGateway() {
    subscriptions.subscribe(
        GatewayApiManager.getLoginGatewayObservable(),
        loginGatewayId -> {
          ProjectApplication.getInstance().setLoginGatewayId(loginGatewayId);
          EventBus.getInstance().post(new RxEventNetworkChanged(loginGatewayId));
        },
        new ErrorConsumer());
  }

  /**
   * The five device event kinds are requested only while no channel is open; with channelId above
   * 0 an empty list is sent alongside the channel id.
   */
  private List<GetEventParameterItemEntity> runEvents() {
    final List<GetEventParameterItemEntity> events = new ArrayList<>();

    if (channelId <= 0) {
      events.add(
          new GetEventParameterItemEntity(
              GwEventCategory.DEVICES, EventEnum.ZWAVE_DEVICE_ADDED));

      events.add(
          new GetEventParameterItemEntity(
              GwEventCategory.DEVICES, EventEnum.ZWAVE_DEVICE_UPDATED));

      events.add(
          new GetEventParameterItemEntity(GwEventCategory.DEVICES, EventEnum.ZWAVE_DEVICE_REMOVED));

      events.add(
          new GetEventParameterItemEntity(GwEventCategory.DEVICES, EventEnum.DEVICE_UPDATED));

      events.add(
          new GetEventParameterItemEntity(GwEventCategory.DEVICES, EventEnum.SELF_DEVICE_UPDATED));
    }

    return events;
  }

  /**
   * Handle of the running poll request, checked by fetchGatewayEvents before it starts another.
   */
  private e.a.x.b_2 eventsSubscription;

  /**
   * Each successful batch ends by calling this method again, so polling continues until
   * eventsEnabled becomes false or a non-timeout error occurs.
   */
  private void fetchGatewayEvents() {
    if (!eventsEnabled) {
      return;
    }
    // Returns without a new request while the earlier subscription's b() reports false.
    if (eventsSubscription != null) {
      if (!eventsSubscription.b()) {
        return;
      }
    }

    final List<GetEventParameterItemEntity> eventParameterItemEntities = runEvents();

    eventsSubscription =
        subscriptions.subscribe(
            GatewayApiManager.getGatewayEventObservable(eventParameterItemEntities, channelId)
                .a(
                    getEventsResultResponseEntity -> {
                      final GetEventsResult result = new GetEventsResult();
                      s<GetEventsResult> pending = s.b(result);

                      // Example: with channelId 0 and a response carrying 12, 12 is saved to
                      // preferences and to the field, and the next request sends 12 with an empty
                      // list.
                      if (getEventsResultResponseEntity != null) {
                        if (channelId == 0) {
                          preferences.setChannelId(getEventsResultResponseEntity.getChannelId());
                        }
                        channelId = getEventsResultResponseEntity.getChannelId();
                      }
                      if (getEventsResultResponseEntity != null) {
                        if (getEventsResultResponseEntity.getWrapperEntityList() != null
                            && !getEventsResultResponseEntity.getWrapperEntityList().isEmpty()) {
                          for (GetEventWrapperEntity getEventWrapperEntity :
                              getEventsResultResponseEntity.getWrapperEntityList()) {

                            if (getEventWrapperEntity.getEventEnum() == EventEnum.ZWAVE_DEVICE_ADDED) {
                              EventBus.getInstance()
                                      .post(new RxEventDeviceAdded(getEventWrapperEntity.getNewDevice()));
                              result.setLoadAPI(true);
                            } else if (getEventWrapperEntity.getEventEnum() == EventEnum.ZWAVE_DEVICE_UPDATED
                                && getEventWrapperEntity.getTransducerModel() != null) {
                              result.setLoadDB(true);

                              // An updated transducer is stored before the result goes on to
                              // the next step. Wrappers after it in the same response are still
                              // handled.
                              pending =
                                  pending.a(
                                      r ->
                                          transducerRepository
                                              .update(getEventWrapperEntity.getTransducerModel())
                                              .e(isUpdated -> r));

                            } else if (getEventWrapperEntity.getEventEnum() == EventEnum.DEVICE_UPDATED) {
                              result.setLoadDevices(true);
                            } else if (getEventWrapperEntity.getEventEnum() == EventEnum.ZWAVE_DEVICE_REMOVED) {
                              EventBus.getInstance()
                                      .post(
                                              new RxEventDeviceRemoved(getEventWrapperEntity.getDeletedDevice()));
                              result.setLoadAPI(true);
                            } else if (getEventWrapperEntity.getEventEnum() == EventEnum.INCLUSION_ERROR) {
                              EventBus.getInstance().post(new RxEventInclusionError());
                            } else if (getEventWrapperEntity.getEventEnum() == EventEnum.ZWAVE_CHANGED) {
                              String status = getEventWrapperEntity.getZWaveChangedEntity().getMode();

                              EventBus.getInstance().post(new RxEventZwaveChanged(status));
                            } else if (getEventWrapperEntity.getEventEnum() == EventEnum.SELF_DEVICE_UPDATED) {
                              EventBus.getInstance().post(new RxEventGwUpdated());
                            }
                          }
                        } else {
                          // An empty batch marked as an error resets the channel, so the next
                          // request asks for the event kinds again.
                          if (getEventsResultResponseEntity.isError()) {
                            channelId = 0;
                          }
                        }
                      }

                      // When there are no transducer updates this is just the result; otherwise
                      // the chained updates run first and then the result is passed on.
                      return pending;
                    }),
            result -> {
              // Added or removed devices reload transducers from the API, device updates post code
              // 256, and stored transducer updates post code 2.
              if (result.isLoadAPI()) {
                loadTransducers();
              }

              if (result.isLoadDevices()) {
                EventBus.getInstance()
                    .post(new DataSyncEvent(AppPreferences.getInstance().getGatewayId(), 256));
              }

              if (result.isLoadDB()) {
                EventBus.getInstance()
                    .post(new DataSyncEvent(AppPreferences.getInstance().getGatewayId(), 2));
              }

              // keep polling for the next batch of events
              fetchGatewayEvents();
            },
            new ErrorConsumer() {
              // Any error resets the channel. A socket timeout retries at once, while other errors
              // stop polling until the receiver or the online-state subscription enables it again.
              @Override
              public void accept(Throwable throwable) {
                super.accept(throwable);

                channelId = 0;
                if (throwable.getClass().equals(SocketTimeoutException.class)) {
                  fetchGatewayEvents();
                } else {
                  GwEventsService.this.eventsEnabled = false;
                }
              }
            });
  }

  /**
   * Registers only once. On each auth state change, firebaseAuth.b() being null triggers a token
   * refresh, and otherwise the database listeners are attached.
   */
  private void registerAuthListener() {
    if (authListener == null) {
      authListener =
          firebaseAuth -> {
            if (firebaseAuth.b() == null) {
              refreshFirebaseToken();
            } else {
              attachDatabaseListeners();
            }
          };
      FirebaseAuth.getInstance().a(authListener);
    }
  }
}
