/*
 * Reads colors and color state lists from a context's theme and derives a disabled color.
 * getThemeColor and getThemeColorStateList write the requested attribute into the shared static
 * attrBuffer before each lookup. getDisabledColor prefers a stateful list and otherwise scales the
 * plain theme color by disabledAlpha.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import colors.ColorMath;
import resources.ColorStateListLoader;
import styles.Styleables;

public final class ThemeUtils {
  /**
   * A per-thread TypedValue, created on first use in getDisabledColor and then reused.
   */
  public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();
  public static final int[] stateChecked  = { android.R.attr.state_checked };
  /**
   * A negated attribute matches states where enabled is not set.
   */
  public static final int[] stateDisabled = { -android.R.attr.state_enabled };
  public static final int[] emptyState    = new int[0];
  public static final int[] stateFocused  = { android.R.attr.state_focused };
  public static final int[] statePressed  = { android.R.attr.state_pressed };
  /**
   * One-element attribute array reused by both theme lookups and overwritten on each call.
   */
  public static final int[] attrBuffer    = new int[1];

  public static void checkAppCompatTheme(Context context, View view) {
    TypedArray array = context.obtainStyledAttributes(Styleables.APP_COMPAT_THEME);
    try {
      // A missing value is only logged, not thrown.
      if (!array.hasValue(117)) {
        Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
      }
    }
    finally {
      array.recycle();
    }
  }

  // Uses the disabled state of a stateful list, otherwise applies the theme's disabledAlpha to the color.
  public static int getDisabledColor(int attrId, Context context) {
    ColorStateList list = getThemeColorStateList(attrId, context);
    if (list != null && list.isStateful()) {
      // Falls back to the list's default color when no entry matches the disabled state.
      return list.getColorForState(stateDisabled, list.getDefaultColor());
    }
    else {
      TypedValue value = tempValue.get();
      if (value == null) {
        value = new TypedValue();
        tempValue.set(value);
      }
      int attr = android.R.attr.disabledAlpha;
      context.getTheme().resolveAttribute(attr, value, true);
      float f = value.getFloat();
      int c = getThemeColor(attrId, context);
      // For example, an opaque color with alpha 255 and a disabledAlpha of 0.5 gives round(127.5)
      // = 128.
      return ColorMath.withAlpha(c, Math.round(Color.alpha(c) * f));
    }
  }

  public static int getThemeColor(int attrId, Context context) {
    attrBuffer[0] = attrId;
    TypedArray array = context.obtainStyledAttributes(null, attrBuffer);
    try {
      // Yields 0 when the attribute is unset.
      return array.getColor(0, 0);
    }
    finally {
      array.recycle();
    }
  }

  public static ColorStateList getThemeColorStateList(int attrId, Context context) {
    attrBuffer[0] = attrId;
    TypedArray array = context.obtainStyledAttributes(null, attrBuffer);
    try {
      if (array.hasValue(0)) {
        int resId = array.getResourceId(0, 0);
        // If the id is zero or the loader returns null, the TypedArray's own conversion is used.
        if (resId != 0) {
          ColorStateList list = ColorStateListLoader.load(resId, context);
          if (list != null) {
            return list;
          }
        }
      }
      return array.getColorStateList(0);
    }
    finally {
      array.recycle();
    }
  }
}
