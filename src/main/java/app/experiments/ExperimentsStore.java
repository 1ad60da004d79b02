/*
 * Experiments source that hands reads to a shared ExperimentsRepository and stores the configured
 * experiments limit in preferences. The repository comes from SessionRepository's map of weak
 * references keyed by class name, so an instance is reused while it is still reachable and
 * replaced by a new ExperimentsRepositoryImpl after it has been collected.
 */
package app.experiments;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.preferences.ContextProvider;
import app.preferences.PreferenceStore;
import app.registry.SessionRepository;
import app.repository.ExperimentsRepository;
import app.repository.ExperimentsRepositoryImpl;

public final class ExperimentsStore implements ExperimentsSource {

    @Override
    public final List getExperiments() {
        ExperimentsRepository repository;
        // Reuses a weakly cached repository instance, creating one when missing
        synchronized (SessionRepository.class) {
            String name = ExperimentsRepository.class.getName();
            HashMap instances = SessionRepository.instances;
            Object instance;
            if (instances.containsKey(name)) {
                instance = ((WeakReference) instances.get(name)).get();
            } else {
                instance = null;
            }
            // A key present with a cleared reference is treated like a missing key; holding the
            // class lock means two callers of this method cannot both create an instance at once.
            if (instance == null) {
                instance = new ExperimentsRepositoryImpl();
                instances.put(name, new WeakReference<>(instance));
            }
            repository = (ExperimentsRepository) instance;
        }
        // The repository call runs after the lock is released, so a slow read does not hold up
        // other lookups.
        return repository.getExperiments();
    }

    @Override
    public final void saveConfig(JSONObject config) {
        // 200 is used when the key is absent or its value cannot be read as an int.
        int experimentsLimit = config.optInt("experiments_limit", 200);
        // If the context, store or editor is missing, the write is silently skipped and any
        // earlier stored limit stays in place.
        if (ContextProvider.getContext() != null) {
            PreferenceStore store = PreferenceStore.getInstance();
            if (store != null) {
                SharedPreferences.Editor editor = store.editor;
                if (editor != null) {
                    // commit writes synchronously; its boolean result is ignored.
                    editor.putInt("ib_experiments_store_limit", experimentsLimit).commit();
                }
            }
        }
    }
}
