/*
 * Wraps one Android Intent, stored as passed and returned unchanged by getIntent.
 */
package cz.o2.smartbox.entity.rxevent;

import android.content.Intent;

public class RxEventNewIntent {

    private Intent mIntent;

    public RxEventNewIntent(Intent intent) {
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
