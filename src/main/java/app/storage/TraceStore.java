/*
 * Declares storage for sessions, their attributes by trace id, and tokens, with deletion before a
 * timestamp or of everything.
 */
package app.storage;

import model.Session;
import model.SessionAttribute;

import java.util.List;

public interface TraceStore {
	void clearAll();

	void deleteBefore(long timestamp);

	List<Session> getSessions();

	List<SessionAttribute> getAttributes(long traceId);

	List<String> getTokens();

	void insertSession(Session session);

	void setToken(String token);
}
