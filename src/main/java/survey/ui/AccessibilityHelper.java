package survey.ui;

import android.widget.RelativeLayout;

public final class AccessibilityHelper {

    // Only available on API 28 and above.
    public static void disableScreenReaderFocus(RelativeLayout dialogContainer) {
        // setScreenReaderFocusable exists only from API 28, so callers must check the SDK level
        // first, as initViews does.
        dialogContainer.setScreenReaderFocusable(false);
    }
}
