/*
 * Consumes back key presses on a view, both down and up, and lets every other key through.
 */
package survey.ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        return i == KeyEvent.KEYCODE_BACK;
    }
}
