/*
 * Holds feature settings behind one lazily created shared instance. The constructor turns all
 * three flags on, creates an empty pending list and feature-state map, and reuses the shared
 * FeedbackTypes instance.
 */
package bugreport;

import android.annotation.SuppressLint;

import com.instabug.library.Feature;

import java.util.ArrayList;
import java.util.HashMap;

public final class FeatureManager {
    public final boolean feedbackEnabled;
    public final boolean lanvaLinEnabled;
    public final boolean chatEnabled;
    public final FlagsSnapshot       flags;
    public final ArrayList      pendingReports;
    public final FeedbackTypes       feedbackTypes;
    public final HashMap            featureStates;

    public FeatureManager() {
        Feature.State state = Feature.State.ENABLED;
        this.chatEnabled       = true;
        this.lanvaLinEnabled = true;
        this.feedbackEnabled   = true;
        this.flags           = new FlagsSnapshot();
        this.pendingReports    = new ArrayList();
        // Creates the shared FeedbackTypes the first time, so every manager built afterwards holds
        // the same object.
        if (FeedbackTypes.instance == null) {
            FeedbackTypes.instance = new FeedbackTypes();
        }
        this.feedbackTypes = FeedbackTypes.instance;
        this.featureStates = new HashMap();
    }

    public static FeatureManager instance;

    /**
     * Synchronized, so concurrent first calls still create one manager, though the public field
     * can also be assigned directly.
     */
    public static @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE") synchronized FeatureManager getInstance() {
        if (instance == null) instance = new FeatureManager();
        return instance;
    }
}
