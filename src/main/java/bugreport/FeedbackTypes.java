/*
 * Maps each of three feedback type labels to TRUE, and keeps one shared instance.
 */
package bugreport;

import java.util.HashMap;

public final class FeedbackTypes {
    public HashMap types;

    public FeedbackTypes() {
        types = new HashMap<>();
        types.put("feedback", Boolean.TRUE);
        types.put("bug", Boolean.TRUE);
        types.put("ask a question", Boolean.TRUE);
    }

    public static FeedbackTypes instance;
}
