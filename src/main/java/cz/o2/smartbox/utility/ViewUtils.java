package cz.o2.smartbox.utility;

import android.view.View;

/**
 * View helpers of the older screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows the view, or hides it without keeping its space.
     */
    public static void setVisible(View view, boolean visible) {
        // Showing always sets VISIBLE, also for a view that was INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
