/*
 * Forwards a click on a toolbar text view to the onAction callback of the action bundle it holds.
 */
package app.config2;

import android.view.View;

public final class ActionTextClickListener implements View.OnClickListener {
    public final ActionBundle action;

    public ActionTextClickListener(ActionBundle action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.callback.onAction();
    }
}
