/*
 * Holds the experiments cache, the session metadata store and the configuration that
 * ClearExperimentsTask and SessionExperimentsTask reach through its properties.
 */
package apm.experiments

import app.settings.ConfigStore
import app.settings.ConfigurationProvider
import cache.ExperimentsCache
import com.instabug.library.util.threading.h_2
import com.instabug.library.util.threading.l_2
import logging.DebugLogger
import session.SessionDao

internal class ExperimentsRepository(
    val experimentsCache: ExperimentsCache,
    internal val metaDataCache: SessionDao,
    configurationProvider: ConfigurationProvider,
    private val logger: DebugLogger
) : ExperimentsSource {

    /**
     * Exposes the constructor's provider typed as ConfigStore.
     */
    internal val configurationProvider: ConfigStore = configurationProvider

    /**
     * Private l_2 executor obtained from h_2.f under the name ApmExperiments.
     */
    private val executor: l_2 = h_2.f("ApmExperiments")
}
