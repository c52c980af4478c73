// Stand-in for libGDX's Preferences, on Android SharedPreferences (puts are pending until flush()).
package U;

import android.content.SharedPreferences;

public class p_2 {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    p_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public boolean c(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int e(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long b(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String g(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void h(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void d(String key, int value) {
        edit().putInt(key, value);
    }

    public void f(String key, long value) {
        edit().putLong(key, value);
    }

    public void a(String key, String value) {
        edit().putString(key, value);
    }

    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
