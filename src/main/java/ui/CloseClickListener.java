/*
 * Click listener that forwards every click on its view to the given ChatHost's onCloseClicked.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;

public final class CloseClickListener implements View.OnClickListener {
    public final ChatHost host;

    public CloseClickListener(@NonNull ChatHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onCloseClicked();
    }
}
