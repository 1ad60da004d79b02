package cz.o2.smartbox.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cz.o2.smartbox.utility.RequestRunner;

/**
 * Handles deleted geofence IDs passed under "deleted_ids_arg" and then stops itself; it stops at
 * once when that extra is absent.
 */
public class GeofenceRegisterIntentService extends Service
{
    public GeofenceRegisterIntentService()
    {
        new RequestRunner();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent.hasExtra("deleted_ids_arg"))
        {
            intent.getStringArrayListExtra("deleted_ids_arg");
            this.processDeletedIds();
            this.stopSelf(startId);
        }
        else
        {
            this.stopSelf();
        }
        // Redelivers the last intent if the process is killed, so the extra is read again.
        return START_REDELIVER_INTENT;
    }

    private void processDeletedIds()
    {
    }
}
