/*
 * Writes crash events as UTF-8 JSON files into a per-session directory and lists stored report
 * files, with directories and file helpers supplied by FeaturesFetchThread. persistEvent encodes
 * the event, names the file from a shared counter, writes it, then trims that session's event
 * files to the cap read from settings. listEventFiles returns the priority and urgent reports
 * merged and sorted in descending name order, followed by the general reports sorted on their own.
 */
package crashlytics.events;

import android.util.Log;

import com.google.firebase.crashlytics.internal.model.l_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import encoder.ReportEncoder;
import text.StringConcat;
import transform.ReportJsonTransform;

public final class SessionEventStore {
    public static final ReportJsonTransform JSON_TRANSFORM;
    /**
     * Matches "event" (5 characters) plus the 10-digit zero-padded counter used in persistEvent.
     */
    public static final int PREFIX_LENGTH = 15;
    public static final ReverseNameComparator REVERSE_NAME_COMPARATOR;
    public static final EventFileFilter EVENT_FILTER;
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public final FeaturesFetchThread fileStore;
    /**
     * getAndIncrement gives each persisted event a distinct number even across threads; numbering
     * starts at 0 for every new store instance.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public final com.google.firebase.crashlytics.internal.settings.g_2 settingsProvider;

    static {
        JSON_TRANSFORM = new ReportJsonTransform();
        REVERSE_NAME_COMPARATOR = new ReverseNameComparator();
        EVENT_FILTER = new EventFileFilter();
    }

    public SessionEventStore(FeaturesFetchThread fileStore, com.google.firebase.crashlytics.internal.settings.e_2 settingsProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    /**
     * The boolean returned by delete is ignored, so files that cannot be removed are skipped
     * without notice.
     */
    public static void deleteFiles(List fileList) {
        for (Object obj : fileList) {
            File file = (File) obj;
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read returns 0 or -1, then decodes all bytes at once as UTF-8.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file)) {
            while (true) {
                int nread = fis.read(buffer);
                if (nread <= 0) break;
                baos.write(buffer, 0, nread);
            }
        }
        return new String(baos.toByteArray(), UTF8_CHARSET);
    }

    /**
     * FileOutputStream opened without append, so an existing file is truncated and replaced.
     */
    public static void writeFile(File file, String content) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            writer.write(content);
        }
    }

    /**
     * Priority and urgent files are sorted together, so they interleave by name; general reports
     * always come after all of them.
     */
    public final ArrayList listEventFiles() {
        ArrayList result = new ArrayList();
        FeaturesFetchThread store = this.fileStore;
        result.addAll(FeaturesFetchThread.toList(store.priorityReportsDir.listFiles()));
        result.addAll(FeaturesFetchThread.toList(store.urgentReportsDir.listFiles()));
        ReverseNameComparator comparator = REVERSE_NAME_COMPARATOR;
        Collections.sort(result, comparator);
        List others = FeaturesFetchThread.toList(store.reportsDir.listFiles());
        Collections.sort(others, comparator);
        result.addAll(others);
        return result;
    }

    public final void persistEvent(l_2 event, String sessionId, boolean isFatal) {
        FeaturesFetchThread store = this.fileStore;
        com.google.firebase.crashlytics.internal.settings.e_2 settings = (com.google.firebase.crashlytics.internal.settings.e_2) this.settingsProvider;
        // Cap on how many event files a session directory may keep after this write.
        int maxEvents = settings.b().a.a;
        JSON_TRANSFORM.getClass();
        ReportEncoder serializer = ReportJsonTransform.encoder;
        serializer.getClass();
        StringWriter writer = new StringWriter();
        // An IOException from encoding is swallowed, and whatever text reached the writer is still
        // written below.
        try {
            serializer.encode(event, writer);
        } catch (IOException e) {
        }
        String json = writer.toString();
        int counter = this.eventCounter.getAndIncrement();
        String prefix = isFatal ? "_" : "";
        // For example, counter 7 gives the padded digits "0000000007"; fatal events get the extra
        // "_" piece.
        String fileName = StringConcat.concat("event", String.format(Locale.US, "%010d", Integer.valueOf(counter)), prefix);
        try {
            writeFile(store.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        SessionEventFileFilter filter = new SessionEventFileFilter();
        store.getClass();
        File sessionDir = new File(store.sessionsDir, sessionId);
        // Creating the directory first means listFiles sees an existing directory.
        sessionDir.mkdirs();
        List files = FeaturesFetchThread.toList(sessionDir.listFiles(filter));
        // Ascending prefix order puts the lowest counters, the oldest events, first, so the loop
        // below removes those.
        Collections.sort(files, new EventPrefixComparator());
        // Delete the oldest event files until at most maxEvents remain
        int excess = files.size();
        for (Object obj : files) {
            File file = (File) obj;
            if (excess <= maxEvents) break;
            FeaturesFetchThread.deleteFile(file);
            excess--;
        }
    }
}
