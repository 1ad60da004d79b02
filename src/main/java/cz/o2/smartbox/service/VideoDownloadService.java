/*
 * Downloads a recorded time range from a camera stream into an MP4 file in the app's external
 * Movies directory, showing progress in a foreground notification. A caller starts the service
 * with an intent from Companion.createIntent. onStartCommand reads the device, gateway and time
 * range, makes sure the notification channel exists, loads the device from the repository and
 * hands it to startDownload. startDownload builds the target file, the stream URL and a
 * VideoDownloader that reports back to this service. Progress updates the ongoing notification;
 * success or error replaces it with a result notification and stops the service, and a cancel
 * action from the notification closes the downloader and deletes the file.
 */
package cz.o2.smartbox.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.Format;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.PushMessageType;
import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.common.room.db.model.StreamModel;
import cz.o2.smartbox.common.utility.DisposableBag;
import cz.o2.smartbox.entity.repo.NetworkRepository;
import cz.o2.smartbox.media.ImageKeyBuilder;
import cz.o2.smartbox.utility.NotificationFactory;
import cz.o2.smartbox.utility.Preferences;
import cz.o2.smartbox.video.raw.DownloadListener;
import cz.o2.smartbox.video.raw.VideoDownloader;

import io.reactivex.Single;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VideoDownloadService extends Service implements DownloadListener {
    /**
     * Extra keys written by Companion.createIntent and read back in onStartCommand, so both sides
     * must use these same constants.
     */
    private static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";
    private static final String EXTRA_GATEWAY_ID = "EXTRA_GATEWAY_ID";
    private static final String EXTRA_START_TIME = "EXTRA_START_TIME";
    private static final String EXTRA_END_TIME = "EXTRA_END_TIME";
    /**
     * The ongoing id belongs to the foreground progress notification, while success and error both
     * post under the complete id, so a newer result replaces an older one.
     */
    private static final int DOWNLOAD_ONGOING_ID = 123;
    private static final int DOWNLOAD_COMPLETE_ID = 124;

    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * File names are built from the start time as day, month, year, underscore, then hours,
     * minutes and seconds with no separators, formatted in the default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault());
    private final DisposableBag disposables = new DisposableBag();
    @NonNull
    private final NetworkRepository repository;
    private long startTime;
    private long endTime;
    /**
     * Set in startDownload and read later by the listener callbacks and abortDownload.
     */
    private VideoDownloader downloader;
    private File mFile;
    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, Intent intent) {
            // Matches the action of the cancel PendingIntent built in onCreate, so tapping the
            // notification's cancel button ends up in abortDownload.
            if (intent != null && "cz.o2.smartbox.CANCEL_DOWNLOAD".equals(intent.getAction())) {
                abortDownload();
            }
        }
    };
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat mNotificationManager;

    public VideoDownloadService() {
        // Taken from the application singleton when the service object is constructed, before
        // onCreate runs.
        repository = ProjectApplication.getInstance().getNetworkRepository();
        ProjectApplication.getInstance().getDatabaseRepository();
    }

    private void registerCancelReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cz.o2.smartbox.CANCEL_DOWNLOAD");
        // Registered as not exported, so this action is accepted only from within the app.
        ContextCompat.registerReceiver(this, cancelReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void finishService() {
        // Passing true also removes the ongoing notification; stopSelf then leads to onDestroy,
        // which unregisters the cancel receiver.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDownloadComplete() {
        String message = getString(R.string.camera_download_notif_success_text, mFile.getName(), Environment.DIRECTORY_MOVIES);
        NotificationCompat.Builder builder = NotificationFactory.getDefaultBuilder(this, message, Preferences.getInstance().getChannelId(), PushMessageType.DOWNLOAD_STATE, 0);
        builder.setContentTitle(getString(R.string.camera_download_notif_success_title));
        builder.setAutoCancel(false);
        // Setup intent for opening the recording
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String authority = getPackageName() + ".fileprovider";
        // The authority is the package name plus ".fileprovider" and must match a declared
        // FileProvider that covers the Movies files directory, otherwise getUriForFile throws.
        Uri userFileUri = FileProvider.getUriForFile(this, authority, mFile);
        intent.setData(userFileUri);
        // Lets whichever app handles ACTION_VIEW read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, 0);
        // Cancellable
        builder.setContentIntent(pendingIntent);
        // The value that takes effect is true, so tapping the notification opens the video and
        // dismisses the notification.
        builder.setAutoCancel(true);
        // Removes the progress notification first, because the result is posted under a different
        // id.
        mNotificationManager.cancel(DOWNLOAD_ONGOING_ID);
        mNotificationManager.notify(DOWNLOAD_COMPLETE_ID, builder.build());
        finishService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = NotificationManagerCompat.from(this);
        // Built once and reused by onDownloadProgress, so each update changes the same
        // notification; defaults of 0 and alert-once keep those updates silent.
        notificationBuilder = NotificationFactory.getDefaultBuilder(this, null, Preferences.getInstance().getChannelId(), PushMessageType.DOWNLOAD_PROGRESS, 0);
        notificationBuilder.setContentTitle(getString(R.string.camera_download_notif_progress));
        notificationBuilder.setDefaults(0);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setOnlyAlertOnce(true);
        // Setup cancel intent
        Intent cancelIntent = new Intent("cz.o2.smartbox.CANCEL_DOWNLOAD");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, cancelIntent, 0);
        notificationBuilder.addAction(R.drawable.ic_cancel, getString(R.string.button_cancel), pendingIntent);
        registerCancelReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(cancelReceiver);
    }

    @Override
    public int onStartCommand(@NonNull Intent intent, int flags, int startId) {
        String deviceId = intent.getStringExtra(EXTRA_DEVICE_ID);
        String gatewayId = intent.getStringExtra(EXTRA_GATEWAY_ID);
        // Times are in milliseconds, and a missing extra becomes 0.
        startTime = intent.getLongExtra(EXTRA_START_TIME, 0);
        endTime = intent.getLongExtra(EXTRA_END_TIME, 0);
        // The channel is created first, then the device is looked up; a download starts only when
        // a device model is present, and a failed lookup just stops the service.
        disposables.add(
                VideoDownloadService.this.createChannel()
                        .flatMap(it -> repository.getCameraDevicesDb(gatewayId, deviceId)),
                deviceModelFull -> {
                    DeviceModel deviceModel = deviceModelFull.getDeviceModel();
                    if (deviceModel != null) {
                        startDownload(deviceModel);
                    }
                },
                throwable -> stopSelf()
        );
        // Not sticky, so the system does not restart the service after the process is killed and
        // an interrupted download is not resumed.
        return Service.START_NOT_STICKY;
    }

    private Single<Boolean> createChannel() {
        // Turns the channel Completable into a Single that emits true, so onStartCommand can
        // flatMap the device lookup onto it.
        return NotificationFactory.createChannel(this, Preferences.getInstance().getChannelId())
                .toSingleDefault(true);
    }

    private void startDownload(@NonNull final DeviceModel deviceModel) {
        // Promotes the service to the foreground with the progress notification before the
        // download begins.
        startForeground(DOWNLOAD_ONGOING_ID, notificationBuilder.build());
        // Setup Path
        String fileName = String.format("%s.mp4", dateFormat.format(new Date(startTime)));
        File filesDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        mFile = new File(filesDir, fileName);
        // Setup uri
        StreamModel streamModel = ImageKeyBuilder.getStreamModel(deviceModel);
        String format1 = "https://stream-host.example/stream/timeshift/%s/%d/%d/%s";
        // The path takes the gateway id, the channel number, the start time in whole seconds and
        // the session token; for example a startTime of 90500 ms becomes 90.
        String s = String.format(format1, new Object[]{
                deviceModel.getGatewayId(),
                streamModel.getChannelNumber(),
                startTime / 1000,
                Preferences.getInstance().getToken()
        });
        Uri uri = Uri.parse(s);
        // Setup downloader
        downloader = new VideoDownloader(
                deviceModel.getGatewayId(),
                streamModel.getChannelNumber(),
                deviceModel.getKey(),
                streamModel.getId()
        );
        downloader.setDownloadListener(this);
        // Setup format
        Format format = ImageKeyBuilder.getFormat(
                streamModel.getVideoWidth(),
                streamModel.getVideoHeight(),
                streamModel.getVideoFPS(),
                streamModel.getVideoVPS()
        );
        downloader.setFormat(format);
        // Start it
        downloader.startDownload(this, uri, endTime - startTime, mFile.getAbsolutePath());
    }

    /**
     * The downloader is closed only if one was created; the file is then deleted and the service
     * stops.
     */
    private void abortDownload() {
        if (downloader != null) {
            downloader.close();
        }
        mFile.delete();
        finishService();
    }

    @Override
    public void onDownloadError(@NonNull Exception e) {
        // The error notification has a title but no text and replaces any earlier result under the
        // complete id.
        NotificationCompat.Builder builder = NotificationFactory.getDefaultBuilder(this, null, Preferences.getInstance().getChannelId(), PushMessageType.DOWNLOAD_STATE, 0);
        builder.setContentTitle(getString(R.string.camera_download_notif_error_title));
        mNotificationManager.cancel(DOWNLOAD_ONGOING_ID);
        mNotificationManager.notify(DOWNLOAD_COMPLETE_ID, builder.build());
        finishService();
    }

    @Override
    public void onDownloadProgress(float progress) {
        // Progress arrives as a fraction and is scaled to a 0 to 100 bar with truncation, so 0.375
        // shows as 37.
        notificationBuilder.setProgress(100, (int) (progress * 100), false);
        mNotificationManager.notify(DOWNLOAD_ONGOING_ID, notificationBuilder.build());
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // Returns null, so the service cannot be bound and can only be started.
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, String gatewayId, String deviceId, long startTime, long endTime) {
            Intent intent = new Intent(context, VideoDownloadService.class);
            intent.putExtra(EXTRA_DEVICE_ID, deviceId);
            intent.putExtra(EXTRA_GATEWAY_ID, gatewayId);
            intent.putExtra(EXTRA_START_TIME, startTime);
            intent.putExtra(EXTRA_END_TIME, endTime);
            return intent;
        }
    }
}
