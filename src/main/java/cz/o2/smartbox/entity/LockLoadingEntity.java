/*
 * Tracks pending lock commands and times them out. addTimeout records an entry under a
 * gateway/transducer/lock key in a static map, schedules it on the given Handler for 15 seconds,
 * and posts a DataSyncEvent. When transducer data arrives, processTransducers compares each lock's
 * BOLTED state with the state recorded at the start and cancels the entry once they differ. If the
 * delay fires first, run reloads transducers from the API, and on either success or error
 * checkIfTimeOuted cancels any entry still present, posts another event and shows a timeout toast
 * while the app is in the foreground.
 */
package cz.o2.smartbox.entity;

import android.os.Handler;
import android.widget.Toast;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.gateway.LockStateEnum;
import cz.o2.smartbox.common.room.db.entity.LockModel;
import cz.o2.smartbox.common.room.db.entity.TransducerModel;
import cz.o2.smartbox.common.utility.RxBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.repo.TransducerRepository;

import java.util.HashMap;
import java.util.List;

public class LockLoadingEntity implements Runnable {

    /**
     * Separator between the key parts; for example, gateway g1, transducer t2 and lock l3 give the
     * key g1:_:t2:_:l3.
     */
    private static final String                          DELIMITER        = ":_:";
    /**
     * Shared by every instance, holding one entry per key, so a second addTimeout for the same key
     * replaces the map entry. An entry exists from addTimeout until cancel.
     */
    private static       HashMap<String, LockLoadingEntity> mRunningRequests = new HashMap<>();
    private TransducerRepository mTransducerRepository = ProjectApplication.getInstance().getTransducerRepository();
    private Handler              mHandler;
    private String               mGateway;
    private String               mKey;
    private boolean              mPrevState;

    private LockLoadingEntity(String gateway, String key, boolean prevState, Handler handler) {
        mPrevState = prevState;
        mHandler = handler;
        mKey = key;
        mGateway = gateway;
    }

    /**
     * Builds the key from the three ids so that isLoading and processItem can find the entry later
     * from model objects.
     */
    public static synchronized LockLoadingEntity addTimeout(String gateway, String transducerId, String lockId, boolean prevState, Handler handler) {
        return addTimeout(new LockLoadingEntity(gateway, getModelKey(gateway, transducerId, lockId), prevState, handler), handler);
    }

    private void checkApi() {
        // The loaded result is ignored; either outcome ends in checkIfTimeOuted.
        RxUtils.subscribe(mTransducerRepository.loadTransducersFromAPI(mGateway), result -> checkIfTimeOuted(), error -> checkIfTimeOuted());
    }

    private void checkIfTimeOuted() {
        // A missing key means the entry was already cancelled, by a state change or manually, so
        // no timeout is reported.
        if (!mRunningRequests.containsKey(mKey)) {
            return;
        }

        cancel();
        RxBus.getInstance().post(new DataSyncEvent(mGateway, 2));

        if (ProjectApplication.getInstance().isInForeground()) {
            Toast.makeText(ProjectApplication.getInstance(), R.string.request_error_timeout, Toast.LENGTH_SHORT).show();
        }
    }

    private static String getModelKey(String gateway, String transducerId, String lockId) {
        return gateway + DELIMITER + transducerId + DELIMITER + lockId;
    }

    private boolean getPrevState() {
        return mPrevState;
    }

    public static synchronized boolean  isLoading(TransducerModel transducerModel, LockModel lockModel) {
        return mRunningRequests.containsKey(getModelKey(transducerModel.getGateway(), transducerModel.getId(), lockModel.getId()));
    }

    private static synchronized void processItem(TransducerModel transducerModel, LockModel lockModel) {

        LockLoadingEntity lockModelLoading = mRunningRequests.get(
                getModelKey(transducerModel.getGateway(), transducerModel.getId(), lockModel.getId()));

        if (lockModelLoading == null) {
            return;
        }

        // mPrevState records whether the lock was bolted when the request started. Any state other
        // than BOLTED counts as not locked, so the entry ends as soon as the reported state
        // differs.
        boolean isLocked = lockModel.getState() == LockStateEnum.BOLTED;
        if (lockModelLoading.getPrevState() != isLocked) {
            lockModelLoading.cancel();
        }
    }

    public static synchronized void processTransducers(List<TransducerModel> transducerModels) {

        for (TransducerModel transducerModel : transducerModels) {
            if (transducerModel.getLocks() == null) {
                continue;
            }
            for (LockModel lockModel : transducerModel.getLocks()) {
                processItem(transducerModel, lockModel);
            }
        }

    }

    public synchronized void cancel() {
        mRunningRequests.remove(mKey);
        // Removing the callback keeps a still-pending run from firing after the change was seen.
        // Unlike cancelManually, this method posts no event.
        mHandler.removeCallbacks(this);
    }

    public synchronized void cancelManually() {
        cancel();
        RxBus.getInstance().post(new DataSyncEvent(mGateway, 2));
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

    private static synchronized LockLoadingEntity addTimeout(LockLoadingEntity loadingEntity, Handler handler) {
        mRunningRequests.put(loadingEntity.getKey(), loadingEntity);

        // 15 * 1000 ms gives the lock 15 seconds to report its new state before the API is
        // checked.
        handler.postDelayed(loadingEntity, 15 * 1000);

        // The event is posted at registration, and again on timeout and on cancelManually, but not
        // when processItem cancels.
        RxBus.getInstance().post(new DataSyncEvent(loadingEntity.getGateway(), 2));
        return loadingEntity;
    }
}
