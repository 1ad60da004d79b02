package cz.o2.smartbox.ar.base;

import com.google.android.exoplayer2.drm.d_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import composition.ChatHost;

import layout.UiModifier;

import sizing.SizeModifiers;
import sizing.Spacers;

public final class ArBase implements d_2.b_2 {

    /** Puts a new empty list into the map under the given key and returns it. */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /** Emits a spacer sized by f1 from the start modifier, then returns the end modifier sized by f2. */
    public static UiModifier applyTransform(UiModifier.Companion start, float f1, ChatHost callback, int index, UiModifier.Companion end, float f2) {
        Spacers.spacer(SizeModifiers.height(start, f1), callback, index);
        return SizeModifiers.width(end, f2);
    }

    /**
     * Release is a no-op.
     */
    @Override public void release() {}
}
