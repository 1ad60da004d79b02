/*
 * Empty subclass, so every fragment lifecycle callback keeps the base class's no-op behaviour.
 */
package app.tracking;

import androidx.fragment.app.FragmentManager;

public final class FragmentCallbacksAdapter extends FragmentManager.FragmentLifecycleCallbacks {}
