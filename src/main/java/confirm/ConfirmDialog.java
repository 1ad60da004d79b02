/*
 * Confirm dialog whose yes button, when a listener is set, backs out of the listener fragment's
 * activity and dismisses the dialog that fragment holds, while its no button just dismisses this
 * dialog. It also saves its message into the instance state bundle.
 */
package confirm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.R;

import app.featurerequest.ui.NewFeatureFragment;

import ui.BaseDialogFragment;

/**
 * A {@link BaseDialogFragment} subclass to handle some reusable stuff within dialogs.
 * <p>
 * This one manages clicks handling for confirm dialog only
 */
public final class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    public TextView messageView;
    public TextView titleView;
    public TextView subtitleView;
    public ConfirmListener listener;
    public String message;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnYes) {
            if (listener != null) {
                // The listener is cast to NewFeatureFragment, so a ConfirmListener of any other
                // type throws a ClassCastException here.
                NewFeatureFragment fragment = (NewFeatureFragment) listener;
                ConfirmDialog dialog = fragment.confirmDialog;
                // The yes click does nothing unless the fragment still holds a dialog and is
                // attached to an activity.
                if (dialog != null && fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                    dialog.dismiss();
                    fragment.confirmDialog = dialog;
                }
            }
        } else if (id == R.id.btnNo) {
            dismiss();
        }
    }

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the "message" key; a null message is stored as null.
        savedInstanceState.putString("message", message);
    }

    /**
     * An interface for clicks listening
     */
    public interface ConfirmListener {
    }
}
