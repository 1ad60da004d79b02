/*
 * Forwards a click on a toolbar vote layout to the onAction callback of the action bundle it
 * holds.
 */
package app.config2;

import android.view.View;

public final class VoteActionClickListener implements View.OnClickListener {
    public final ActionBundle action;

    public VoteActionClickListener(ActionBundle action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.callback.onAction();
    }
}
