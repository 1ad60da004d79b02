/*
 * Resolves user-facing text for a placeholder key. It first checks the custom text map held by the
 * SDK singleton, then falls back to a localized resource string or to a default supplied by the
 * caller.
 */
package app.instabug.support;

import android.content.Context;

import androidx.annotation.Nullable;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import java.util.Map;

import config.SdkHolder;
import app.crash3.SdkHelper;

public final class CustomTextResolver {
    public static String getCustomText(@Nullable Context context, InstabugCustomTextPlaceHolder.Key key, int fallbackResId) {
        InstabugCustomTextPlaceHolder placeHolder = SdkHolder.getInstance().customTextPlaceHolder;
        if (placeHolder != null) {
            String customText = (String) ((Map) placeHolder.a.a).get(key);
            // Blank or whitespace-only custom text counts as absent, so the resource fallback is
            // used instead.
            if (customText != null && !customText.trim().isEmpty())
                return customText;
        }
        // Without a context no resource can be read, so an empty string is returned.
        if (context == null) return "";
        // The string is read in the SDK locale, and the null argument array means no String.format
        // step is run.
        return LocalizationUtils.getLocalizedString(fallbackResId, context, SdkHelper.getLocale(context), (Object[]) null);
    }

    public static String getCustomTextOrDefault(InstabugCustomTextPlaceHolder.Key key, String defaultText) {
        InstabugCustomTextPlaceHolder placeHolder = SdkHolder.getInstance().customTextPlaceHolder;
        if (placeHolder == null) return defaultText;
        String customText = (String) ((Map) placeHolder.a.a).get(key);
        // Uses the same blank rule as getCustomText, but with no resource lookup: the default is
        // returned as is.
        if (customText == null || customText.trim().equals("")) return defaultText;
        return customText;
    }
}
