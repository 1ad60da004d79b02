/*
 * TabLayout listener that turns a tab tap into a user step: a and b both call reportTabTap, and c
 * does nothing. reportTabTap writes a description into the scanner's shared StepInfo and sends it
 * with the recorder through the StepSender, preferring the tab text, then the tab icon, then the
 * content description of tab.g, then the generic "a button". After reporting it removes itself
 * from tabLayout.E.
 */
package app.capture;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.dispatch.StepSender;
import app.icon.TabIconCallback;
import app.model.StepInfo;

import com.google.android.material.tabs.TabLayout;

public final class TabClickListener implements TabLayout.c_2 {

    public final ViewScanner capture;
    public final StepSender sender;
    public final TabLayout tabLayout;
    public final StepsRecorder recorder;

    public TabClickListener(ViewScanner capture, TabLayout tabLayout, StepSender sender, StepsRecorder recorder) {
        this.capture = capture;
        this.tabLayout = tabLayout;
        this.sender = sender;
        this.recorder = recorder;
    }

    @Override
    public final void a(TabLayout.f_2 tab) {
        this.reportTabTap(tab, this.tabLayout);
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        this.reportTabTap(tab, this.tabLayout);
    }

    @Override
    public final void c() {
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void reportTabTap(TabLayout.f_2 tab, TabLayout tabLayout) {
        ViewScanner scanner = this.capture;
        StepsRecorder stepsRecorder = this.recorder;
        StepSender stepSender = this.sender;
        // A null tab still sends the scanner's StepInfo, with whatever description it already
        // holds.
        if (tab != null) {
            // Text wins: a tab titled Home gives the description the button "Home".
            if (!TextUtils.isEmpty(tab.b)) {
                String str = tab.b.toString();
                String str2 = String.format("the button \"%s\"", str);
                // The shared StepInfo is changed in place, so its previous description is
                // overwritten.
                StepInfo info = scanner.stepInfo;
                info.description = str2;
                stepSender.send(stepsRecorder, info);
            } else if (tab.a != null && !CaptureUtils.isInTrackedViews(tabLayout)) {
                Drawable drawable = tab.a;
                long currentTimeMillis = System.currentTimeMillis();
                TabIconCallback callback = new TabIconCallback(scanner, stepSender, stepsRecorder);
                if (drawable != null) {
                    com.instabug.library.util.threading.h_2.j(new com.instabug.library.util.c_2(currentTimeMillis, drawable, callback));
                }
            } else {
                View tabView = tab.g;

                if (!TextUtils.isEmpty(tabView == null ? null : tabView.getContentDescription())) {
                    String str4 = String.format("the button \"%s\"", new Object[]{tab.g != null ? tab.g.getContentDescription() : null});
                    StepInfo info = scanner.stepInfo;
                    info.description = str4;
                    stepSender.send(stepsRecorder, info);
                } else {
                    // Fallback when the tab has no text, takes no icon path and tab.g gives no
                    // content description.
                    scanner.stepInfo.description = "a button";
                    stepSender.send(stepsRecorder, scanner.stepInfo);
                }
            }

        } else {
            stepSender.send(stepsRecorder, scanner.stepInfo);
        }
        // Runs after every branch, including the null-tab one.
        tabLayout.E.remove(this);
    }
}
