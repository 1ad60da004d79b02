/*
 * Handles geofence transition intents. Events that report an error return early, and transitions
 * other than enter or exit are logged and otherwise ignored. On enter or exit it starts a short
 * high-accuracy location request whose results are only logged by their accuracy. It then builds a
 * text that lists the triggering geofence ids, and passes each id with the triggering location to
 * onGeofenceTriggered.
 */
package cz.o2.smartbox.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import cz.o2.smartbox.common.utility.AppLogger;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class GeofenceIntentService extends IntentService

{
    private static final String TAG = GeofenceIntentService.class.getSimpleName();

    public GeofenceIntentService()
    {
        super(TAG);
    }

    /**
     * Before Android M, location permissions are granted at install, so the request goes ahead
     * with no check. From M on, DeviceUtils.hasPermissions must accept both fine and coarse
     * location, or nothing is requested.
     */
    private void requestLocationUpdates()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || DeviceUtils.hasPermissions(getBaseContext(), android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION))
        {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for updates every 10 s and accepts them as often as every 1 s. The request ends
            // after 2 updates or after 15 s, whichever comes first.
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(1000);
            mLocationRequest.setNumUpdates(2);
            mLocationRequest.setExpirationDuration(15000);

            // Results are delivered on the main looper, since the IntentService worker thread
            // stops once onHandleIntent returns.
            fusedLocationClient.requestLocationUpdates(mLocationRequest, new LocationCallback()
            {
                @Override
                public void onLocationResult(LocationResult locationResult)
                {
                    super.onLocationResult(locationResult);

                    // The result can hold no last location, so accuracy is logged only when one is
                    // present.
                    if (locationResult.getLastLocation() != null)
                    {
                        AppLogger.log("GEOFENCE_LOCATION", "Accuracy: " + locationResult.getLastLocation().getAccuracy());
                    }
                }
            }, Looper.getMainLooper());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError())
        {
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        AppLogger.log("GEOFENCE_LOCATION", "Geofence " + geofenceTransition);
        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)
        {
            this.requestLocationUpdates();

            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            this.formatTransitionMessage(geofenceTransition, triggeringGeofences);

            for (Geofence geofence : triggeringGeofences)
            {
                this.onGeofenceTriggered(geofenceTransition, geofence.getRequestId(), geofencingEvent.getTriggeringLocation());
            }
        }
    }

    private void onGeofenceTriggered(int transition, String geofenceID, Location location)
    {

    }

    /**
     * Example: an exit for geofences "a" and "b" gives "Exited: a, b".
     */
    private String formatTransitionMessage(int transition, List<Geofence> triggeringGeofences)
    {
        String geofenceTransitionString = this.transitionName(transition);

        // Get the Ids of each geofence that was triggered.
        ArrayList<String> triggeringGeofencesIdsList = new ArrayList<>();
        for (Geofence geofence : triggeringGeofences)
        {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);

        return geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    /**
     * Maps the two handled transitions to words; any other value gives "Unknown".
     */
    private String transitionName(int geofenceTransition)
    {
        switch (geofenceTransition)
        {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "Entered";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Exited";
            default:
                return "Unknown";
        }
    }
}
