package cz.o2.smartbox.entity;

import android.os.Handler;
import android.widget.Toast;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.OnOffModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.repo.TransducerRepository;

import java.util.HashMap;
import java.util.List;

/**
 * Entity stored in mRunningRequests to hold information about pending request for OnOffModel to change its state
 */
public class OnOffLoadingEntity implements Runnable {
    //store the real running entity here
    private static HashMap<String, OnOffLoadingEntity> mRunningRequests = new HashMap<>();
    /**
     * Joins gateway, transducer key and on/off key into one map key, e.g. "g1:_:t2:_:k3".
     */
    private static final String DELIMITER = ":_:";
    private TransducerRepository mTransducerRepository = ProjectApplication.getInstance().getTransducerRepository();

    /**
     * State of the on/off item when the request began; a different state from the API means the
     * change arrived.
     */
    private boolean mPrevState;

    private String mGateway;
    private String mKey;

    private Handler mHandler;

    private OnOffLoadingEntity(String gateway, String key, boolean state, Handler handler) {
        this.mPrevState = state;
        this.mHandler = handler;
        this.mKey = key;
        this.mGateway = gateway;
    }

    /**
     * Registers the pending change, schedules its 15000 ms timeout and posts a sync event so the
     * view shows the awaiting state.
     */
    public static synchronized OnOffLoadingEntity addTimeout(String gateway, String transducerKey, String onOffKey, boolean state, Handler handler) {
        return addTimeout(new OnOffLoadingEntity(gateway, getModelKey(gateway, transducerKey, onOffKey), state, handler), handler);
    }

    // Request to API to update all data about transducers' states; both success and error check the timeout
    private void checkApi() {
        RxUtils.subscribe(mTransducerRepository.loadTransducersFromAPI(mGateway),
                response -> checkIfTimeOuted(), throwable -> checkIfTimeOuted()
        );
    }

    //check if this entity is still in mRunningRequests (if so, then it timed out). processTransducers should remove it, if correct values from API came faster than timeout
    private void checkIfTimeOuted() {

        // Entries are removed by processTransducers when fresh state differs from mPrevState, so
        // an entry still present here has timed out.
        if (mRunningRequests.containsKey(mKey)) {
            cancel();
            EventBus.getInstance().post(new DataSyncEvent(mGateway, 2));

            if (ProjectApplication.getInstance().isDebugMode()) {
                Toast.makeText(ProjectApplication.getInstance(), R.string.request_error_timeout, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static String getModelKey(String gateway, String transducerKey, String onOffKey) {
        return gateway + DELIMITER + transducerKey + DELIMITER + onOffKey;
    }

    private boolean getPrevState() {
        return mPrevState;
    }

    public static synchronized boolean isLoading(TransducerModel transducerModel, OnOffModel onOffModel) {
        return mRunningRequests.containsKey(getModelKey(transducerModel.getGatewayId(), transducerModel.getTransducerKey(), onOffModel.getKey()));
    }

    //remove entity when state data differs from what is stored in loading entity
    private static synchronized void processItem(TransducerModel transducerModel, OnOffModel onOffModel) {
        String key = getModelKey(transducerModel.getGatewayId(), transducerModel.getTransducerKey(), onOffModel.getKey());
        OnOffLoadingEntity entity = mRunningRequests.get(key);

        // Only a changed state ends loading; an equal state keeps waiting for the timeout.
        if (entity != null && entity.getPrevState() != onOffModel.getState()) {
            entity.cancel();
        }
    }

    // if some state is different, its loading entity is removed
    public static synchronized void processTransducers(List<TransducerModel> transducers) {
        for (TransducerModel transducer : transducers) {
            // Transducers without on/off models are skipped.
            if (transducer.getOnOffModels() != null) {
                for (OnOffModel onOffModel : transducer.getOnOffModels()) {
                    processItem(transducer, onOffModel);
                }
            }
        }
    }

    // Removes this loading entity and its pending timeout
    public synchronized void cancel() {
        mRunningRequests.remove(mKey);
        mHandler.removeCallbacks(this);
    }

    /**
     * Like cancel, but also posts a sync event so the view leaves the awaiting state.
     */
    public synchronized void cancelManually() {
        cancel();
        EventBus.getInstance().post(new DataSyncEvent(mGateway, 2));
    }

    public String getGateway() {
        return mGateway;
    }

    public String getKey() {
        return mKey;
    }

    @Override
    public synchronized void run() {
        checkApi();
    }

    // After instantiation we should post new DataSyncEvent to update to a new (awaiting) state view
    private static synchronized OnOffLoadingEntity addTimeout(OnOffLoadingEntity runningRequest, Handler handler) {
        mRunningRequests.put(runningRequest.getKey(), runningRequest);
        handler.postDelayed(runningRequest, 15000);

        EventBus.getInstance().post(new DataSyncEvent(runningRequest.getGateway(), 2));
        return runningRequest;
    }
}
