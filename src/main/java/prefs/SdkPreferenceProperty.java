/*
 * PreferenceProperty whose SharedPreferences come from SharedPreferencesFactory under a fixed
 * name, using d_2.b() as the Context; a null Context yields null. The default value is kept in its
 * own field as well as passed to the superclass.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.d_2;

import preferences.PreferenceProperty;

public final class SdkPreferenceProperty extends PreferenceProperty {
    public final Object defaultValue;

    public SdkPreferenceProperty(Object defaultValue, String key) {
        super(defaultValue, key);
        this.defaultValue = defaultValue;
    }

    @Override  // preferences.PreferenceProperty
    public SharedPreferences getSharedPreferences() {
        Context context = d_2.b();
        return context == null ? null : SharedPreferencesFactory.create(context, "instabug");
    }
}
