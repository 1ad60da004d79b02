/*
 * Static helpers that locate the capture directory and test whether a view is, or lies inside, one
 * of the tracked views held by SdkHolder.
 */
package app.capture;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import app.sdk.SdkHolder;
import app.storage.StorageUtils;

import java.io.File;
import java.util.Set;

public final class CaptureUtils {

    public static File getCaptureDir(Context str) {
        return StorageUtils.getDirectory(str, "vusf");
    }

    /**
     * Climbs the parent chain recursively and returns true when any ancestor is view2; the view
     * itself never counts, and the climb returns false at the first parent that is not a View.
     */
    public static boolean isDescendant(View view, View view2) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            return false;
        }
        if (parent == view2) {
            return true;
        }
        return isDescendant((View) parent, view2);
    }

    public static boolean isInTrackedViews(View view) {
        for (View obj : (Set<View>) SdkHolder.getInstance().trackedViews) {
            // A view matches when it equals a tracked view or sits at any depth below one; the
            // first match ends the loop.
            if (obj != null && obj.equals(view) || isDescendant(view, obj)) {
                return true;
            }
        }
        return false;
    }
}
