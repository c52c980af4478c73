/*
 * Gives the splash layout's resource ID a name outside R.
 */
package res;

public class LayoutResources {
    public static final int splashLayout = R.layout.splash;
}
