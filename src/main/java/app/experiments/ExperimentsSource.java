package app.experiments;

import java.util.List;

import org.json.JSONObject;

/**
 * Source of stored experiments and of the limit on how many are kept.
 */
public interface ExperimentsSource {

    /**
     * Returns the stored experiments.
     *
     * @return A list of the stored experiments.
     */
    List getExperiments();

    /**
     * Stores the experiments limit read from the given config.
     *
     * @param config the config to read from.
     */
    void saveConfig(JSONObject config);
}
