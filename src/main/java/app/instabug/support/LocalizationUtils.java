/*
 * Reads string resources in a chosen locale and applies a locale to an activity.
 * getLocalizedString first reads the string through a separate configuration context built for
 * that locale. If that fails, it briefly rewrites the shared Resources configuration, reads the
 * string and restores the old locale. isRtlLocale checks layout direction, and applyLocale writes
 * a locale into the activity's resources configuration.
 */
package app.instabug.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

import java.util.Locale;

public final class LocalizationUtils {

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public static String getLocalizedString(int resId, Context context, Locale locale, Object... formatArgs) {
        String localizedString = null;
        String string = null;
        if (context != null) {
            try {
                // The configuration is copied, so setting the locale here leaves the context's own
                // configuration unchanged.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                Context contextFromConfiguration = context.createConfigurationContext(configuration);
                if (contextFromConfiguration != null) {
                    string = contextFromConfiguration.getText(resId).toString();
                }
                if (formatArgs != null && string != null) {
                    string = String.format(string, formatArgs);
                }

            } catch (Exception e2) {
                ej_2.g("IBG-Core", "Error: " + e2.getMessage() + " while getting localized string");
                string = null;
            }
        }
        // Fallback: temporarily switch the shared resources to the requested locale, then restore it.
        if (string == null) {
            if (context != null) {
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                // The old locale is saved so the shared configuration can be restored after the
                // lookup. Between the two updateConfiguration calls, every other user of these
                // resources sees the requested locale.
                Locale savedLocale = configuration.locale;
                configuration.locale = locale;
                resources.updateConfiguration(configuration, null);
                localizedString = resources.getString(resId);
                configuration.locale = savedLocale;
                resources.updateConfiguration(configuration, null);
                if (formatArgs != null) {
                    localizedString = String.format(localizedString, formatArgs);
                }
            }
            // With a null context neither lookup ran, so the method returns an empty string.
            if (localizedString == null) {
                if (context == null)
                    return "";
                localizedString = context.getString(resId);
                if (formatArgs != null) {
                    localizedString = String.format(localizedString, formatArgs);
                }
                return localizedString;
            } else {
                return localizedString;
            }
        } else {
            return string;
        }

    }

    public static boolean isRtlLocale(@Nullable Locale locale) {
        // For example, a Hebrew locale gives true and an English locale gives false.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void applyLocale(Activity activity, @androidx.annotation.Nullable Locale locale) {
        Configuration config = activity.getResources().getConfiguration();
        // A null locale skips every locale change, but the current configuration is still passed
        // back through updateConfiguration.
        if (locale != null) {
            config.setLocales(new LocaleList(locale));
            // This also changes the process-wide default locale, which affects locale-sensitive
            // formatting everywhere in the app.
            Locale.setDefault(locale);
            Configuration conf = activity.getResources().getConfiguration();
            conf.setLocale(locale);
            conf.setLayoutDirection(locale);
            activity.createConfigurationContext(conf);
        }
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
