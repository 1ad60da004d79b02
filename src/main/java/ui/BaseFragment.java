/*
 * Base support Fragment that inflates the layout named by getLayoutId, hands the root to
 * initViews, and keeps it in view until onDestroyView. findView looks up children in that root,
 * and closeView and onBack finish the hosting activity. The two text helpers resolve string
 * resources through LocalizationUtils for the locale that SdkHelper reports.
 */
package ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.crash3.SdkHelper;
import app.instabug.support.LocalizationUtils;

import java.util.Locale;

public abstract class BaseFragment<P extends Presenter> extends Fragment implements ViewHost {
    public P presenter;
    public View view;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(View view, Bundle savedInstanceState);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false so the fragment framework attaches the view itself;
        // initViews runs before the view is returned.
        view = inflater.inflate(getLayoutId(), container, false);
        initViews(view, savedInstanceState);
        return view;
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public final <T extends View> T findView(@IdRes int id) {
        // Returns null before onCreateView or after onDestroyView, so callers must handle a
        // missing root.
        if (view == null)
            return null;

        return view.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        view = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void closeView() {
        // Does nothing when the fragment is detached and getActivity() is null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onBack() {
        // Subclasses can override onBack, and by default it closes the same way closeView does.
        closeView();
    }

    public String getLocalizedText(@StringRes int stringId) {
        Locale currentLocal = SdkHelper.getLocale(getContext());

        // Passes null for args, unlike getLocalizedString, which forwards its varargs.
        return LocalizationUtils.getLocalizedString(stringId, getContext(), currentLocal, null);
    }

    public String getLocalizedString(@StringRes int stringId, Object... args) {
        Locale currentLocal = SdkHelper.getLocale(getContext());

        return LocalizationUtils.getLocalizedString(stringId, getContext(), currentLocal, args);
    }

    /**
     * Returns this fragment as the host.
     */
    @Override
    public final Object getHostObject() {
        return this;
    }

}
