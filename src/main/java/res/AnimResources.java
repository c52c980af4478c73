/*
 * Names the splash screen's enter and exit animation resource IDs.
 */
package res;

public class AnimResources {
    public static final int enterAnim = R.anim.splash_enter;
    public static final int exitAnim = R.anim.splash_exit;
}
