/*
 * Forwards every MeasurementApi method to a wrapped delegate, passing arguments through and
 * returning its results unchanged. The proxy keeps no state besides the delegate and adds no
 * checks, logging or translation of its own, so behavior on null or invalid input is whatever the
 * delegate does.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import util.MeasurementApi;

public final class MeasurementProxy extends MeasurementProxyBase {
    /**
     * The delegate is fixed at construction and cannot be swapped afterward.
     */
    public final MeasurementApi delegate;

    public MeasurementProxy(MeasurementApi measurementApi) {
        // The constructor accepts null; a null delegate only fails later, with
        // NullPointerException on the first forwarded call.
        this.delegate = measurementApi;
    }

    @Override // util.MeasurementApi
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override // util.MeasurementApi
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override // util.MeasurementApi
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override // util.MeasurementApi
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.setConditionalUserProperty(bundle);
    }

    @Override // util.MeasurementApi
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override // util.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override // util.MeasurementApi
    public final void clearConditionalUserProperty(String str) {
        this.delegate.clearConditionalUserProperty(str);
    }

    @Override // util.MeasurementApi
    public final void logEventInternal(String str, String str2, Bundle bundle) {
        // logEventInternal forwards to the delegate's logEventInternal, not to logEvent, so each
        // entry point reaches its own counterpart.
        this.delegate.logEventInternal(str, str2, bundle);
    }

    @Override // util.MeasurementApi
    public final void resetAnalyticsData(String str) {
        this.delegate.resetAnalyticsData(str);
    }

    @Override // util.MeasurementApi
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override // util.MeasurementApi
    public final long getCurrentTimeMillis() {
        return this.delegate.getCurrentTimeMillis();
    }

    @Override // util.MeasurementApi
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override // util.MeasurementApi
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }
}
