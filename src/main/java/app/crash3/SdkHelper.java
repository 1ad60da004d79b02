/*
 * Static helpers over shared SDK singletons: preference reads and writes through PreferenceStore,
 * feature-state and experimental-flag lookups, attachment encryption and decryption, and view
 * styling for branding and color themes. The preference readers fall back to an empty string,
 * false or the current time when the store, its reader or the saved value is absent. The
 * WHITE_LABELING feature state drives the view helpers: it hides the branding container, and it
 * turns theme tinting off.
 */
package app.crash3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.crash.CrashPlugin;
import com.instabug.library.Feature$State;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.core.plugin.c_2;
import com.instabug.library.p0_2;
import com.instabug.library.util.threading.h_2;
import com.instabug.library.x_2;

import compat.PermissionChecker;

import components.AppCore;
import components.DefaultAppCore;

import config.ConfigHolder;

import configuration.SdkHolder;

import app.timing.SessionHolder;

import kotlin.Lazy;

import model.DecryptedFile;

import provider.PreferenceStoreProvider;

import session2.SessionStateListener;

import settings.ContextProvider;
import settings.PreferenceStore;
import app.safe.ResultTask;

import state.RootViewFinder;

import storage.PreferenceEditor;
import storage.PreferenceReader;

import app.tracking.ActivityTracker;
import app.tracking.LatestTimestamp;
import app.tracking.LongSource;
import app.tracking.RefreshTokenRequest;

import app.instabug.support.AttachmentRenameTask;
import utility.FileEncryptor;
import app.instabug.support.LocalizationUtils;
import utility.ViewStyler;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkHelper {

    public static SdkHelper instance;

    public static final SdkHelper INSTANCE = new SdkHelper();

    /**
     * Written asynchronously with apply; the value is dropped without notice when the store or its
     * reader is not available.
     */
    public static void setPushNotificationTokenSent(boolean z) {
        if (PreferenceStore.getInstance() != null) {
            PreferenceReader preferences = PreferenceStore.getInstance().preferenceReader;

            if (preferences != null) {
                ((PreferenceEditor) preferences.edit())
                        .putBoolean(
                                "ibc_is_push_notification_token_sent", z).apply();
            }
        }
    }

    /**
     * A limit of 0 rejects every count; otherwise counts up to and including the limit pass, e.g.
     * limit 5 accepts 5 and rejects 6.
     */
    public static boolean isWithinLimit(int i) {
        int limit = SdkHolder.getInstance().attachmentLimit;
        return limit != 0 && i <= limit;
    }

    /**
     * Runs AttachmentRenameTask for the path through the object h_2.f returns for
     * "Files-Encryption" and unboxes the result. A null result, any exception, or an
     * UnsatisfiedLinkError from native code becomes false, and each failure is logged.
     */
    public static boolean decryptAttachment(String str) {
        try {
            Boolean bool= (Boolean) h_2.f("Files-Encryption")
                    .a(new AttachmentRenameTask(str));

            if (bool == null) return false;
            return bool;
        } catch (Exception | UnsatisfiedLinkError e) {
            ej_2.h("IBG-Core", "Can't Decrypt attachment", e);

            return false;
        }
    }

    /**
     * Encrypted files go to FileEncryptor.decrypt. Plain files are read into a buffer the size of
     * the file and marked true. Any failure returns a false flag with an empty array, so callers
     * should check the flag rather than the byte count.
     */
    public static DecryptedFile readAttachmentBytes2(String str) {
        try {
            if (FileEncryptor.isEncrypted(str)) {
                return FileEncryptor.decrypt(str);
            } else {
                File file = new File(str);
                byte[] bArr = new byte[(int) file.length()];
                FileInputStream fileInputStream = null;

                try {
                    fileInputStream = new FileInputStream(file);
                    fileInputStream.read(bArr);
                } finally {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                }
                return new DecryptedFile(true, bArr);
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            ej_2.h("IBG-Core", "Can't Decrypt attachment", e);
            return new DecryptedFile(false, new byte[0]);
        }
    }

    /**
     * Returns FileEncryptor's own result, or false after logging when it throws or a native
     * library cannot be linked.
     */
    public static boolean encryptAttachment(String str) {
        try {
            return FileEncryptor.encrypt(str);
        } catch (Exception | UnsatisfiedLinkError e) {
            ej_2.h("IBG-Core", "Can't Encrypt attachment", e);
            return false;
        }
    }

    /**
     * For other platform codes, returns the refresh token when it is non-empty and grantType
     * otherwise. Both fields are read under the RefreshTokenRequest lock so that they come from
     * one view. grantType may itself be null or empty.
     */
    public static String getPrimaryIdentifier() {
        String str;

        int i = SdkHolder.getInstance().platformCode;
        // These platform codes carry no identifier
        if (i == 4 || i == 8 || i == 7) {
            synchronized (RefreshTokenRequest.getInstance()) {
                return "";
            }
        } else {
            RefreshTokenRequest tokenRequest = RefreshTokenRequest.getInstance();
            synchronized (tokenRequest) {
                String str2 = tokenRequest.refreshToken;

                if (str2 == null || str2.isEmpty()) {
                    str = tokenRequest.grantType;
                } else {
                    str = tokenRequest.refreshToken;
                }
            }
            return str;
        }
    }

    /**
     * Returns the holder's map object itself, so callers that change it change the shared holder.
     */
    public static LinkedHashMap getConfigMap() {
        return SdkHolder.getInstance().configMap;
    }

    public static Feature$State getFeatureState(String str) {
        return p0_2.h().f(str);
    }

    /**
     * Falls back to the current time when the store, its reader or the saved value is missing, so
     * a missing record reads as seen just now.
     */
    public static long getLastSeenTimestamp() {
        if (PreferenceStoreProvider.getStore() != null) {
            PreferenceReader preferences = PreferenceStore.getInstance().preferenceReader;

            if (preferences == null) {
                return System.currentTimeMillis();
            }

            return preferences.getLong("last_seen_timestamp", System.currentTimeMillis());
        } else {
            return System.currentTimeMillis();
        }
    }

    public static Locale getLocale(Context context) {
        // The result of the getInstance().getClass() call is discarded; getInstance still has to
        // run, and getClass throws if it returned null, before the static lookup.
        ContextProvider.getInstance().getClass();
        return ContextProvider.getLocale(context);
    }

    public static int getPlatformCode() {
        ContextProvider.getInstance().getClass();
        return ContextProvider.getPlatformCode();
    }

    /**
     * Returns an empty string when the store, its reader or the saved token is absent.
     */
    public static String getPushNotificationToken() {
        if (PreferenceStore.getInstance() != null) {
            PreferenceReader preferences = PreferenceStore.getInstance().preferenceReader;

            if (preferences != null) {
                return preferences.getString("ibc_push_notification_token", "");
            }
        }
        return "";
    }

    /**
     * Prefers the session of SessionStateListener's current state when that state is a
     * SessionHolder, read under the listener's lock. Otherwise it returns the c field of x_2.d(),
     * read under that object's lock. It can return null when neither is set.
     */
    public static AppCore getAppCore() {
        Lazy lazyConfig = ConfigHolder.lazyConfig;
        AppCore appCore;

        synchronized (SessionStateListener.INSTANCE) {
            RootViewFinder rootViewFinder = SessionStateListener.state;
            if (rootViewFinder instanceof SessionHolder) {
                SessionHolder sessionState = (SessionHolder) rootViewFinder;
                appCore = sessionState.session;
            } else {
                appCore = null;
            }
        }
        if (appCore != null) {
            return appCore;
        }

        x_2 snapshotStorage = x_2.d();
        DefaultAppCore defaultAppCore;
        synchronized (snapshotStorage) {
            defaultAppCore = snapshotStorage.c;
        }
        return defaultAppCore;
    }

    public static int getThemeResourceId() {
        int i = LongSource.initialValue;
        return LatestTimestamp.instance.store.value;
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.instance.getCurrentActivity();
    }

    public static InstabugColorTheme getColorTheme() {
        ContextProvider.getInstance().getClass();
        return ContextProvider.getColorTheme();
    }

    /**
     * With WHITE_LABELING enabled, runs ResultTask.execute() and hides the branding container (8
     * is View.GONE). Otherwise the container is shown (0 is View.VISIBLE) only when the container,
     * logo, text view and context all exist, and then the logo and the localized powered-by text
     * are set.
     */
    public static void applyPoweredByBranding(View view) {
        if (getFeatureState("WHITE_LABELING") == Feature$State.ENABLED) {
            ContextProvider.getInstance().getClass();
            ResultTask.execute();

            if (view != null) {
                LinearLayout linearLayout = view.findViewById(R.id_2.instabug_pbi_container);

                if (linearLayout != null) {
                    linearLayout.setVisibility(8);
                }
            }
        } else if (view != null) {
            LinearLayout pbi_container = view.findViewById(R.id_2.instabug_pbi_container);

            if (pbi_container != null) {
                ImageView instabugLogo = view.findViewById(R.id_2.image_instabug_logo);

                if (instabugLogo != null) {
                    TextView textView = view.findViewById(R.id_2.text_view_pb);

                    if (textView != null) {
                        Context context = view.getContext();

                        if (context != null) {
                            pbi_container.setVisibility(0);
                            // The feature state is read a second time; if it turned enabled after
                            // the first check, ResultTask runs and the logo and text are left as
                            // they were.
                            if (getFeatureState("WHITE_LABELING") != Feature$State.ENABLED) {
                                instabugLogo.setImageResource(R.drawable.ibg_core_ic_instabug_logo);

                                Locale locale = getLocale(context);

                                textView.setText(
                                        LocalizationUtils.getLocalizedString(
                                                R.string.instabug_str_powered_by_instabug,
                                                context,
                                                locale,
                                                null));
                            } else {
                                ContextProvider.getInstance().getClass();
                                ResultTask.execute();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses i for the light theme and i2 for the dark theme that d_2.d() reports, loads that
     * resource through PermissionChecker.ResourceLoader and applies it with ViewStyler. It does
     * nothing when WHITE_LABELING is enabled, when the view or its context is null, or when the
     * theme is neither of the two.
     */
    public static void tintViewForTheme(View view, int i, int i2) {
        // Boxed from int values, so these are never null and the null checks below always pass.
        Integer lightResource = i;
        Integer darkResource = i2;
        Context context;

        if (getFeatureState("WHITE_LABELING") != Feature$State.ENABLED) {
            if (view == null) {
                context = null;
            } else {
                context = view.getContext();
            }

            if (context != null) {
                int resourceId;
                if (com.instabug.library.d_2.d() == InstabugColorTheme.InstabugColorThemeLight && lightResource != null) {
                    resourceId = lightResource;
                } else if (com.instabug.library.d_2.d() != InstabugColorTheme.InstabugColorThemeDark || darkResource == null) {
                    return;
                } else {
                    resourceId = darkResource;
                }

                Object lock = PermissionChecker.lock;
                ViewStyler.apply(view, PermissionChecker.ResourceLoader.load(context, resourceId));

            }
        }
    }

    /**
     * Looks up the crash plugin through c_2.a and returns its isFeatureEnabled result. A null
     * lookup, or a plugin class that cannot be loaded, gives false.
     */
    public static boolean isCrashPluginEnabled() {
        try {
            // Keeps the ClassNotFoundException handler below legal
            if (false) {
                throw (ClassNotFoundException) null;
            }
            a_2 plugin = c_2.a(CrashPlugin.class);

            if (plugin != null) {
                return plugin.isFeatureEnabled();
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the stored flag for the key and logs its value. A missing key or a null value logs a
     * different line and returns false. E.g. a map holding "x" mapped to true returns true, and an
     * absent "y" returns false.
     */
    public static boolean isExperimentalFeatureEnabled(String str) {
        ConcurrentHashMap concurrentHashMap = p0_2.h().c;

        if (concurrentHashMap.containsKey(str)
                && concurrentHashMap.get(str) != null) {
            ej_2.o("IBG-Core", "Experimental Feature "
                    + str + " availability is " + concurrentHashMap.get(str));

            // The cast assumes the map holds Boolean values; any other type would throw
            // ClassCastException.
            return (Boolean) concurrentHashMap.get(str);
        } else {
            ej_2.o("IBG-Core", "Experimental Feature "
                    + str + " availability not found, returning false");

            return false;
        }
    }

    public static boolean hasFeature(String str) {
        return p0_2.h().i(str);
    }

    /**
     * True only for ENABLED; every other state, a null state included, gives false.
     */
    public static boolean isFeatureEnabled(String str) {
        return p0_2.h().f(str) == Feature$State.ENABLED;
    }

    /**
     * Short-circuits: the holder's flags are checked in order, and c_2.g() runs only when all
     * three are false.
     */
    public static boolean isAnyReportingEnabled() {
        return SdkHolder.getInstance().chatEnabled
                || SdkHolder.getInstance().surveysEnabled

                || SdkHolder.getInstance().crashReportingEnabled
                || c_2.g();
    }

    /**
     * Defaults to false when the store, its reader or the saved value is missing.
     */
    public static boolean isUsersPageEnabled() {
        if (PreferenceStoreProvider.getStore() != null) {
            PreferenceReader preferences = PreferenceStore.getInstance().preferenceReader;

            if (preferences != null) {
                return preferences.getBoolean("ib_is_users_page_enabled", false);
            }
        }
        return false;
    }

    public static void setEnteredEmail(String str) {
        // Logs only whether the email is empty, never the value itself.
        ej_2.o("IBG-Core", "setEnteredEmail: " + ((str == null || str.isEmpty()) ? "empty-email" : "non-empty-email"));

        ContextProvider.getInstance().getClass();
        if (PreferenceStore.getInstance() != null) {
            // Saved with apply through the store's shared editor. A null str is passed to
            // putString, which Android treats as removing the key.
            SharedPreferences.Editor editor = PreferenceStore.getInstance().editor;

            if (editor != null) {
                editor.putString("entered_email", str);

                editor.apply();
            }
        }
    }

    public static void setEnteredUsername(String str) {
        // Same pattern as setEnteredEmail, but the name goes under "entered_name"; the log again
        // records only whether it is empty.
        ej_2.o("IBG-Core", "setEnteredUsername: " + ((str == null || str.isEmpty()) ? "empty_username" : "non-empty-username"));

        ContextProvider.getInstance().getClass();
        if (PreferenceStore.getInstance() != null) {
            SharedPreferences.Editor editor = PreferenceStore.getInstance().editor;

            if (editor != null) {
                editor.putString("entered_name", str);

                editor.apply();
            }
        }
    }

    public static void setFeatureState(String str, Feature$State state) {
        p0_2.h().c(str, state);
    }
}
