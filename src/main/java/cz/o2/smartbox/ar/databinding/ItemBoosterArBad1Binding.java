/*
 * Wraps the root view inflated from the item_booster_ar_bad_1 layout resource. The binding keeps
 * only that root and no child references, so getRoot is its only accessor. Both inflate overloads
 * finish in bind, which throws NullPointerException("rootView") for a null view.
 */
package cz.o2.smartbox.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.o2.smartbox.ar.R;

import androidx.viewbinding.ViewBinding;

/** View binding for item_booster_ar_bad_1.xml. */
public final class ItemBoosterArBad1Binding implements ViewBinding {
    private final View rootView;

    private ItemBoosterArBad1Binding(View view) { this.rootView = view; }

    public static ItemBoosterArBad1Binding bind(View view) {
        if (view == null) throw new NullPointerException("rootView");
        return new ItemBoosterArBad1Binding(view);
    }

    public static ItemBoosterArBad1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override public View getRoot() { return rootView; }

    public static ItemBoosterArBad1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
        // view is attached only by the explicit addView below, and z true needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_booster_ar_bad_1, viewGroup, false);
        if (z) viewGroup.addView(inflate);
        return bind(inflate);
    }
}
