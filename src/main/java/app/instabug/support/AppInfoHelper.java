/*
 * Looks up the running app's ApplicationInfo once, at construction, by the context's own package
 * name. It keeps that info with the PackageManager so the app's display label can be read later. A
 * failed lookup is logged and leaves the info null.
 */
package app.instabug.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

public final class AppInfoHelper {
    @Nullable
    public final ApplicationInfo applicationInfo;
    public final PackageManager packageManager;

    public AppInfoHelper(@NonNull Context context) {
        this.packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        ApplicationInfo applicationInfo2 = null;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, so the returned info also carries the
            // manifest meta-data bundle.
            applicationInfo2 = packageManager.getApplicationInfo(packageName, 128);
        } catch (PackageManager.NameNotFoundException e2) {
            e2.getMessage();
            ej_2.h("IBG-Core", "Error while getting application info", e2);
        }
        applicationInfo = applicationInfo2;
    }

    @NonNull
    public final String getAppName() {
        // A null info, left by a failed lookup in the constructor, yields the fixed "(unknown)"
        // text instead of a label.
        return applicationInfo != null ? (String) packageManager.getApplicationLabel(applicationInfo) : "(unknown)";
    }
}
