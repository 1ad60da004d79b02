/*
 * Dialog fragment that shows a thank-you message and a tinted icon, then posts an IndexedRunnable
 * with this fragment and index 1 after 3000 ms. The text is the custom text for the thanks key if
 * one is set, otherwise the localized string resource for the context's locale. If either view is
 * missing, setup stops early and nothing is posted.
 */
package app.config2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.instabug.support.CustomTextResolver;
import app.instabug.support.LocalizationUtils;

import com.instabug.featuresrequest.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import java.util.Locale;

import common.IndexedRunnable;
import core.ContextProvider;

public class ThanksDialogFragment extends androidx.fragment.app.n_2 {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.l;
        if (dialog != null && dialog.getWindow() != null) {
            // The title feature is requested only when a dialog with a window exists;
            // requestFeature has to happen before the window's content is set.
            this.l.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Passing container as root attaches the layout to it when container is not null.
        return inflater.inflate(R.layout.ib_fr_thanks_dialog, container);
    }

    @SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE", "STARVATION"})
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = view.findViewById(R.id.feature_request_add_feature_thanks_msg);

        // A missing message view ends setup here, so neither the icon tint nor the delayed
        // runnable happens.
        if (textView == null) {
            return;
        }

        InstabugCustomTextPlaceHolder.Key thanksMsgKey = InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_THANKS_MESSAGE;
        Locale locale = com.instabug.library.d_2.c(getContext());
        textView.setText(CustomTextResolver.getCustomTextOrDefault(thanksMsgKey, LocalizationUtils.getLocalizedString(R.string.feature_request_str_thanks_msg, getContext(), locale, null)));

        ImageView thanksImageView = view.findViewById(R.id.instabug_img_thanks);

        if (thanksImageView == null) {
            return;
        }

        // The icon is tinted with the primary color from ContextProvider.
        thanksImageView.setColorFilter(ContextProvider.getInstance().getPrimaryColor());

        // new Handler() binds to the looper of the thread running onViewCreated, here the main
        // thread.
        new Handler().postDelayed(new IndexedRunnable(this, 1), 3000);
    }
}
