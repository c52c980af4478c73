// Stand-in for libGDX's Touchable.
package scene;

public enum Touchable {
    enabled, disabled
}
