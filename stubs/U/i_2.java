// Stand-in for libGDX's Gdx (static service locator), on Android services.
package U;

import android.app.Activity;

public class i_2 {
    public static a_2 a;
    public static f_2 b;
    public static c_2 c;
    public static k_2 d;
    public static e_2 e;

    /** Creates every service for the host activity. */
    public static void init(Activity activity) {
        a = new a_2(activity);
        b = new f_2(activity);
        c = new c_2();
        d = new k_2();
        e = new e_2(activity.getAssets());
    }
}
