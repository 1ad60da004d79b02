/*
 * Drives the pairing countdown row. startCountDown runs a timer over the pairing timeout and
 * writes the seconds left into an observable text. When the timer expires it notifies the callback
 * and raises the observable failure flag.
 */
package cz.o2.smartbox.entity.recycler;

import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.o2.smartbox.AppConstants;
import cz.o2.smartbox.ui.PairingCallback;
import cz.o2.smartbox.ui.DiffItem;

import java.util.Locale;

public class CountDownEntity implements DiffItem {

    private final ObservableField<String> mCountDown = new ObservableField<>();
    private final ObservableBoolean mPairingFailed = new ObservableBoolean();
    private PairingCallback mCountDownEvent;

    public CountDownEntity(PairingCallback event) {
        mCountDownEvent = event;
        // Shows the full timeout in whole seconds before the timer starts, e.g. a 60000 ms timeout
        // displays "60s".
        mCountDown.set(String.format(
                Locale.getDefault(),
                "%ds",
                AppConstants.PAIRING_TIMEOUT_MS / 1000
        ));
    }

    private void onPairElapsed() {
        mPairingFailed.set(true);
    }

    public ObservableField<String> getCountDown() {
        return mCountDown;
    }

    public ObservableBoolean getPairingFailed() {
        return mPairingFailed;
    }

    public void setPairingFailed(boolean state) {
        mPairingFailed.set(state);
    }

    /**
     * Each call starts a new timer that isn't stored, so earlier timers keep running alongside it.
     */
    public void startCountDown() {
        mPairingFailed.set(false);
        new CountDownTimer(AppConstants.PAIRING_TIMEOUT_MS, 1000) {

            @Override
            public void onFinish() {
                if (mCountDownEvent != null) {
                    mCountDownEvent.onTimeout();
                }
                onPairElapsed();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms left shows as "4s".
                mCountDown.set(String.format(
                        Locale.getDefault(),
                        "%ds",
                        millisUntilFinished / 1000L
                ));
            }
        }.start();
    }


    /**
     * Always reports different items and different content, even against itself.
     */
    @Override
    public boolean isContentSame(DiffItem item) {
        return false;
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        return false;
    }
}
