/*
 * Forwards a click on the toolbar's left button to the onAction callback of the action bundle it
 * holds.
 */
package app.config2;

import android.view.View;

public final class LeftButtonClickListener implements View.OnClickListener {
    public final ActionBundle action;

    public LeftButtonClickListener(ActionBundle action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.callback.onAction();
    }
}
