/*
 * Declares the optional API features this client can name, each at version 1.
 * `currentLocationFeature` is the same instance that appears in `allFeatures`, and
 * `getCurrentLocation` requires it.
 */
package app.location;

import app.features.ApiFeature;

public final class LocationFeatures {
    public static final ApiFeature[] allFeatures;
    public static final ApiFeature currentLocationFeature;

    static {
        ApiFeature ulrFeature = new ApiFeature("name_ulr_private", 1L);
        ApiFeature sleepSegmentFeature = new ApiFeature("name_sleep_segment_request", 1L);
        ApiFeature contextFeature = new ApiFeature("support_context_feature_id", 1L);
        ApiFeature currentLocation = new ApiFeature("get_current_location", 1L);
        currentLocationFeature = currentLocation;
        allFeatures = new ApiFeature[]{ulrFeature, sleepSegmentFeature, contextFeature, currentLocation, new ApiFeature("get_last_activity_feature_id", 1L)};
    }
}
