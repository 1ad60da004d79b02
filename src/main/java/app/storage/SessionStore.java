/*
 * Declares session persistence: insert, update, bulk insert, delete by id, and read all or a
 * limited latest set.
 */
package app.storage;

import model.Session;

import java.util.ArrayList;
import java.util.List;

public interface SessionStore {
	void clear();

	void delete(long id);

	ArrayList getAll();

	ArrayList getLatest(int limit);

	void insertAll(List sessions);

	long insert(Session session);

	long update(Session session);
}
