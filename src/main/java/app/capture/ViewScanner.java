/*
 * Per-scan state for capturing user steps: lists of weakly held views, tabs and buttons, a log
 * builder, and one shared StepInfo that senders fill in. collectGroups and collectChildren walk a
 * hierarchy one level at a time: the child groups found at one level are gathered into a list that
 * can feed the next call, and all calls share one cap on scannedViews. captureView hands an icon
 * drawable, with the sender and recorder, to a ViewIconCallback. reset starts a new scan by
 * replacing every collection.
 */
package app.capture;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.StepSender;
import app.model.StepInfo;

public final class ViewScanner {
    public StringBuilder stepsLog = new StringBuilder();

    public ArrayList tabs = new ArrayList();

    public ArrayList buttons = new ArrayList();

    public static ViewScanner INSTANCE = null;

    public ArrayList scannedViews = new ArrayList();

    public ArrayList clickableViews = new ArrayList();

    public ArrayList groupViews = new ArrayList();

    public StepInfo stepInfo = new StepInfo();


    public ViewScanner() {
        reset();
    }

    /**
     * True only for a non-null, non-empty content description; an empty string counts as missing.
     */
    public static boolean hasDescription(View view) {
        return view.getContentDescription() != null
                && view.getContentDescription().length() > 0;
    }

    /**
     * Same icon path as a tab without text: a null drawable schedules nothing.
     */
    public final void captureView(View view, Drawable drawable, StepsRecorder recorder, StepSender sender) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewIconCallback captor = new ViewIconCallback(this, sender, recorder, view);
        if (drawable != null) {
            com.instabug.library.util.threading.h_2.j(new com.instabug.library.util.c_2(currentTimeMillis, drawable, captor));
        }
    }

    // Collects at most 60 views in total
    public final void collectChildren(ViewGroup viewGroup, List list) {
        // The 60 cap also counts views kept from earlier calls until reset; e.g. with 58 already
        // stored and 5 children, only the first 2 are added.
        for (int i = 0; i < viewGroup.getChildCount() && this.scannedViews.size() < 60; i++) {
            this.scannedViews.add(new WeakReference(viewGroup.getChildAt(i)));
            // Only children added under the cap can be queued as groups, and a null list skips
            // group queuing.
            if (viewGroup.getChildAt(i) instanceof ViewGroup && list != null) {
                list.add(new WeakReference((ViewGroup) viewGroup.getChildAt(i)));
            }
        }
    }

    public final void collectGroups(List wrs, List list) {
        for (int i = 0; i < wrs.size() && this.scannedViews.size() < 60; i++) {
            // Groups already garbage-collected are skipped; the loop also ends as soon as the cap
            // is reached.
            ViewGroup collected = (ViewGroup) ((WeakReference) wrs.get(i)).get();
            if (collected != null) {
                collectChildren(collected, list);
            }
        }
    }

    public final void reset() {
        // Fresh objects replace the old ones, so a list handed out earlier keeps its old contents
        // rather than being emptied.
        this.scannedViews = new ArrayList();
        this.clickableViews = new ArrayList();
        this.groupViews = new ArrayList();
        this.tabs = new ArrayList();
        this.buttons = new ArrayList();
        this.stepsLog = new StringBuilder();
        this.stepInfo = new StepInfo();
    }
}
