/*
 * A Pair holding a tab layout and its TabSelectLogger only through weak references, so keeping the
 * pair does not keep either alive, and either get() may return null.
 */
package app.instabug.support;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

import app.capture.TabSelectLogger;

public final class WeakTabPair extends Pair {
    public WeakTabPair(@Nullable TabLayout tabLayout, TabSelectLogger tabObserver) {
        super(new WeakReference<>(tabLayout), new WeakReference<>(tabObserver));
    }
}
