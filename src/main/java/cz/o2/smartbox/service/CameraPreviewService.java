/*
 * Captures one still frame from each requested camera's live stream and saves it as a JPEG
 * thumbnail in app-private storage. Each start command looks up the device. The service then
 * either streams it at once or queues it while another stream runs. A stream ends when the player
 * reports a frame, which saves the snapshot, or when a timeout fires. Both paths clear the
 * streaming flag and move on to the next queued device, and the service stops itself once the
 * queue is empty and nothing is streaming.
 */
package cz.o2.smartbox.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.camera.ImageKeyBuilder;
import cz.o2.smartbox.common.room.db.entity.DeviceModel;
import cz.o2.smartbox.common.room.db.entity.StreamModel;
import cz.o2.smartbox.common.utility.DisposableBag;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.repo.NetworkRepository;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.video.raw.RawStreamListener;
import cz.o2.smartbox.video.raw.RawStreamPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;

public class CameraPreviewService extends Service implements RawStreamListener
{
    /**
     * Guards streaming, pendingDevices and currentDevice, which the repository callback and the
     * handler tasks both touch.
     */
    private final Object lock = new Object();

    RawStreamPlayer player;
    private boolean streaming = false;
    /**
     * Devices waiting for the active stream to finish. push adds at the front and removeFirst
     * takes from the front, so the most recently requested device is served first.
     */
    private Deque<DeviceModel> pendingDevices = new LinkedList<>();
    private DisposableBag subscriptions = new DisposableBag();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, so
     * both tasks below run on that thread.
     */
    private Handler handler = new Handler();

    private DeviceModel currentDevice = null;
    // Gives up on a stream that delivers no frame in time
    private Runnable stopStreamTask = () -> stopStream();
    /**
     * Posted by the player's frame callbacks; removing it again by reference only works because
     * the same instance is always posted.
     */
    private Runnable saveThumbnailTask = () -> saveThumbnail();

    private NetworkRepository networkRepository;



    /**
     * Builds the start intent; onStartCommand reads back the same two extra keys.
     */
    public static Intent createIntent(Context context, String gatewayID, String deviceId)
    {
        Intent  myIntent = new Intent(context, CameraPreviewService.class);
        myIntent.putExtra("EXTRA_DEVICE_ID",deviceId);
        myIntent.putExtra("EXTRA_GATEWAY_ID",gatewayID);
        return myIntent;
    }

    public CameraPreviewService()
    {
        this.networkRepository = ProjectApplication.getInstance().getNetworkRepository();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    /**
     * Timeout path: closes the player without taking a snapshot, then hands over to
     * startNextOrStop.
     */
    private void stopStream()
    {
        if (this.player != null)
        {
            this.player.close();
        }

        synchronized (lock)
        {
            this.streaming = false;
        }

        this.startNextOrStop();
    }

    /**
     * Takes the next queued device if there is one. Otherwise it stops the service only when no
     * stream is active, so a stream started in the meantime is not cut off.
     */
    private void startNextOrStop()
    {
        synchronized (lock)
        {
            if (!this.pendingDevices.isEmpty())
            {
                currentDevice = this.pendingDevices.removeFirst();
                this.startStream();
            }
            else if (!this.streaming)
            {
                this.stopSelf();
            }
        }
    }

    private void saveThumbnail()
    {
        // A frame arrived, so the pending timeout must not fire later and close whatever stream
        // runs next.
        this.handler.removeCallbacks(this.stopStreamTask);

        if (this.player != null)
        {
            YuvImage snapshot = this.player.getSnapshot();
            if (snapshot != null)
            {
                String fileName = ImageKeyBuilder.getFileName(currentDevice.getGatewayId(), currentDevice.getDeviceId());
                String imageKey = ImageKeyBuilder.getImageKey(currentDevice.getGatewayId(), currentDevice.getDeviceId());

                try
                {
                    // Deletes earlier thumbnails of this camera: any file whose name contains the
                    // image key, with colons turned into dashes, is removed before the new one is
                    // written.
                    File[] items = this.getFilesDir().listFiles((dir, name) -> name.contains(imageKey.replace(":", "-")));
                    for (File item : items)
                    {
                        item.delete();
                    }
                }
                catch (Exception ex)
                {
                }

                try
                {
                    FileOutputStream out = this.openFileOutput(fileName, Context.MODE_PRIVATE);
                    // Compresses the whole frame, from (0,0) to its full width and height, at JPEG
                    // quality 100.
                    snapshot.compressToJpeg(new Rect(0, 0, snapshot.getWidth(), snapshot.getHeight()), 100, out);
                    out.close();

                    // Records which file holds this camera's thumbnail and when it was saved. It
                    // then posts a sync event for the gateway so listeners can reload it.
                    AppPreferences.getInstance().putString(imageKey, fileName);
                    AppPreferences.getInstance().putLong("load_success_" + imageKey, new Date().getTime());

                    EventBus.getInstance().post(new DataSyncEvent(currentDevice.getGatewayId(), 256));
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            this.player.close();
            this.player = null;
            // Drops a save posted by a further frame callback that has not run yet.
            this.handler.removeCallbacks(this.saveThumbnailTask);
        }

        synchronized (lock)
        {
            this.streaming = false;
        }

        this.startNextOrStop();
    }

    private void startStream()
    {
        // With no stream found for the device, it is skipped and the next queued device is tried.
        StreamModel stream = ImageKeyBuilder.findStream(currentDevice);

        if (stream != null)
        {
            try
            {
                player = new RawStreamPlayer(this, currentDevice.getGatewayId(), stream.getCameraId(), currentDevice.getDeviceId(), stream.getStreamKey());
                player.setStreamConfig(ImageKeyBuilder.createStreamConfig(stream.getVideoCodec(), stream.getWidth(), stream.getHeight(), stream.getFrameRate()));
                player.start(Uri.parse(String.format("https://api.smarthome.example/stream/live/%s/%d/%s",
                    currentDevice.getGatewayId(),
                    stream.getCameraId(),
                    AppPreferences.getInstance().getAccessToken())));

                // Gives the stream 6000 + 4000 = 10000 ms to deliver a frame before stopStreamTask
                // ends it.
                handler.postDelayed(this.stopStreamTask, 6000 + 4000);

                this.streaming = true;
            }
            catch (Exception ex)
            {
                // A failure while creating, configuring or starting the player skips this device.
                this.startNextOrStop();
            }
        }
        else
        {
            this.startNextOrStop();
        }
    }

    @Override
    public void onPreviewReady()
    {
        // Posting instead of calling moves the save onto the handler's thread, whichever thread
        // the player calls back on.
        this.handler.post(this.saveThumbnailTask);
    }

    @Override
    public void onFrameReady()
    {
        this.handler.post(this.saveThumbnailTask);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        this.streaming = false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.subscriptions.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Both ids are read with the keys that createIntent writes.
        String deviceID = intent.getStringExtra("EXTRA_DEVICE_ID");
        String gatewayID = intent.getStringExtra("EXTRA_GATEWAY_ID");
        subscriptions.subscribe(networkRepository.getCameraDevicesDb(gatewayID,deviceID), (data ->
        {
            DeviceModel device = data.getDevice();
            if (device != null)
            {
                synchronized (lock)
                {
                    // While a stream is active, new devices wait in the queue; otherwise the
                    // device streams right away.
                    if (this.streaming)
                    {
                        this.pendingDevices.push(device);
                    }
                    else
                    {
                        this.currentDevice = device;
                        this.startStream();
                    }
                }
            }
        }), throwable ->
        {
            // On a lookup error the service carries on with queued devices or stops.
            this.startNextOrStop();
        });

        // If the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY;
    }
}
