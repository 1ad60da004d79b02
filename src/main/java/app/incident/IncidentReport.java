/*
 * Mutable incident record tied to a SessionId and exposed through the Incident interface by d()
 * and getType(). Its type is ANR until it is changed. The one-argument constructor sets only the
 * session. The longer one also fills in title, message, user name, log file and state, and it
 * creates an empty logs list. After the one-argument constructor alone, logs stays null.
 */
package app.incident;

import android.annotation.SuppressLint;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.State;

import identity.SessionId;

import java.util.ArrayList;
import java.util.List;

public final class IncidentReport implements Incident {

    public final SessionId reportData;

    public String title;
    public List logs;
    public State state;
    public String message;
    public String userName;
    public String logFile;
    public String stackTrace;
    public String description;
    public int priority;
    public Incident.Type type = Incident.Type.ANR;

    @SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
    public IncidentReport(SessionId reportData) {
        this.reportData = reportData;
    }

    @Override
    public final SessionId d() {
        return reportData;
    }

    @Override
    public final Incident.Type getType() {
        return type;
    }

    @SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
    public IncidentReport(String title, String message, String userName, String logFile, State state, SessionId sessionId) {
        this(sessionId);
        this.title = title;
        this.state = state;
        this.message = message;
        this.userName = userName;
        this.logFile = logFile;
        logs = new ArrayList();
    }
}
