/*
 * Hides the chat notification in response to analytics events. A dismiss trigger always hides it,
 * and a feature update hides it only under the condition noted below. In both cases the host's
 * pending action is cleared before hideNotification(false) runs. Every other event type is
 * ignored.
 */
package chatnotification;

import analytics.AnalyticsEvent;
import eventbus.ActivityLifecycleListener;
import app.crash3.SdkHelper;

public final class ChatEventHandler implements ActivityLifecycleListener {
    public final TerminationManager host;

    public ChatEventHandler(TerminationManager terminationManager) {
        this.host = terminationManager;
    }

    @Override // eventbus.ActivityLifecycleListener
    public final void onEvent(Object event) {
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) event;
        TerminationManager terminationManager = this.host;
        // A feature update only hides the notification once replies are turned off
        boolean repliesDisabled = analyticsEvent instanceof AnalyticsEvent.FeatureEvent.Updated && !SdkHelper.isFeatureEnabled("REPLIES");
        if (analyticsEvent instanceof AnalyticsEvent.DismissEvent.Triggered || repliesDisabled) {
            terminationManager.pendingAction = null;
            terminationManager.hideNotification(false);
        }
    }
}
