/*
 * Wraps one snackbar view inflated against a relative layout and ties it to the shared
 * SnackbarManager. Showing and dismissing go through its SnackbarHandlerCallback, whose messages
 * are handled on a static main-looper handler. animateIn starts the view above its resting place,
 * and SnackbarShowAnimation then starts the timeout. removeView2 hands the current slot to the
 * queued next record before detaching the view. All reads and writes of the manager's slots happen
 * under the manager's lock.
 */
package app.config2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import d3.j1_2;

public final class Snackbar {
    public final SnackbarLayout view;

    public final ViewGroup parent;
    public final Context context;
    public int duration;

    /**
     * Acts as this snackbar's identity in the manager: records hold it weakly and isCurrent
     * compares it by reference, so it must stay the same object for the snackbar's lifetime.
     */
    public final SnackbarHandlerCallback callback = new SnackbarHandlerCallback(this);
    public static final q3.b_2 interpolator = new q3.b_2();
    /**
     * Shared by every snackbar; messages 0 and 1 from the callback are handled by
     * SnackbarMessageHandler on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarMessageHandler());

    public Snackbar(RelativeLayout parent) {
        this.parent = parent;
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(this.context);

        // Inflated with attachToRoot false, so the view gets layout params generated by the parent
        // but is only added when the show message is handled.
        this.view = (SnackbarLayout) inflater.inflate(R.layout.ib_fr_insta_toast_layout, parent, false);
    }


    /**
     * Remove root view of the SnackBar
     * and show the next one, if any
     */
    public final void removeView2() {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // Only the snackbar owning the current slot advances the queue; a snackbar that is
            // merely next or untracked just detaches its view below.
            if (manager.isCurrent(callback)) {
                manager.current = null;
                // Schedule next
                SnackbarRecord next = manager.next;
                if (next != null) {
                    manager.current = next;
                    manager.next = null;

                    // The record holds its callback weakly, so it may already be gone; the slot is
                    // then emptied instead of pointing at a record nobody can show.
                    final SnackbarCallback nextCallback = next.callback.get();
                    if (nextCallback != null) {
                        // show only posts a message, so no show work runs while the lock is held
                        // here.
                        nextCallback.show();
                    } else {
                        // Callback is null. Clear
                        manager.current = null;
                    }
                }
            }
        }
        // Remove the view from its parent
        ViewParent parent = view.getParent();
        // Detaching happens whether or not this snackbar was current, and nothing happens if the
        // view has no ViewGroup parent.
        if (parent instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) parent;
            group.removeView(view);
        }
    }

    /**
     * Dismiss with event
     */
    public final void dismissWithEvent(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            SnackbarRecord current = manager.current;
            SnackbarRecord next = manager.next;
            // Nothing is dismissed unless a current or next record exists; a lone current
            // snackbar is dismissed as well.
            if (current != null || next != null) {
                // The current slot is checked first; if this snackbar is only queued as next, the
                // next record is dismissed instead. The event is passed on unchanged, e.g. 3 from
                // SnackbarTouchListener.
                if (manager.isCurrent(callback)) {
                    SnackbarManager.dispatchDismiss(current, event);
                } else if (manager.next != null && callback != null && manager.next.callback.get() == callback) {
                    SnackbarManager.dispatchDismiss(next, event);
                }
            }
        }
    }

    /**
     * Animate In
     */
    public final void animateIn() {
        // The view is moved up by its own height before the chained call starts, e.g. a 120 px
        // tall view begins at translationY -120. The chain is then given 0, the shared
        // interpolator, 250 and a SnackbarShowAnimation.
        view.setTranslationY(-view.getHeight());
        j1_2.a(view)
                .h(0f)
                .d(interpolator)
                .c(250)
                .e(new SnackbarShowAnimation(this))
                .g();
    }

    /**
     * scale the drawable to the size passed
     */
    public final Drawable scaleDrawable(Drawable drawable, int size) {
        // A drawable already at the target size is reused as it is and only given bounds.
        if (drawable.getIntrinsicWidth() == size && drawable.getIntrinsicHeight() == size) {
            drawable.setBounds(0, 0, size, size);
            return drawable;
        }
        // Only bitmap drawables are rescaled; any other type is returned unscaled with its bounds
        // set to size by size.
        if (drawable instanceof BitmapDrawable) {
            final Resources res = context.getResources();
            final Bitmap bitmapOrg;
            if (drawable instanceof BitmapDrawable) {
                bitmapOrg = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof VectorDrawable) {
                VectorDrawable vd = (VectorDrawable) drawable;
                bitmapOrg = Bitmap.createBitmap(vd.getIntrinsicWidth(), vd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapOrg);
                vd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                vd.draw(canvas);
            } else {
                throw new IllegalArgumentException("unsupported drawable type");
            }
            // Filtered scaling makes a new square bitmap, e.g. a 48x48 bitmap with size 24 becomes
            // 24x24, wrapped in a new BitmapDrawable using the context's resources.
            final Bitmap bitmapOut = Bitmap.createScaledBitmap(
                    bitmapOrg, size, size, true);
            drawable = new BitmapDrawable(res, bitmapOut);
        }
        // The bounds make the drawable draw at size by size wherever it is placed.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
