/*
 * Base DialogFragment that inflates the instabug_alert_dialog layout and binds it to a
 * ConfirmDialog's message view and yes/no buttons. It colours the buttons with the primary color
 * and routes their clicks back to that dialog. A message kept in the saved-state Bundle under
 * "message" replaces the dialog's current one when the view is rebuilt. The inflated root stays in
 * dialogView from onCreateView until onDestroyView clears it.
 */
package ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.R;

import org.jetbrains.annotations.NotNull;

import confirm.ConfirmDialog;

import core.ContextProvider;

public abstract class BaseDialogFragment extends DialogFragment implements ViewHost {
    public View dialogView;

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public final View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Removes the window title, but is skipped when there is no dialog or window, so
        // onCreateView still works without one.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        dialogView = inflater.inflate(R.layout.instabug_alert_dialog, container, false);

        // Binds the confirm dialog's message and buttons
        ConfirmDialog dialog = (ConfirmDialog) this;
        // Requires this to be a ConfirmDialog, because any other subclass fails the cast above
        // with ClassCastException.
        dialog.messageView = (TextView) dialogView.findViewById(R.id_2.tvMessage);
        dialog.yesButton = (TextView) dialogView.findViewById(R.id_2.btnYes);
        dialog.noButton = (TextView) dialogView.findViewById(R.id_2.btnNo);
        // Each button is optional in the layout, so a missing id skips its colour and listener.
        if (dialog.yesButton != null) {
            dialog.yesButton.setTextColor(ContextProvider.getInstance().getPrimaryColor());
            dialog.yesButton.setOnClickListener(dialog);
        }
        if (dialog.noButton != null) {
            dialog.noButton.setTextColor(ContextProvider.getInstance().getPrimaryColor());
            dialog.noButton.setOnClickListener(dialog);
        }
        if (savedInstanceState != null) {
            // The current message is the default, so a Bundle without the key keeps it.
            dialog.message = savedInstanceState.getString("message", dialog.message);
        }
        if (dialog.messageView != null) {
            dialog.messageView.setText(dialog.message);
        }

        return dialogView;
    }

    @Override
    public final void onDestroyView() {
        // Drops the view reference before the superclass tears down, so the fragment does not keep
        // the old hierarchy reachable.
        dialogView = null;
        super.onDestroyView();
    }

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Returns the fragment's host, the activity it is attached to.
     */
    @Override
    public final Object getHostObject() {
        return getHost();
    }
}
