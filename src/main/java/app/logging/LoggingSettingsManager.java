/*
 * Holds a lazily created singleton that loads logging settings from stored JSON when it is
 * constructed and applies log levels to a log-monitor thread. Construction reads the
 * "ib_logging_settings" preference. applyLogLevel then starts or stops the monitor thread, and for
 * level 0 it also queues a job on the shared TaskRunner and starts it.
 */
package app.logging;

import callbacks.CallbackRegistry;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.d_2;

import config.LoggingSettings;

import jobs.JobConfig;

import monitor.LogMonitor;
import monitor.MonitorThread;

import prefs.PreferenceReader;

import settings.ContextProvider;
import settings.PreferenceStore;

import tasks.QueuedTask;
import tasks.TaskRunner;

import work.WorkItem;

public final class LoggingSettingsManager {
	public static LoggingSettingsManager instance;

	/**
	 * Stays null when no stored JSON exists or parsing throws; volatile, so other threads see the
	 * value set in the constructor.
	 */
	public volatile LoggingSettings loggingSettings;
	public CallbackRegistry pendingCallbacks = new CallbackRegistry(0);

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized LoggingSettingsManager getInstance() {
		if (instance == null) {
			instance = new LoggingSettingsManager();
		}
		return instance;
	}

	public LoggingSettingsManager() {
		// Exceptions while reading or parsing are logged here and do not escape the constructor.
		try {
			if (loggingSettings == null) {
				ContextProvider.getInstance();
				String json = null;
				PreferenceStore preferenceStore = PreferenceStore.getInstance();
				if (preferenceStore != null) {
					PreferenceReader reader = PreferenceStore.getInstance().preferences;
					if (reader != null) {
						json = reader.getString("ib_logging_settings", null);
					}
				}
				if (json != null) {
					LoggingSettings settings = new LoggingSettings();
					settings.fromJson(json);
					loggingSettings = settings;
				}
			}
		} catch (Exception e) {
			ej_2.h("IBG-Core", e.toString(), e);
		}
	}

	public final void applyLogLevel(int logLevel) {
		if (pendingCallbacks == null) {
			pendingCallbacks = new CallbackRegistry(0);
		}
		pendingCallbacks.getClass();

		// Level 0 stops the monitor thread; any other level starts it when a context is available
		if (ej_2.a != null) {
			LogMonitor logMonitor = ej_2.a;
			if (logLevel == 0) {
				MonitorThread thread = logMonitor.thread;
				if (thread != null) {
					thread.interrupt();
					logMonitor.thread = null;
				}
			} else if (logMonitor.thread == null && d_2.b() != null) {
				logMonitor.thread = new MonitorThread(d_2.b());
			}
		}
		// Level 0 also queues a fresh job and starts the runner, whether or not a monitor was
		// present.
		if (logLevel == 0) {
			TaskRunner reporter = TaskRunner.getInstance();
			reporter.add(new QueuedTask(new WorkItem(new JobConfig())));
			reporter.start();
		}
	}
}
