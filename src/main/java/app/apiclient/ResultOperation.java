/*
 * Runs an API call backed by a Void task. Executing it registers the call's client and the task
 * with the connector target of the record's manager, then stores the record in the call's
 * listeners under the manager's feature when one is set. Feature checks read the record's manager
 * directly, and failure notification is ignored.
 */
package app.apiclient;

import app.common.ApiFeature;
import app.tasks.TaskHolder;
import com.google.android.gms.common.api.a_2.e_2;

public final class ResultOperation extends TaskApiCall<Void> {

    public final ClientRecord record;

    public ResultOperation(ClientRecord clientRecord, TaskHolder<Void> taskHolder) {
        super(3, taskHolder);
        this.record = clientRecord;
    }

    @Override
    public final boolean supportsFeature(ApiCall<?> apiCall) {
        return this.record.manager.supported;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ApiCall<?> apiCall) {
        return this.record.manager.features;
    }

    @Override
    public final void doExecute(ApiCall<?> cBundle) {
        // The manager must be a ServiceConnector at run time, or the cast below throws
        // ClassCastException.
        ClientManager manager = this.record.manager;
        e_2 apiVar = cBundle.client;
        TaskHolder<Void> taskHolder2 = this.taskHolder;
        ((ServiceConnector) manager).delegate.target.register((e_2) apiVar, taskHolder2);
        // Remember this record under its key so the call can find it later.
        FeatureHolder.Feature feature = this.record.manager.holder.feature;
        // Without a feature, the record is registered with the target but not stored in the
        // listeners map.
        if (feature != null) {
            cBundle.listeners.put(feature, this.record);
        }
    }

    @Override
    public final void notifyFailure(TaskResult taskResult, boolean z) {
    }
}
