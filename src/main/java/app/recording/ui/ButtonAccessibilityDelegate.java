/*
 * Lets a_5 fill the wrapped AccessibilityNodeInfo for the host view first, then passes "Button" to
 * the wrapper's l method.
 */
package app.recording.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import d3.a_2;

import e3.y_2;

public final class ButtonAccessibilityDelegate extends a_2 {

    @Override
    public final void d(View hostView, y_2 info) {
        AccessibilityNodeInfo nodeInfo = info.a;
        a_5.onInitializeAccessibilityNodeInfo(hostView, nodeInfo);
        info.l("Button");
    }
}
