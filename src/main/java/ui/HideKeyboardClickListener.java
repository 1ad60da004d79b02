/*
 * Click listener that first passes the ChatHost's activity, when there is one, to mc_2.b and then
 * calls the host's onViewClicked.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.firebase_auth_api.mc_2;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final ChatHost host;

    public HideKeyboardClickListener(@NonNull ChatHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = host.getActivity();

        // A host with no activity skips the mc_2.b call, so only onViewClicked runs.
        if (activity != null) {
            mc_2.b(activity);
        }

        host.onViewClicked();
    }
}
