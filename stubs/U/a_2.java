// Stand-in for libGDX's Application: preferences, logging and exit on the Android activity.
package U;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class a_2 {
    private final Activity activity;

    a_2(Activity activity) {
        this.activity = activity;
    }

    /** getPreferences(name). */
    public p_2 h(String name) {
        return new p_2(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** log(tag, message). */
    public void d(String tag, String message) {
        Log.i(tag, message);
    }

    /** exit: finishes the activity. */
    public void f() {
        activity.finish();
    }
}
