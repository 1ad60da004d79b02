/*
 * Lifecycle contract where attach and init take a Context, alongside pause, resume, setOptions and
 * start2.
 */
package events;

import android.content.Context;

import analytics.AnalyticsEvent;

public interface SessionController {
    void attach(Context context);

    void init(Context context);

    void pause();

    void resume();

    void setOptions(AnalyticsEvent event);

    void start2();
}
