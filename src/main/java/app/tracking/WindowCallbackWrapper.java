/*
 * Sits in place of a window's callback and passes each window event to the wrapped one. When the
 * wrapped callback throws an Exception, boolean calls return false, calls returning a View or
 * ActionMode return null, and void calls return normally; Errors are not caught. Touch events are
 * also passed to DatabaseLock.record.
 */
package app.tracking;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import touch.DatabaseLock;

// Forwards every call to the wrapped callback, swallowing any exception it throws.
public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * May be null. Each call then throws NullPointerException inside its try, and the catch turns
     * that into the default result.
     */
    public final Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.delegate = callback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // A false result tells the window the event was not consumed, so a failing callback makes
        // events look unhandled instead of breaking dispatch.
        try {
            return this.delegate.dispatchGenericMotionEvent(motionEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            // Key events follow the same rule: a throwing delegate makes the key look unconsumed.
            return this.delegate.dispatchKeyEvent(keyEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        try {
            return this.delegate.dispatchKeyShortcutEvent(keyEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        try {
            return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The delegate dispatches first, then the event is recorded, then the delegate's result is
        // returned. If dispatch throws, the event is not recorded; if record throws, the result is
        // lost and false is returned.
        try {
            Window.Callback callback = this.delegate;
            if (callback != null) {
                boolean dispatchTouchEvent = callback.dispatchTouchEvent(motionEvent);
                DatabaseLock.record(motionEvent);
                return dispatchTouchEvent;
            }
            // With no delegate, the event is still recorded and false is returned.
            DatabaseLock.record(motionEvent);
        } catch (Exception unused) {
        }
        return false;
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        try {
            return this.delegate.dispatchTrackballEvent(motionEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        try {
            this.delegate.onActionModeFinished(actionMode);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        try {
            this.delegate.onActionModeStarted(actionMode);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onAttachedToWindow() {
        try {
            this.delegate.onAttachedToWindow();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onContentChanged() {
        try {
            this.delegate.onContentChanged();
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Returning false on failure means the panel's menu is not shown.
        try {
            return this.delegate.onCreatePanelMenu(featureId, menu);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        // A null view on failure makes the window fall back to its default panel view.
        try {
            return this.delegate.onCreatePanelView(featureId);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            this.delegate.onDetachedFromWindow();
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        try {
            return this.delegate.onMenuItemSelected(featureId, menuItem);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        try {
            return this.delegate.onMenuOpened(featureId, menu);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        try {
            this.delegate.onPanelClosed(featureId, menu);
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        try {
            return this.delegate.onPreparePanel(featureId, view, menu);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean onSearchRequested() {
        try {
            // False on failure reports that no search was started.
            return this.delegate.onSearchRequested();
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        try {
            this.delegate.onWindowAttributesChanged(layoutParams);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        try {
            this.delegate.onWindowFocusChanged(hasFocus);
        } catch (Exception unused) {
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null on failure leaves the window to present the action mode itself.
        try {
            return this.delegate.onWindowStartingActionMode(callback);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            this.delegate.onSearchRequested(searchEvent);
        } catch (Exception unused) {
        }
        return false;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        try {
            return this.delegate.onWindowStartingActionMode(callback, type);
        } catch (Exception unused) {
            return null;
        }
    }
}
