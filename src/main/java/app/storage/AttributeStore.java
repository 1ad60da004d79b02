/*
 * Declares storage for session attributes, which are listed and counted per numeric id and
 * deletable by key.
 */
package app.storage;

import model.SessionAttribute;

import java.util.ArrayList;

public interface AttributeStore {
	void clear();

	boolean remove(SessionAttribute attribute);

	int count(long id);

	void deleteByKey(String key);

	ArrayList getAll();

	ArrayList getByTrace(long id);

	String[] getKeys(long id);
}
