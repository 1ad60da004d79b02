/*
 * Switch that can swap itself for a progress spinner while a change is pending. It inflates a
 * layout holding both, and its Checkable methods and its listener setter all delegate to the inner
 * switch. The two static methods give data binding a setter that also takes an inverse listener,
 * and a getter.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.InverseBindingListener;

import cz.o2.smartbox.R;

public class LoadingSwitch extends FrameLayout implements Checkable {
    public LoadingSwitch(Context context) {
        this(context, null);
    }

    /**
     * Both are assigned in the three-argument constructor that the other constructors chain into.
     */
    private SwitchCompat switchView;
    private ProgressBar progressBar;

    public LoadingSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_loader_switch, this, true);
        switchView = findViewById(R.id.switch_id);
        progressBar = findViewById(R.id.progress_bar);
    }

    public static void setCheckedWithListener(
            LoadingSwitch loadingSwitch, boolean checked, InverseBindingListener listener) {
        // The state is written only when it differs, so a value that binding already holds does
        // not cause another change callback.
        if (loadingSwitch.isChecked() != checked) {
            loadingSwitch.setChecked(checked);
        }

        // The listener is installed after setting the state, so this programmatic change does not
        // reach it. Each call replaces any earlier listener on the switch.
        loadingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onChange());
    }

    public static boolean getChecked(LoadingSwitch loadingSwitch) {
        return loadingSwitch.isChecked();
    }

    @Override
    public boolean isChecked() {
        return switchView.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    @Override
    public void toggle() {
        switchView.toggle();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setShowProgress(boolean showProgress) {
        if (showProgress) {
            // INVISIBLE rather than GONE keeps the switch's space in the layout, so swapping to
            // the spinner does not shift the surrounding views.
            switchView.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
        } else {
            switchView.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
    }
}
